// Stand-in for the host (FML for Minecraft 1.6.2): gives fuel burn times.
package cpw.mods.fml.common;

import unnamed.yd;

public interface IFuelHandler
{
	int getBurnTime(yd fuel);
}
