// Stand-in for the host (Minecraft 1.6.2): a button on a screen.
package unnamed;

public class auq
{
	public int id;
	public int b, c, d, e;
	public String f;

	public auq(int id, int x, int y, int width, int height, String label)
	{
		this.id = id;
		d = x;
		e = y;
		b = width;
		c = height;
		f = label;
	}

	public void a(ats mc, int mouseX, int mouseY)
	{
	}
}
