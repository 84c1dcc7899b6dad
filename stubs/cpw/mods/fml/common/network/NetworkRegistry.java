// Stand-in for the host (FML for Minecraft 1.6.2): keeps the packet handler of each channel and the mods' GUI handlers.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import unnamed.dz;

public class NetworkRegistry
{
	private static final NetworkRegistry INSTANCE = new NetworkRegistry();

	public final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
	public final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public static NetworkRegistry instance()
	{
		return INSTANCE;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public void registerChannel(IPacketHandler handler, String channel)
	{
		channels.put(channel, handler);
	}

	/** Hands a packet to its channel's handler with the receiving side's player. */
	public void handle(dz packet, Player player)
	{
		IPacketHandler handler = channels.get(packet.a);
		if (handler != null) handler.onPacketData(null, packet, player);
	}
}
