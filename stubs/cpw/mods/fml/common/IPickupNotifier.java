// Stand-in for the host (FML for Minecraft 1.6.2): told of each item a player picks up.
package cpw.mods.fml.common;

import unnamed.sr;
import unnamed.ue;

public interface IPickupNotifier
{
	void notifyPickup(sr item, ue player);
}
