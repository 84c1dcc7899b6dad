// Stand-in for the host (Minecraft 1.6.2): a lightning bolt, which sets fire where it strikes and burns what stands near.
package unnamed;

public class LightningBolt extends nm
{
	public LightningBolt(abv world)
	{
		super(world);
	}

	public LightningBolt(abv world, double px, double py, double pz)
	{
		this(world);
		b(px, py, pz);
	}

	protected void a()
	{
	}

	public void l_()
	{
		super.l_();
		if (ac == 1 && !q.I)
		{
			int bx = (int) Math.floor(u), by = (int) Math.floor(v), bz = (int) Math.floor(w);
			if (q.c(bx, by, bz)) q.c(bx, by, bz, aqw.aw.cF);
			for (nm e : q.b(this, asu.a(u - 3, v - 3, w - 3, u + 3, v + 6, w + 3)))
			{
				e.a(na.onFire, 5.0F);
				e.d(8);
			}
		}
		if (ac >= 3) w();
	}

	protected void a(bx tag)
	{
	}

	protected void b(bx tag)
	{
	}
}
