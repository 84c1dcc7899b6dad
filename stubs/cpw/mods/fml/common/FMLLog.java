// Stand-in for the host (FML for Minecraft 1.6.2): the loader's log.
package cpw.mods.fml.common;

import java.util.logging.Logger;

public class FMLLog
{
	public static Logger getLogger()
	{
		return Logger.getLogger("ForgeModLoader");
	}
}
