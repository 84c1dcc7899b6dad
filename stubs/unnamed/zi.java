// Stand-in for the host (Minecraft 1.6.2): how an item in use is held.
package unnamed;

public enum zi
{
	a, d;
}
