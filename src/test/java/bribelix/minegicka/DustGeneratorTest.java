/*
 * Tests the dust generators. place() uses a generator item on the block at height 3 of a given x
 * and returns the tile at height 4. chest() sets a chest and returns its tile. The tests feed dust
 * by dropping it nearby or by filling a chest beside the generator, then tick and check the speed,
 * the output and the tooltips.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.TileChest;
import unnamed.abv;
import unnamed.asu;
import unnamed.sr;
import unnamed.yd;

import bribelix.minegicka.stuffs.objects.TileDustGenerator;

public class DustGeneratorTest
{
	/** Empties the inventory, gives the item into slot 0 and holds it. */
	static String hold(String item)
	{
		Arrays.fill(Game.player().bn.a, null);
		return Game.run("give " + item, "hold 0");
	}

	static TileDustGenerator place(String generator, int x)
	{
		hold(generator);
		// Using the item on the block at height 3 is expected to put the generator above it, at
		// height 4.
		Game.run("useon " + x + " 3 0", "tick 1");
		assertTrue(Game.run("block " + x + " 4 0").contains("tile TileDustGenerator"));
		return (TileDustGenerator) Game.world().r(x, 4, 0);
	}

	static TileChest chest(int x, int y, int z)
	{
		Game.run("setblock " + x + " " + y + " " + z + " chest", "tick 1");
		return (TileChest) Game.world().r(x, y, z);
	}

	@Test
	public void droppedDustNearbyBuildsDmpUpToTheCapAndOneDustComesOutIntoTheChestAbove()
	{
		TileDustGenerator tile = place("dustGenerator1", 10);
		TileChest above = chest(10, 5, 0);
		hold("magikDust 20");
		// Standing at x 11.5 and looking straight down drops the 20 dust beside the generator at x
		// 10.
		Game.run("tp 11.5 4 0.5", "look 0 90", "key Drop", "tick 20");
		assertEquals(1.6, tile.currentSpeed, 1e-9);
		// No dust may come out within 620 ticks, but one must come out by 660.
		Game.run("tick 600");
		assertNull(above.a(0));
		Game.run("tick 40");
		assertEquals("1 x Magik Dust", above.a(0) + "");
		assertNull(above.a(1));
		// What is left in generated after one dust came out must lie from 0 up to below 500.
		assertTrue(tile.generated >= 0 && tile.generated < 500);
		Game.run("tick 1");
		// One more tick lets the client tile catch up to the server's generated value.
		assertEquals(tile.generated, ((TileDustGenerator) Game.clientWorld().r(10, 4, 0)).generated, 1e-9);
	}

	@Test
	public void dustInAChestNextToItCountsAtMostItsOwnTiersSpeedAndTheDustFallsOnTheGround()
	{
		TileDustGenerator tile = place("dustGenerator2", 30);
		TileChest side = chest(31, 4, 0);
		abv w = Game.world();
		Game.onServer(() -> {
			side.a(0, new yd(ModBase.magikDust, 4));
			side.a(1, new yd(ModBase.magikDustAdvanced, 5));
			side.a(2, new yd(ModBase.magikDustEpic, 3));
		});
		Game.run("tick 20");
		// The chest holds 4 Magik, 5 Advanced and 3 Epic dust, and the counted speed must be
		// exactly 10.
		assertEquals(10.0, tile.currentSpeed, 1e-9);
		Game.run("tick 1060");
		List<sr> out = w.a(sr.class, asu.a(29, 4, -1, 32, 7, 2));
		assertEquals(1, out.size());
		assertEquals(ModBase.magikDustAdvanced.cv, out.get(0).d().d);
		assertEquals(1, out.get(0).d().b);
		// With no chest above, the made dust is expected to lie on the ground as one Advanced
		// dust, and the Epic stack stays at 3.
		assertEquals(3, side.a(2).b);
	}

	@Test
	public void tooltipsTellEachTiersSpeedAndRange()
	{
		// Each tier lists speed per dust, total speed and search cube; the totals are 16, 64 and
		// 256 times the per-dust speed.
		String[][] tiers = { { "dustGenerator1", "1", "16", "3x3x3" }, { "dustGenerator2", "12", "768", "5x5x5" }, { "dustGenerator3", "144", "36864", "7x7x7" } };
		for (String[] t : tiers)
		{
			hold(t[0]);
			String out = Game.run("tooltip");
			assertTrue(out, out.contains("Max speed " + t[1] + " DMP/s per dust"));
			assertTrue(out, out.contains("Max total speed " + t[2] + " DMP/s"));
			assertTrue(out, out.contains("Search range " + t[3] + " blocks"));
		}
		hold("magikDustEpic");
		String out = Game.run("tooltip");
		assertTrue(out, out.contains("Value: 50000 DMP"));
		// Epic dust's tooltip must show its own value and the generator speed it gives.
		assertTrue(out, out.contains("Generator speed: 144 DMP/s"));
	}
}
