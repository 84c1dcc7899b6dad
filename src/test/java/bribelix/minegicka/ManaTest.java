/*
 * Checks mana through the status command, which prints the server and client values. Casting a
 * shield lowers mana, and magik dust restores it. Mana also regains itself over ticks unless a
 * power staff is carried. Slot 1 holds the basic staff and slot 2 the five magik dust, and each
 * helper holds its slot before using it.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import bribelix.minegicka.core.PlayerData;

public class ManaTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
		Game.run("give magikDust 5");
	}

	static int mana()
	{
		// Both numbers are parsed and must match, so every reading also checks that the client
		// agrees with the server.
		Matcher m = Pattern.compile("mana (\\d+) \\(server\\)\\s+mana (\\d+) \\(client\\)").matcher(Game.run("status"));
		assertTrue(m.find());
		assertEquals("both sides", m.group(1), m.group(2));
		return Integer.parseInt(m.group(1));
	}

	static int castShield()
	{
		Game.queue("Shield");
		Game.run("hold 1", "use", "release", "tick 1");
		return mana();
	}

	static int useDust()
	{
		Game.run("hold 2", "use", "tick 1");
		return mana();
	}

	@Test
	public void castingCostsManaAndMagikDustRestoresIt()
	{
		Game.onServer(() -> PlayerData.setMana(Game.player(), 1));
		// Mana set to 1 reads 10000 here. The dust stack in slot 2 still shows 5, so nothing was
		// used up.
		assertEquals(10000, useDust());
		assertEquals(5, Game.player().bn.a[2].b);
		int spent = castShield();
		// A shield cast brings 10000 down to about 9000, within 2.
		assertEquals(9000, spent, 2);
		// One dust adds 100 back, and the stack drops to 4.
		assertEquals(spent + 100, useDust(), 2);
		assertEquals(4, Game.player().bn.a[2].b);
	}

	@Test
	public void manaRegeneratesUnlessThePowerStaffIsCarried()
	{
		int spent = castShield();
		Game.run("tick 60");
		int regenerated = mana();
		// Sixty ticks regain about 100, within 1, of what the shield cast took.
		assertEquals(spent + 100, regenerated, 1);
		Game.run("give powerStaff", "tick 60");
		assertEquals(regenerated, mana());
		// The power staff lands in slot 3 and is dropped, so it no longer stops regeneration for
		// whatever runs later in this JVM.
		Game.run("hold 3", "key Drop");
	}
}
