// Stand-in for the host (Minecraft 1.6.2): the biped model, whose head part a hat replaces.
package unnamed;

public class bbg
{
	public bcr d = new bcr(this, 0, 0);
}
