// Stand-in for the host (Minecraft 1.6.2): the item form of a block, which places the block it stands for.
package unnamed;

public class zg extends yb
{
	public zg(int id)
	{
		super(id);
		b(aqw.s[cv] == null ? "null" : aqw.s[cv].unlocalized.substring(5));
	}

	public String l(yd stack)
	{
		return aqw.s[cv].name();
	}

	public boolean a(yd stack, ue player, abv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		int[] offset = aqw.sideOffset(side);
		x += offset[0];
		y += offset[1];
		z += offset[2];
		if (stack.b <= 0 || !aqw.s[cv].c(world, x, y, z)) return false;
		world.f(x, y, z, cv, stack.k(), 3);
		stack.b--;
		return true;
	}
}
