/*
 * Checks the lightning spell cast with the basic staff. A forward cast picks its targets in order
 * and hops on to a creature standing in water. The client's copy of the spell entity lists the
 * same targets. The wet creature takes double damage, and an area cast reaches creatures on every
 * side. Each test builds its scene at its own x, so both can share the one world that Game starts.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.stuffs.spellentities.EntityLightning;

public class LightningTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
	}

	/**
	 * Gives back the first EntityLightning in the server world whose M is false, or null when
	 * there is none.
	 */
	static EntityLightning lightning()
	{
		for (nm e : Game.world().entities)
			if (e instanceof EntityLightning && !e.M) return (EntityLightning) e;
		return null;
	}

	static List<Integer> ids(List<oe> list)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (oe e : list)
			ids.add(e.k);
		return ids;
	}

	@Test
	public void theNearestInFrontIsStruckAndTheStrikeJumpsOnHarderOnTheWetOne()
	{
		Game.run("tp 0.5 4 0.5", "setblock 3 4 5 water");
		oe first = (oe) Game.spawn("monster", 0.5, 4, 4.5), wet = (oe) Game.spawn("monster", 3, 4, 5.5), behind = (oe) Game.spawn("monster", 0.5, 4, -2.5);
		Game.queue("Lightning");
		Game.run("use", "tick 3");
		EntityLightning server = lightning();
		// The order matters: first the monster straight ahead, then the one on the water block set
		// at (3, 4, 5). The one placed behind the player is never listed.
		assertEquals(Arrays.asList(first.k, wet.k), ids(server.targets));
		assertEquals(ids(server.targets), ids(((EntityLightning) Game.clientWorld().a(server.k)).targets));
		Game.run("tick 20", "release", "tick 1");
		assertTrue(server.M);
		assertTrue(first.health < 20);
		// The wet monster loses twice what the first lost. For example, if the first drops to 17,
		// the wet one must be at 14 (within 0.01).
		assertEquals(2 * (20 - first.health), 20 - wet.health, 0.01);
		assertEquals(20, behind.health, 0);
	}

	@Test
	public void areaStrikesAllAround()
	{
		Game.run("tp 20.5 4 0.5");
		oe[] around = { (oe) Game.spawn("monster", 23.5, 4, 0.5), (oe) Game.spawn("monster", 17.5, 4, 0.5), (oe) Game.spawn("monster", 20.5, 4, -4.5) };
		Game.queue("Lightning");
		Game.run("keydown Cast Area", "use", "tick 3", "release", "keyup Cast Area", "tick 1");
		for (oe e : around)
			assertTrue(e.health < 20);
	}
}
