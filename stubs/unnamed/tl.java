// Stand-in for the host (Minecraft 1.6.2): the plain monster, a target that stands where it is put.
package unnamed;

public class tl extends of
{
	public tl(abv world)
	{
		super(world);
	}
}
