/*
 * Tests the flying staff entity through Game commands. It must move away from its spawn point and
 * turn back above height 200. A hit must remove it and only sometimes drop its staff as an item.
 * It must keep its staff across a world reload. Each test places its staff at a different spot.
 */
package bribelix.minegicka.stuffs.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.nm;
import unnamed.sr;

import bribelix.minegicka.Game;
import bribelix.minegicka.ModBase;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class FlyingStaffTest
{
	@Test
	public void aFlyingStaffDriftsAndTurnsBackAtHeight200()
	{
		// Creative mode is turned on for the player at height 120.
		Game.run("tp 0.5 120 0.5", "creative on");
		EntityFlyingStaff staff = (EntityFlyingStaff) Game.spawn("FlyingStaff", 0.5, 120, 0.5);
		Game.run("tick 5");
		// After 5 ticks, e() from the spawn point must exceed 0.5.
		assertTrue(staff.e(0.5, 120, 0.5) > 0.5);
		// Put above 200 with d set upward, the staff must be heading back down one tick later.
		staff.b(0.5, 201, 0.5);
		staff.motion.d = 0.5;
		Game.run("tick 1");
		assertTrue(staff.motion.d < 0);
		// Returns the player to height 4 for the tests that follow.
		Game.run("tp 0.5 4 0.5");
	}

	@Test
	public void aHitStaffGoesAndSometimesDropsItsStaff()
	{
		// Items already within 60 of the player are counted, so only new drops are compared.
		int before = Game.world().a(sr.class, Game.player().E.b(60, 60, 60)).size();
		for (int i = 0; i < 40; i++)
		{
			nm staff = Game.spawn("FlyingStaff", 40.5, 30, 0.5);
			((EntityFlyingStaff) staff).staff = (ItemStaff) ModBase.epicStaff;
			// Attacks by the entity's k id. Each hit must leave M set.
			Game.run("attack " + staff.k + " 1");
			assertTrue(staff.M);
		}
		int dropped = 0;
		for (sr item : Game.world().a(sr.class, Game.player().E.b(60, 60, 60)))
			if (item.d().b() == ModBase.epicStaff) dropped++;
		// One hit in four drops: none in 40 would happen about once in 100000 runs.
		assertTrue(dropped > 0 && dropped < 40);
		// Every new item must be one of the dropped staffs.
		assertEquals(before + dropped, Game.world().a(sr.class, Game.player().E.b(60, 60, 60)).size());
	}

	@Test
	public void aFlyingStaffKeepsItsStaffWhenSaved()
	{
		EntityFlyingStaff staff = (EntityFlyingStaff) Game.spawn("FlyingStaff", -20.5, 60, 0.5);
		staff.staff = (ItemStaff) ModBase.fireStaff;
		// The entity's staff must survive the save and load that "reload" does.
		Game.run("reload");
		for (nm e : Game.world().entities)
			if (e instanceof EntityFlyingStaff && e.u < -10)
			{
				assertEquals(ModBase.fireStaff, ((EntityFlyingStaff) e).staff);
				return;
			}
		throw new AssertionError("the staff did not come back");
	}
}
