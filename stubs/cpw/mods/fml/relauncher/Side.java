// Stand-in for the host (FML for Minecraft 1.6.2): the two sides of the game.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER;
}
