/*
 * Tests the spell sprays in one shared game by driving it through Game commands. Each test spawns
 * monsters and builds blocks around its own x (0, 20, 40 and so on), then casts from that spot
 * with cast(). Results are read from entity fields and from count(), which only scans a strip of
 * x, so one test's fire, ice or snow cannot be mistaken for another's. The caster set up in mage()
 * is shared by every test, so its mana and position carry over between them.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.nh;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.stuffs.spellentities.EntitySprayFire;

public class SprayTest
{
	@BeforeClass
	public static void mage()
	{
		// Runs once for the whole class, so all tests cast as the same mage.
		Game.mage("basicStaff");
	}

	static oe monster(double x, double z)
	{
		// Spawns at height 4, the same height cast() teleports the caster to.
		return (oe) Game.spawn("monster", x, 4, z);
	}

	/**
	 * Elements are queued before "use" so the held cast has them. The 10 ticks between "use" and
	 * "release" hold the cast open, and the caster stands at the block centre, x.5 and z 0.5.
	 */
	static void cast(int x, String... elements)
	{
		Game.run("tp " + x + ".5 4 0.5");
		Game.queue(elements);
		Game.run("use", "tick 10", "release");
	}

	/**
	 * Scans x0..x1 inclusive, z -12..14, at one height, and compares block ids. For example,
	 * count(-4, 5, 4, "fire") checks 10 × 27 = 270 blocks.
	 */
	static int count(int x0, int x1, int y, String block)
	{
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int z = -12; z <= 14; z++)
				if (Game.world().a(x, y, z) == unnamed.Start.parseBlock(block).cF) n++;
		return n;
	}

	@Test
	public void fireSpraysFlyFromTheCasterBurnAndHurtWhatTheyHitAndSetFireOnTheGround()
	{
		oe target = monster(0.5, 3.5);
		double mana = PlayerData.getMana(Game.player());
		cast(0, "Fire");
		int sprays = 0;
		// Counts only sprays whose M flag is clear, and each of those must have w above 0.5.
		for (nm e : Game.world().entities)
			if (e instanceof EntitySprayFire && !e.M)
			{
				sprays++;
				assertTrue(e.w > 0.5);
			}
		assertTrue(sprays > 0);
		Game.run("tick 60");
		assertTrue(target.isBurning());
		assertTrue(target.health < 20);
		// Uses a slightly wider strip than the cast point, -4..5 around x 0.
		assertTrue(count(-4, 5, 4, "fire") > 0);
		// The 0.01 margin asks for a real drop in mana, not a rounding difference.
		assertTrue(PlayerData.getMana(Game.player()) < mana - 0.01);
	}

	@Test
	public void fireSpraysSetLeavesAndNetherrackAlightButPlaceNoFireInOpenAir()
	{
		// Two layers of leaves at heights 5 and 6 over x 98..102, z 3..5, with a log under z 5.
		for (int x = 98; x <= 102; x++)
			for (int z = 3; z <= 5; z++)
				Game.run("setblock " + x + " 5 " + z + " leaves", "setblock " + x + " 6 " + z + " leaves");
		Game.run("setblock 100 4 5 log");
		cast(100, "Fire");
		// Netherrack at height 4 on rows z 4 and z 8, and at height 3 on rows z 1..3, so both
		// heights can catch fire.
		for (int x = 118; x <= 122; x++)
		{
			Game.run("setblock " + x + " 4 4 netherrack", "setblock " + x + " 4 8 netherrack");
			for (int z = 1; z <= 3; z++)
				Game.run("setblock " + x + " 3 " + z + " netherrack");
		}
		cast(120, "Fire");
		Game.run("tick 60");
		assertTrue(count(118, 122, 3, "fire") > 0);
		assertTrue(count(98, 102, 5, "fire") + count(98, 102, 6, "fire") > 0);
		assertTrue(count(118, 122, 4, "fire") > 0);
		// Heights 6..9 over a wider strip, 116..124, must hold no fire at all.
		for (int y = 6; y <= 9; y++)
			assertEquals(0, count(116, 124, y, "fire"));
	}

	@Test
	public void coldSpraysSlowAndHurtAndTurnWaterToIceLavaToObsidianAndAirToSnow()
	{
		for (int x = 16; x <= 25; x++)
			for (int z = 1; z <= 12; z++)
				Game.run("setblock " + x + " 3 " + z + " " + (x <= 20 ? "water" : "lava"));
		oe target = monster(20.5, 3.5);
		cast(20, "Cold");
		// Checked straight after the cast, before any extra ticks run.
		assertTrue(target.health < 20);
		assertTrue(target.effects.containsKey(nh.d.H));
		Game.run("tick 60");
		assertTrue(count(16, 25, 3, "ice") > 0);
		assertTrue(count(16, 25, 3, "obsidian") > 0);
		cast(140, "Cold");
		Game.run("tick 60");
		// Scans 134..147 around the cast at 140, at height 4, the caster's height.
		assertTrue(count(134, 147, 4, "snow_layer") > 0);
	}

	@Test
	public void waterSpraysPutOutAndPushWhatTheyHit()
	{
		oe target = monster(40.5, 3.5);
		// Sets the fire value directly, 400, so the monster is burning before the spray arrives.
		target.fire = 400;
		cast(40, "Water");
		Game.run("tick 30");
		assertFalse(target.isBurning());
		assertTrue(target.w > 4.5);
	}

	@Test
	public void steamSpraysHurtAndPutOutWhatTheyHit()
	{
		oe target = monster(60.5, 3.5);
		target.fire = 400;
		cast(60, "Water", "Fire");
		Game.run("tick 30");
		assertFalse(target.isBurning());
		// At least 1.5 below the 20 that the other tests take as full health.
		assertTrue(target.health <= 18.5);
	}

	@Test
	public void areaSpraysFanOutAllRound()
	{
		// Caster stands at 80.5, 0.5. The monsters sit 2.5 away on each side: x 83 and 78, then z
		// 3 and -2.
		oe[] around = { monster(83, 0.5), monster(78, 0.5), monster(80.5, 3), monster(80.5, -2) };
		// The key stays down through the whole cast and is released only afterwards.
		Game.run("keydown Cast Area");
		cast(80, "Cold");
		Game.run("keyup Cast Area", "tick 40");
		for (oe e : around)
		{
			assertTrue(e.health < 20);
			assertTrue(e.effects.containsKey(nh.d.H));
		}
	}
}
