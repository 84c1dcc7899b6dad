/*
 * Checks projectile spells cast with the basic staff. Earth charges while use is held, and the
 * stone flies only on release, faster after a longer charge. Water with Cold throws 11 ice shards,
 * even when released at once. With Cast Area held, it hits the ground around instead and flies
 * nothing. Each test stands at its own x, 100 apart, and flying() only looks within 8 of it, so
 * stones left by earlier tests are not counted.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.nh;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.spells.SpellDoerProjectile;
import bribelix.minegicka.stuffs.spellentities.EntityGroundIce;
import bribelix.minegicka.stuffs.spellentities.EntityProjectile;

public class ProjectileTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
	}

	static List<EntityProjectile> flying(int x)
	{
		// Collects EntityProjectile instances whose M is false and whose u lies within 8 of x.
		List<EntityProjectile> list = new ArrayList<EntityProjectile>();
		for (nm e : Game.world().entities)
			if (e instanceof EntityProjectile && !e.M && Math.abs(e.u - x) < 8) list.add((EntityProjectile) e);
		return list;
	}

	static double speedAfter(int x, int ticks)
	{
		Game.run("tp " + x + ".5 4 0.5");
		Game.queue("Earth");
		Game.run("use", "tick " + ticks, "release", "tick 1");
		EntityProjectile stone = flying(x).get(0);
		// The speed is the length of the stone's (x, y, z), read one tick after release.
		return Math.sqrt(stone.x * stone.x + stone.y * stone.y + stone.z * stone.z);
	}

	@Test
	public void earthChargesWhileHeldThenAStoneFliesAndHurtsWhatItHits()
	{
		Game.run("tp 0.5 4 0.5");
		oe target = (oe) Game.spawn("monster", 0.5, 4, 8.5);
		Game.queue("Earth");
		Game.run("use", "tick 25");
		// The charge is looked up by the player's k. It must still grow between tick 25 and tick
		// 30, and nothing flies while use is held.
		int charged = SpellDoerProjectile.chargeTimeMap.get(Game.player().k);
		Game.run("tick 5");
		assertTrue(SpellDoerProjectile.chargeTimeMap.get(Game.player().k) > charged);
		assertTrue(flying(0).isEmpty());
		Game.run("release", "tick 1");
		assertEquals(1, flying(0).size());
		Game.run("tick 20");
		assertTrue(target.health < 20);
	}

	@Test
	public void aLongerChargeThrowsFaster()
	{
		// The two charges run at x 200 and x 100, so each flying() call finds only its own stone.
		assertTrue(speedAfter(200, 30) > speedAfter(100, 2));
	}

	@Test
	public void iceFliesAsASpreadOfShards()
	{
		Game.run("tp 300.5 4 0.5");
		Game.queue("Water", "Cold");
		Game.run("use", "tick 20", "release", "tick 1");
		// Eleven shards, all with isIce set.
		assertEquals(11, flying(300).size());
		for (EntityProjectile shard : flying(300))
			assertTrue(shard.isIce);
	}

	@Test
	public void iceReleasedAtOnceStillFlies()
	{
		Game.run("tp 400.5 4 0.5");
		Game.queue("Water", "Cold");
		// Use and release in the same run, with no tick between, still give the full 11.
		Game.run("use", "release", "tick 1");
		assertEquals(11, flying(400).size());
	}

	@Test
	public void areaHitsTheGroundAround()
	{
		Game.run("tp 500.5 4 0.5");
		oe[] around = { (oe) Game.spawn("monster", 503.5, 4, 0.5), (oe) Game.spawn("monster", 498.5, 4, 0.5), (oe) Game.spawn("monster", 500.5, 4, -1.5) };
		Game.queue("Water", "Cold");
		// Cast Area is pressed before use and let go after the release, so it applies to this cast
		// only.
		Game.run("keydown Cast Area", "use", "tick 1", "release", "keyup Cast Area", "tick 1");
		assertTrue(flying(500).isEmpty());
		for (oe e : around)
		{
			assertTrue(e.health < 20);
			// Each of the three monsters takes damage and gains nh.d's effect.
			assertTrue(e.effects.containsKey(nh.d.H));
		}
		// The client draws ice running on the ground it scanned.
		assertTrue(!Game.clientWorld().a(EntityGroundIce.class, Game.clientPlayer().E.b(8, 4, 8)).isEmpty());
	}
}
