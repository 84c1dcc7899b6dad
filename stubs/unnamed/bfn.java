// Stand-in for the host (Minecraft 1.6.2): the tessellator. Nothing is drawn here: the calls do nothing.
package unnamed;

public class bfn
{
	public static final bfn a = new bfn();

	public void b()
	{
	}

	public void b(int mode)
	{
	}

	public void a(double x, double y, double z)
	{
	}

	public void a(double x, double y, double z, double u, double v)
	{
	}

	public int a()
	{
		return 0;
	}
}
