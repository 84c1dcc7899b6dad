/*
 * Tests beam spells cast with a basic staff. Each test teleports to its own x, spawns monsters,
 * queues an element and drives use, tick and release commands. beam() returns the first EntityBeam
 * in the server world whose M is false, or null.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.asz;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.stuffs.spellentities.EntityBeam;

public class BeamTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
	}

	static EntityBeam beam()
	{
		for (nm e : Game.world().entities)
			if (e instanceof EntityBeam && !e.M) return (EntityBeam) e;
		return null;
	}

	@Test
	public void arcaneBeamHurtsWhileHeldAndStopsOnRelease()
	{
		Game.run("tp 0.5 4 0.5");
		oe target = (oe) Game.spawn("monster", 0.5, 4, 8.5);
		Game.queue("Arcane");
		Game.run("use", "tick 3");
		EntityBeam server = beam();
		// The client copy is looked up with the server entity's k, and its vector must match
		// exactly, with a delta of 0.
		asz vec = server.toTargetVec, client = ((EntityBeam) Game.clientWorld().a(server.k)).toTargetVec;
		// The target stands 8 blocks away along z, from 0.5 to 8.5, so the z part exceeds 7.
		assertTrue(vec.e > 7);
		assertArrayEquals(new double[] { vec.c, vec.d, vec.e }, new double[] { client.c, client.d, client.e }, 0);
		Game.run("tick 20");
		float held = target.health;
		Game.run("release", "tick 20");
		// Below 18 shows damage while the beam was held; equal health after release shows no
		// damage once it stopped.
		assertTrue(held < 18);
		assertEquals(held, target.health, 0);
		assertTrue(server.M);
		assertNull(Game.clientWorld().a(server.k));
	}

	@Test
	public void aBeamStopsAtAWallAndSparesWhatStandsBehindIt()
	{
		Game.run("tp 60.5 4 0.5");
		for (int x = 59; x <= 61; x++)
			for (int y = 4; y <= 6; y++)
				Game.run("setblock " + x + " " + y + " 4 stone");
		oe target = (oe) Game.spawn("monster", 60.5, 4, 8.5);
		Game.queue("Arcane");
		Game.run("use", "tick 20");
		// Stone at z 4 cuts the beam short of 4 blocks.
		assertTrue(beam().toTargetVec.e < 4);
		Game.run("release");
		// 20 is the monster's health when unhurt, as the area test also assumes.
		assertEquals(20, target.health, 0);
	}

	@Test
	public void lifeBeamHeals()
	{
		Game.run("tp 20.5 4 0.5");
		oe target = (oe) Game.spawn("monster", 20.5, 4, 8.5);
		target.health = 10;
		Game.queue("Life");
		Game.run("use", "tick 20", "release");
		assertTrue(target.health > 10);
	}

	@Test
	public void areaBurstReachesAllAround()
	{
		Game.run("tp 40.5 4 0.5");
		// The monsters stand at +3 x, -3 x and -5 z from the player, around all sides rather than
		// in one line.
		oe[] around = { (oe) Game.spawn("monster", 43.5, 4, 0.5), (oe) Game.spawn("monster", 37.5, 4, 0.5), (oe) Game.spawn("monster", 40.5, 4, -4.5) };
		Game.queue("Arcane");
		Game.run("keydown Cast Area", "use", "tick 3", "release", "keyup Cast Area");
		for (oe e : around)
			assertTrue(e.health < 20);
	}
}
