// Stand-in for the host (FML for Minecraft 1.6.2): the kinds of tick.
package cpw.mods.fml.common;

public enum TickType
{
	WORLD, RENDER, CLIENT, SERVER;
}
