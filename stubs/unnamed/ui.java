// Stand-in for the host (Minecraft 1.6.2): a fireball, which speeds up along its push (b, c, d) until it hits.
package unnamed;

public abstract class ui extends Projectile
{
	public oe a;
	public double b, c, d;

	public ui(abv world)
	{
		super(world);
		a(1.0F, 1.0F);
	}

	public void l_()
	{
		g(b, c, d);
		super.l_();
		x *= 0.95D;
		y *= 0.95D;
		z *= 0.95D;
		if (ac > 600) w();
	}

	protected oe owner()
	{
		return a;
	}

	protected void hitBlock()
	{
		int bx = (int) Math.floor(u), by = (int) Math.floor(v), bz = (int) Math.floor(w);
		if (q.c(bx, by, bz)) q.c(bx, by, bz, aqw.aw.cF);
	}
}
