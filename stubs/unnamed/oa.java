// Stand-in for the host (Minecraft 1.6.2): a flying creature, with no gravity.
package unnamed;

public class oa extends of
{
	public oa(abv world)
	{
		super(world);
	}

	protected void moveLiving()
	{
		d(x, y, z);
		x *= 0.91D;
		y *= 0.91D;
		z *= 0.91D;
	}
}
