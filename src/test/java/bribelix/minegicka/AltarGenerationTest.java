/*
 * Tests altar world generation with the generation chance set to 1. populate runs the chunk
 * command for chunk cx, 0 and scans height 6 of that chunk's 16 by 16 columns, x from cx * 16, for
 * the altar. Both tests then check the world around the altar's x, z. The first checks fixed
 * offsets in four chunks against each case's building and light values. The second reads the
 * records saved by the altar's tile.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import unnamed.abv;
import unnamed.aqw;
import unnamed.bx;

import bribelix.minegicka.stuffs.objects.TileMagikAltar;

public class AltarGenerationTest
{
	/** Populates the chunk and gives back the x, z of the altar built in it. */
	static int[] populate(int cx)
	{
		assertTrue(Game.run("chunk " + cx + " 0").contains("populated chunk " + cx + " 0"));
		abv w = Game.world();
		for (int x = cx * 16; x < cx * 16 + 16; x++)
			for (int z = 0; z < 16; z++)
				if (w.a(x, 6, z) == ModBase.magikAltar.cF) return new int[] { x, z };
		throw new AssertionError("no altar in chunk " + cx);
	}

	@Test
	public void withChanceOneEveryChunkGetsAnAltarOfItsBiomesBlocksOnTheGround()
	{
		// Spaces in the key are escaped as in the config file format, as ConfigFileTest's Some\ id
		// shows; the next line checks the setting was read.
		Game.start("Magik\\ Altar\\ generation\\ chance=1\n");
		assertEquals(1, StaticFields.altarGenerationChance);
		abv w = Game.world();
		// chunk x: biome (plain, adc, acw, adi), building block, light
		int[][] cases = { { 1, aqw.V.cF, aqw.av.cF }, { 5, aqw.bD.cF, aqw.bi.cF }, { 16, aqw.y.cF, aqw.bk.cF }, { 10, aqw.R.cF, aqw.bk.cF } };
		for (int[] c : cases)
		{
			int[] at = populate(c[0]);
			int x = at[0], z = at[1];
			// Offsets -4 to 4 walk the whole edge along z - 4 and the whole edge along x + 4, both
			// at height 3.
			for (int d = -4; d <= 4; d++)
			{
				assertEquals(c[1], w.a(x + d, 3, z - 4));
				assertEquals(c[1], w.a(x + 4, 3, z + d));
			}
			// One step past the edge, at x + 5, the ground is expected to still be grass.
			assertEquals(aqw.grass.cF, w.a(x + 5, 3, z));
			assertEquals(c[1], w.a(x + 3, 4, z - 3));
			assertEquals(0, w.a(x + 4, 4, z));
			assertEquals(aqw.au.cF, w.a(x, 5, z));
			for (int y = 5; y <= 7; y++)
				assertEquals(c[1], w.a(x - 2, y, z + 2));
			assertEquals(0, w.a(x - 1, 5, z + 1));
			assertEquals(c[1], w.a(x - 3, 8, z + 3));
			assertEquals(c[1], w.a(x + 1, 9, z - 1));
			assertEquals(0, w.a(x + 2, 9, z));
			// The light value c[2] is expected at height 10, straight above the altar at height 6.
			assertEquals(c[2], w.a(x, 10, z));
		}
	}

	@Test
	public void theAltarsTileRecordsEveryBlockItReplaced()
	{
		Game.start("Magik\\ Altar\\ generation\\ chance=1\n");
		int[] at = populate(7);
		int x = at[0], z = at[1];
		bx tag = new bx();
		((TileMagikAltar) Game.world().r(x, 6, z)).b(tag);
		int[] records = tag.k("Altar Blocks Position");
		// Each record is 7 ints, so the length is the sum of the counts times 7.
		assertEquals((81 + 49 + 1 + 12 + 49 + 9 + 1) * 7, records.length);
		// The first record starts at the corner x - 4, 3, z - 4.
		assertArrayEquals(new int[] { x - 4, 3, z - 4, aqw.grass.cF, 0, aqw.O.cF, 0 }, Arrays.copyOf(records, 7));
		for (int i = 0; i < records.length; i += 7)
		{
			int[] r = Arrays.copyOfRange(records, i, i + 7);
			// Entry 3 must be grass for records at height 3 and 0 above that, and entry 5 must
			// match what the world now holds at the record's position.
			assertEquals(r[1] == 3 ? aqw.grass.cF : 0, r[3]);
			assertEquals(Game.world().a(r[0], r[1], r[2]), r[5]);
		}
	}
}
