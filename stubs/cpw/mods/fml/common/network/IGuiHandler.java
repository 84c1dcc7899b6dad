// Stand-in for the host (FML for Minecraft 1.6.2): builds a mod's screens and containers by id.
package cpw.mods.fml.common.network;

import unnamed.abv;
import unnamed.ue;

public interface IGuiHandler
{
	Object getServerGuiElement(int ID, ue player, abv world, int x, int y, int z);

	Object getClientGuiElement(int ID, ue player, abv world, int x, int y, int z);
}
