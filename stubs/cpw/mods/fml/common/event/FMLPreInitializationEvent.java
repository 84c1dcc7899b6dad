// Stand-in for the host (FML for Minecraft 1.6.2): the first load event, with the config directory.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent
{
	private final ModMetadata metadata;
	private final File configDirectory;

	public FMLPreInitializationEvent(ModMetadata metadata, File configDirectory)
	{
		this.metadata = metadata;
		this.configDirectory = configDirectory;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}

	public File getModConfigurationDirectory()
	{
		return configDirectory;
	}
}
