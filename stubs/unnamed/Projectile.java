// Stand-in for the host (Minecraft 1.6.2): the flight shared by arrows and fireballs: it moves, and hits the first
// living entity in its way other than its shooter, or a block.
package unnamed;

public abstract class Projectile extends nm
{
	public Projectile(abv world)
	{
		super(world);
		a(0.5F, 0.5F);
	}

	protected void a()
	{
	}

	public void l_()
	{
		super.l_();
		if (q.I || M) return;
		for (nm e : q.b(this, E.sweep(x, y, z).b(0.3D, 0.3D, 0.3D)))
			if (e instanceof oe && e != owner() && !e.M)
			{
				w();
				hitEntity((oe) e);
				return;
			}
		d(x, y, z);
		if (I)
		{
			w();
			hitBlock();
		}
	}

	protected abstract oe owner();

	protected abstract void hitEntity(oe target);

	protected abstract void hitBlock();

	protected na damage()
	{
		na source = new na("projectile", owner(), false);
		source.direct = this;
		source.projectile = true;
		return source;
	}

	protected void a(bx tag)
	{
	}

	protected void b(bx tag)
	{
	}
}
