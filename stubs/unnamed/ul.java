// Stand-in for the host (Minecraft 1.6.2): the small fireball, which sets alight what it hits.
package unnamed;

public class ul extends ui
{
	public ul(abv world)
	{
		super(world);
		a(0.3125F, 0.3125F);
	}

	protected void hitEntity(oe target)
	{
		target.a(damage(), 5.0F);
		target.d(5);
	}
}
