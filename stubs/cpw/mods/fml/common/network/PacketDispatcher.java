// Stand-in for the host (FML for Minecraft 1.6.2): queues packets for the other side, which handles them at the start of its next tick.
package cpw.mods.fml.common.network;

import unnamed.MinecraftServer;
import unnamed.ats;
import unnamed.dz;
import unnamed.ex;

public class PacketDispatcher
{
	public static dz getPacket(String channel, byte[] data)
	{
		return new dz(channel, data);
	}

	public static void sendPacketToServer(ex packet)
	{
		if (MinecraftServer.instance != null) MinecraftServer.instance.receive(packet);
	}

	public static void sendPacketToPlayer(ex packet, Player player)
	{
		ats.w().receive(packet);
	}

	public static void sendPacketToAllPlayers(ex packet)
	{
		ats.w().receive(packet);
	}
}
