// Stand-in for the host (FML for Minecraft 1.6.2): tells the side by the thread it is asked on, and gives the integrated server.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import unnamed.MinecraftServer;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public Side getEffectiveSide()
	{
		return MinecraftServer.isServerThread() ? Side.SERVER : Side.CLIENT;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return MinecraftServer.instance;
	}
}
