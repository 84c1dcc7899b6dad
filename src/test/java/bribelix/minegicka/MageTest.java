/*
 * Spawns a Mage to check its held staff, its wandering and its turning on the player after an
 * attack. It then populates fresh chunks until one reports a Mage spawn.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.nm;

import bribelix.minegicka.stuffs.entities.EntityMage;

public class MageTest
{
	@Test
	public void aMageHoldsABasicStaffWandersAndTurnsOnWhoeverHurtsIt()
	{
		EntityMage mage = (EntityMage) Game.spawn("Mage", 10.5, 4, 10.5);
		assertEquals(ModBase.basicStaff, mage.aY().b());
		assertNull(mage.m());
		Game.run("tick 200");
		assertTrue(mage.e(10.5, 4, 10.5) > 1);
		Game.run("attack " + mage.k + " 2");
		assertEquals(Game.player(), mage.m());
		// The attack command dealt 2, so aM() reads 18.0.
		assertEquals(18.0, mage.aM(), 0);
	}

	@Test
	public void magesAreMetInTheBiomesTheModNames()
	{
		String printed = "";
		// Chunk coordinates run c and 3c for c from 100 to 199. The loop stops at the first output
		// naming a Mage.
		for (int c = 100; c < 200 && !printed.contains("Mage"); c++)
			printed = Game.run("chunk " + c + " " + (c * 3));
		assertTrue(printed.contains("spawned"));
		for (nm e : Game.world().entities)
			if (e instanceof EntityMage && e.u > 1000)
				return;
		throw new AssertionError("no Mage in the populated chunks");
	}
}
