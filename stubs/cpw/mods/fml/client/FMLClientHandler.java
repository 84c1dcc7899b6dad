// Stand-in for the host (FML for Minecraft 1.6.2): gives the client and sends its packets to the server.
package cpw.mods.fml.client;

import unnamed.MinecraftServer;
import unnamed.ats;
import unnamed.ex;

public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	public ats getClient()
	{
		return ats.w();
	}

	public void sendPacket(ex packet)
	{
		if (MinecraftServer.instance != null) MinecraftServer.instance.receive(packet);
	}
}
