// Stand-in for the host (Minecraft 1.6.2): lit TNT, which explodes when its fuse runs out.
package unnamed;

public class tb extends nm
{
	public int fuse = 80;

	public tb(abv world)
	{
		super(world);
		a(0.98F, 0.98F);
	}

	protected void a()
	{
	}

	public void l_()
	{
		super.l_();
		y -= 0.04D;
		d(x, y, z);
		if (--fuse <= 0 && !M)
		{
			w();
			if (!q.I) q.newExplosion(this, u, v, w, 4.0F, false);
		}
	}

	protected void a(bx tag)
	{
		fuse = tag.e("Fuse");
	}

	protected void b(bx tag)
	{
		tag.a("Fuse", fuse);
	}
}
