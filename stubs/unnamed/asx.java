// Stand-in for the host (Minecraft 1.6.2): a ray hit result.
package unnamed;

public class asx
{
	public asy a;
	public int b, c, d, e;
	public asz f;
	public nm g;

	public asx(int x, int y, int z, int side, asz hit)
	{
		a = asy.a;
		b = x;
		c = y;
		d = z;
		e = side;
		f = asz.a(hit.c, hit.d, hit.e);
	}

	public asx(nm entity)
	{
		a = asy.b;
		g = entity;
		f = asz.a(entity.u, entity.v, entity.w);
	}
}
