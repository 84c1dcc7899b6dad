// Stand-in for the host (FML for Minecraft 1.6.2): handles the packets of a channel.
package cpw.mods.fml.common.network;

import unnamed.cl;
import unnamed.dz;

public interface IPacketHandler
{
	void onPacketData(cl manager, dz packet, Player player);
}
