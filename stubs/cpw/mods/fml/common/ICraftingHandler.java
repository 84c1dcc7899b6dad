// Stand-in for the host (FML for Minecraft 1.6.2): told of each item crafted or smelted.
package cpw.mods.fml.common;

import unnamed.mn;
import unnamed.ue;
import unnamed.yd;

public interface ICraftingHandler
{
	void onCrafting(ue player, yd item, mn craftMatrix);

	void onSmelting(ue player, yd item);
}
