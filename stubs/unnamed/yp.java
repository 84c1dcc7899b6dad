// Stand-in for the host (Minecraft 1.6.2): item rarities.
package unnamed;

public enum yp
{
	a, b, c, d;
}
