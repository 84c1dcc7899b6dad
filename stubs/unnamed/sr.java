// Stand-in for the host (Minecraft 1.6.2): an item lying in the world until a player picks it up.
package unnamed;

public class sr extends nm
{
	public int a;
	public int b;
	private yd stack;

	public sr(abv world)
	{
		super(world);
		a(0.25F, 0.25F);
	}

	public sr(abv world, double px, double py, double pz, yd stack)
	{
		this(world);
		b(px, py, pz);
		this.stack = stack;
	}

	protected void a()
	{
	}

	public yd d()
	{
		return stack;
	}

	public void a(yd s)
	{
		stack = s;
	}

	/**
	 * Unlike the game's item entity, this tick never merges the item with nearby stacks of the
	 * same item.
	 */
	public void l_()
	{
		super.l_();
		if (b > 0) b--;
		a++;
		y -= 0.04D;
		d(x, y, z);
		x *= F ? 0.5D : 0.98D;
		z *= F ? 0.5D : 0.98D;
		y *= 0.98D;
		if (a >= 6000 || stack == null || stack.b <= 0) w();
	}

	protected void a(bx tag)
	{
		stack = yd.a(tag.l("Item"));
		a = tag.e("Age");
	}

	protected void b(bx tag)
	{
		if (stack != null) tag.a("Item", stack.b(new bx()));
		tag.a("Age", a);
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + stack;
	}
}
