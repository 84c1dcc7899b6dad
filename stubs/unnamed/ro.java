// Stand-in for the host (Minecraft 1.6.2): the plain animal, a target that stands where it is put.
package unnamed;

public class ro extends of
{
	public ro(abv world)
	{
		super(world);
		a(0.9F, 0.9F);
		maxHealth = health = 10;
	}
}
