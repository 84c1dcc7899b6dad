// Stand-in for the host (Minecraft 1.6.2): a block kind, kept in aqw.s under its id, with the plain blocks the mod names.
package unnamed;

import java.util.Random;

import cpw.mods.fml.common.registry.LanguageRegistry;

/**
 * Block kinds registered by id in one shared table, with a few blocks whose ticks and placement
 * rules are plainer than the host's.
 */
public class aqw
{
	public static final aqw[] s = new aqw[4096];
	public static final ara j = new ara("grass");
	public static final aqw stone = block(1, ajz.e, "stone"), grass = block(2, ajz.e, "grass"), dirt = block(3, ajz.e, "dirt"),
			y = block(4, ajz.e, "cobblestone"), E = block(5, ajz.e, "bedrock"), F = block(6, ajz.h, "flowing_water"), G = block(7, ajz.h, "water"),
			H = block(8, ajz.lava, "flowing_lava"), I = block(9, ajz.lava, "lava"), log = block(10, ajz.e, "log"),
			sapling = block(12, ajz.loose, "sapling"), tallGrass = block(13, ajz.loose, "tall_grass"), ar = block(14, ajz.e, "tnt"),
			at = block(15, ajz.e, "mossy_cobblestone"), au = block(16, ajz.e, "obsidian"), av = block(17, ajz.loose, "torch"),
			aX = block(19, ajz.loose, "snow_layer"), aY = block(20, ajz.e, "ice"), aZ = block(21, ajz.e, "snow"),
			bg = block(22, ajz.e, "netherrack"), bk = block(23, ajz.e, "glowstone"), bi = block(24, ajz.e, "lantern"),
			V = block(25, ajz.e, "stonebrick"), bD = block(26, ajz.e, "nether_brick"), O = block(27, ajz.e, "sandstone"), B = block(28, ajz.e, "B"),
			R = block(29, ajz.e, "R"), ore = new OreBlock(30).c("ore"), chest = new TileChest.Block(31).c("chest");
	public static final aqw ac = new aqw(11, ajz.e)
	{
		public boolean isLeaves(abv world, int x, int y, int z)
		{
			return true;
		}

		/** Leaves with no log within four blocks decay. */
		public void a(abv world, int x, int y, int z, Random rand)
		{
			// Any log in the 9-block cube keeps the leaf, while the host's leaves need a log
			// reached through connected leaves.
			for (int dx = -4; dx <= 4; dx++)
				for (int dy = -4; dy <= 4; dy++)
					for (int dz = -4; dz <= 4; dz++)
						if (world.a(x + dx, y + dy, z + dz) == log.cF) return;
			world.i(x, y, z);
		}
	}.c("leaves");
	public static final aqw aw = new aqw(18, ajz.loose)
	{
		/** Fire stands on a solid block, or beside one that burns. */
		public boolean c(abv world, int x, int y, int z)
		{
			if (world.g(x, y - 1, z).solid) return true;
			for (int side = 0; side < 6; side++)
			{
				int[] o = sideOffset(side);
				int id = world.a(x + o[0], y + o[1], z + o[2]);
				// Only logs and leaves count as burning neighbours, while the host lets fire stand
				// beside any flammable block.
				if (id == log.cF || id == ac.cF) return true;
			}
			return false;
		}
	}.c("fire");

	public final int cF;
	public final ajz material;
	public String unlocalized = "tile.null", texture;
	public float hardness, resistance;
	public double[] bounds = { 0, 0, 0, 1, 1, 1 };
	public wv tab;

	/**
	 * Overwrites a block already holding that id, while the host's Block constructor throws for a
	 * taken id.
	 */
	public aqw(int id, ajz material)
	{
		cF = id;
		this.material = material;
		s[id] = this;
	}

	private static aqw block(int id, ajz material, String name)
	{
		return new aqw(id, material).c(name);
	}

	public static int[] sideOffset(int side)
	{
		return new int[][] { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } }[side];
	}

	public aqw c(String name)
	{
		unlocalized = "tile." + name;
		return this;
	}

	public aqw d(String name)
	{
		texture = name;
		return this;
	}

	public aqw c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	public aqw a(float resistance)
	{
		this.resistance = resistance;
		return this;
	}

	/** Unbreakable. */
	public aqw r()
	{
		hardness = -1;
		return this;
	}

	public aqw a(wv tab)
	{
		this.tab = tab;
		return this;
	}

	public void a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		bounds = new double[] { minX, minY, minZ, maxX, maxY, maxZ };
	}

	public String name()
	{
		return LanguageRegistry.instance().translate(unlocalized + ".name", unlocalized.substring(5));
	}

	/** The item id it drops. */
	public int a(int meta, Random rand, int fortune)
	{
		return cF;
	}

	/** A full, opaque cube. */
	public boolean c()
	{
		return material.solid;
	}

	/** Right click on the block; true when it handled the click. */
	public boolean a(abv world, int x, int y, int z, ue player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** Whether the block may be placed there. */
	public boolean c(abv world, int x, int y, int z)
	{
		return world.c(x, y, z) || world.g(x, y, z).j();
	}

	/** A block tick. */
	public void a(abv world, int x, int y, int z, Random rand)
	{
	}

	public boolean isLeaves(abv world, int x, int y, int z)
	{
		return false;
	}

	public boolean hasTile()
	{
		return false;
	}
}
