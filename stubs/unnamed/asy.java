// Stand-in for the host (Minecraft 1.6.2): what a ray hit, a block (a) or an entity (b).
package unnamed;

public enum asy
{
	a, b;
}
