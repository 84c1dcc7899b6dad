// Stand-in for the host (Minecraft 1.6.2): an arrow, shot at a target, which falls and hurts what it hits.
package unnamed;

public class ug extends Projectile
{
	public int a;
	public oe shooter;

	public ug(abv world)
	{
		super(world);
	}

	public ug(abv world, oe shooter, oe target, float velocity, float inaccuracy)
	{
		this(world);
		this.shooter = shooter;
		b(shooter.u, shooter.v + shooter.f() - 0.1D, shooter.w);
		double dx = target.u - u, dz = target.w - w, dy = target.v + target.f() - v;
		c(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, velocity, inaccuracy);
	}

	/** Sets its flight along a direction at a speed. */
	public void c(double dx, double dy, double dz, float velocity, float inaccuracy)
	{
		asz dir = asz.a(dx, dy, dz).a();
		h(dir.c * velocity + ab.nextGaussian() * 0.01D * inaccuracy, dir.d * velocity + ab.nextGaussian() * 0.01D * inaccuracy, dir.e * velocity + ab.nextGaussian() * 0.01D * inaccuracy);
	}

	public void l_()
	{
		y -= 0.05D;
		super.l_();
	}

	protected oe owner()
	{
		return shooter;
	}

	protected void hitEntity(oe target)
	{
		target.a(damage(), (float) Math.ceil(Math.sqrt(x * x + y * y + z * z) * 2.0D));
	}

	protected void hitBlock()
	{
	}
}
