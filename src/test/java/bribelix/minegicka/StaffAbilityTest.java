/*
 * Tests what each staff does when used with nothing queued. The helpers set this up: wield()
 * leaves one staff held at a given x, near() looks for entities in a long box around that x, and
 * heal() restores the player on the server thread. Cooldowns are read through k() on the held
 * stack, where 0 means ready. Every test works at its own x, so the entities it finds are its own.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.asu;
import unnamed.nh;
import unnamed.ni;
import unnamed.oe;
import unnamed.ue;
import unnamed.ui;
import unnamed.yd;

import bribelix.minegicka.stuffs.spellentities.EntitySprayFire;

public class StaffAbilityTest
{
	/** Stands at x with only the staff in the inventory, held. */
	static yd wield(String staff, double x)
	{
		// Empties this array before "give", and "hold 0" then selects slot 0.
		Arrays.fill(Game.player().bn.a, null);
		Game.run("tp " + x + " 4 0.5", "look 0 0", "give " + staff, "hold 0");
		return Game.player().bx();
	}

	static <T> List<T> near(Class<T> c, double x)
	{
		// The box spans x ± 3, heights 0..30 and z -10..1000. For example, near(c, 100.5) covers x
		// 97.5..103.5.
		return Game.world().a(c, asu.a(x - 3, 0, -10, x + 3, 30, 1000));
	}

	static void heal()
	{
		ue p = Game.player();
		// g(20) runs on the server thread through Game.onServer.
		Game.onServer(() -> p.g(20));
	}

	@Test
	public void fireStaffShootsAFireballThenCoolsDownAndWhileHeldKeepsTheHolderFromBurning()
	{
		yd staff = wield("fireStaff", 100.5);
		Game.run("use", "release", "tick 1");
		List<ui> balls = near(ui.class, 100.5);
		assertEquals(1, balls.size());
		assertEquals(Game.player(), balls.get(0).a);
		assertTrue(balls.get(0).w > 1);
		// The first use leaves exactly one ball, owned by the player, and starts a cooldown.
		int cooldown = staff.k();
		// The upper bound of 60 lets the 60 ticks below end the cooldown.
		assertTrue(cooldown > 0 && cooldown < 60);
		Game.run("use", "release", "tick 1");
		// A second use during the cooldown adds no ball, though the cooldown keeps falling.
		assertEquals(1, near(ui.class, 100.5).size());
		assertTrue(staff.k() < cooldown);
		Game.run("tick 60");
		assertEquals(0, staff.k());
		Game.run("use", "release", "tick 1");
		// The first ball is still inside the box, so the count is 2.
		assertEquals(2, near(ui.class, 100.5).size());
		// Sets fire to 100 while the staff is held, then checks one tick later.
		Game.player().fire = 100;
		Game.run("tick 1");
		assertFalse(Game.player().isBurning());
		assertNotNull(Game.player().effects.get(nh.n.H));
	}

	@Test
	public void coldStaffSlowsThoseAroundAndClearsTheHoldersSlownessThenCoolsDownForItsFourSeconds()
	{
		yd staff = wield("coldStaff", 200.5);
		oe monster = (oe) Game.spawn("monster", 202.5, 4, 0.5);
		// The effect given here is gone one tick later, before the staff is used.
		Game.player().c(new ni(nh.d.H, 200, 1));
		Game.run("tick 1");
		assertFalse(Game.player().effects.containsKey(nh.d.H));
		Game.run("use", "release", "tick 1");
		assertEquals(2, monster.effects.get(nh.d.H).amplifier);
		assertFalse(Game.player().effects.containsKey(nh.d.H));
		// After 76 ticks (1 + 75) the cooldown is still running. By 81 ticks it is 0.
		Game.run("tick 75");
		assertTrue(staff.k() > 0);
		Game.run("tick 5");
		assertEquals(0, staff.k());
	}

	@Test
	public void earthStaffSendsAirborneEntitiesDownAndGivesTheHolderResistance()
	{
		yd staff = wield("earthStaff", 300.5);
		// Spawned at height 14, 10 above the player.
		oe monster = (oe) Game.spawn("monster", 302.5, 14, 0.5);
		// One tick passes first, so before is read from a settled value of v.
		Game.run("tick 1");
		double before = monster.v;
		Game.run("use", "release", "tick 1");
		// v must fall by more than 1.9 in the tick of the use.
		assertTrue(before - monster.v > 1.9);
		assertTrue(staff.k() > 0);
		assertEquals(2, Game.player().effects.get(nh.m.H).amplifier);
	}

	@Test
	public void arcaneDeathRollHitsOneEntityInRangeHardAndThePassiveHurtsThoseClose()
	{
		yd staff = wield("arcaneStaff", 400.5);
		heal();
		// Spawned 7 blocks away in z. It is the only monster near the player.
		oe far = (oe) Game.spawn("monster", 400.5, 4, 7.5);
		// The command output doubles as the failure message. "You died." counts as a hit on the
		// player.
		String out = Game.run("use", "release", "tick 1");
		boolean playerHit = Game.player().health <= 10 || out.contains("You died.");
		boolean monsterHit = far.health <= 10;
		// Exactly one of the player and the monster must have been hit hard, down to 10 health or
		// less.
		assertTrue(out, playerHit != monsterHit);
		assertTrue(staff.k() > 0);
		heal();
		oe close = (oe) Game.spawn("monster", 402.5, 4, 0.5);
		Game.run("tick 40");
		// Spawned 2 blocks away, it must lose between 2 and 4 health over 40 ticks.
		assertTrue(close.health + "", close.health <= 18 && close.health >= 16);
	}

	@Test
	public void anAbilityThatFindsNoTargetStartsNoCooldown()
	{
		for (String staff : new String[] { "coldStaff", "earthStaff", "arcaneStaff" })
		{
			yd stack = wield(staff, 500.5);
			// The monster is 10 blocks away, so these abilities find no target.
			Game.spawn("monster", 510.5, 4, 0.5);
			Game.run("tick 2", "use", "release", "tick 1");
			assertEquals(staff, 0, stack.k());
		}
	}

	@Test
	public void inCreativeModeTheAbilityWorksWithoutCooldown()
	{
		yd staff = wield("fireStaff", 600.5);
		// Creative mode is switched on and off inside one run call, around a single use.
		Game.run("creative on", "use", "release", "tick 1", "creative off");
		assertEquals(1, near(ui.class, 600.5).size());
		assertEquals(0, staff.k());
	}

	@Test
	public void withAnElementQueuedTheStaffCastsTheSpellInstead()
	{
		yd staff = wield("fireStaff", 700.5);
		Game.run("give magikBook");
		Game.queue("Fire");
		// With a book given and Fire queued, the use makes sprays, not a fireball, and starts no
		// cooldown.
		Game.run("use", "tick 2", "release", "tick 1");
		assertTrue(near(ui.class, 700.5).isEmpty());
		assertFalse(near(EntitySprayFire.class, 700.5).isEmpty());
		assertEquals(0, staff.k());
	}
}
