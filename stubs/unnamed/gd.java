// Stand-in for the host (Minecraft 1.6.2): a tile entity's data packet.
package unnamed;

public class gd extends ex
{
	public int a, b, c, d;
	public bx e;

	public gd(int x, int y, int z, int action, bx tag)
	{
		a = x;
		b = y;
		c = z;
		d = action;
		e = tag;
	}
}
