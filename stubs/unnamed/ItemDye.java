// Stand-in for the host (Minecraft 1.6.2): bone meal, which grows grass into tall grass and a sapling into a tree.
package unnamed;

public class ItemDye extends yb
{
	public ItemDye(int id)
	{
		super(id);
	}

	public static boolean applyBonemeal(yd stack, abv world, int x, int y, int z, ue player)
	{
		int id = world.a(x, y, z);
		if (id == aqw.sapling.cF)
		{
			for (int i = 0; i < 4; i++)
				world.c(x, y + i, z, aqw.log.cF);
			for (int dx = -2; dx <= 2; dx++)
				for (int dz = -2; dz <= 2; dz++)
					for (int dy = 3; dy <= 4; dy++)
						if (world.c(x + dx, y + dy, z + dz)) world.c(x + dx, y + dy, z + dz, aqw.ac.cF);
		}
		else if (id == aqw.grass.cF && world.c(x, y + 1, z)) world.c(x, y + 1, z, aqw.tallGrass.cF);
		else return false;
		stack.b--;
		return true;
	}
}
