// Stand-in for the host (Minecraft 1.6.2): the large fireball, which explodes where it hits.
package unnamed;

public class un extends ui
{
	public un(abv world)
	{
		super(world);
	}

	protected void hitEntity(oe target)
	{
		target.a(damage(), 6.0F);
		q.newExplosion(this, u, v, w, 1.0F, true);
	}

	protected void hitBlock()
	{
		q.newExplosion(this, u, v, w, 1.0F, true);
	}
}
