package bribelix.minegicka;

import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.abv;
import unnamed.asz;
import unnamed.of;

/**
 * Picks a random spot an entity can walk to, or null when none of the tries finds one.
 */
public class ModRandomPositionGenerator
{
	private static final int tries = 10;

	public static asz findRandomTarget(of entity, int xzRange, int yRange)
	{
		return findRandomTargetBlock(entity, xzRange, yRange, null, true);
	}

	public static asz findRandomTargetBlockTowards(of entity, int xzRange, int yRange, asz vec)
	{
		return findRandomTargetBlock(entity, xzRange, yRange, vec, true);
	}

	public static asz findRandomTargetBlockAwayFrom(of entity, int xzRange, int yRange, asz vec)
	{
		return findRandomTargetBlock(entity, xzRange, yRange, vec, false);
	}

	private static asz findRandomTargetBlock(of entity, int xzRange, int yRange, asz vec, boolean towards)
	{
		abv world = entity.q;
		Random rand = entity.ab;
		for(int i = 0; i < tries; i++)
		{
			int dx = rand.nextInt(2 * xzRange + 1) - xzRange;
			int dy = rand.nextInt(2 * yRange + 1) - yRange;
			int dz = rand.nextInt(2 * xzRange + 1) - xzRange;
			// An offset on the wrong side of vec is mirrored, so every try lands on the wanted
			// side. Only the sideways part of vec counts.
			if(vec != null && (dx * vec.c + dz * vec.e < 0) == towards)
			{
				dx = -dx;
				dz = -dz;
			}
			int x = (int) Math.floor(entity.u) + dx;
			int y = (int) Math.floor(entity.v) + dy;
			int z = (int) Math.floor(entity.w) + dz;
			// A standing spot: solid top below, air or liquid/replaceable at the spot itself.
			if(world.isBlockSolidOnSide(x, y - 1, z, ForgeDirection.UP) && (world.c(x, y, z) || world.g(x, y, z).j()))
				return asz.a(x + .5, y, z + .5);
		}
		return null;
	}
}
