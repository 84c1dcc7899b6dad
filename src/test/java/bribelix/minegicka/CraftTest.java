/*
 * Tests crafting through Game.run. Each craft command gives three space-separated rows of three
 * comma-separated slots, with - for an empty slot. The tests search the printed output for crafted
 * results, achievements and tooltip lines.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.yd;

public class CraftTest
{
	/**
	 * The achievement key that crafting or picking up the magik book must grant.
	 */
	static final String OBT_BOOK = "achievement.obtBook";

	@Test
	public void recipesGiveTheirOutputs()
	{
		// The crafts are chained: the Basic Staff from the first craft goes into the third, and
		// the fourth turns one magikDustAdvanced back into 9 Magik Dust.
		String out = Game.run("give F 4", "give magikDust 10", "give q", "give r 2", "give magikDustAdvanced", "give elementalStaff",
				"give cobblestone", "give aV", "give bJ", "give R",
				"craft -,F,magikDust -,F,F F,-,-",
				"craft magikDust,magikDust,magikDust magikDust,magikDust,magikDust magikDust,magikDust,magikDust",
				"craft -,r,magikDustAdvanced -,basicStaff,r q,-,-",
				"craft -,-,- -,-,- -,magikDustAdvanced,-",
				"craft -,-,- cobblestone,-,- -,-,elementalStaff",
				"craft magikDust,aV,magikDust magikDust,bJ,magikDust magikDust,R,magikDust");
		assertTrue(out, out.contains("crafted 1 x Basic Staff"));
		assertTrue(out, out.contains("crafted 1 x Advance Magik Dust"));
		assertTrue(out, out.contains("crafted 1 x Advanced Staff"));
		assertTrue(out, out.contains("crafted 9 x Magik Dust"));
		assertTrue(out, out.contains("crafted 1 x Earth Staff"));
		assertTrue(out, out.contains("crafted 1 x Dust Generator MKI"));
		// No failure message may appear, and no book achievement either, since no book is crafted
		// here.
		assertTrue(out, !out.contains("no recipe") && !out.contains("missing") && !out.contains(OBT_BOOK));
	}

	@Test
	public void craftingTheMagikBookEarnsObtBook()
	{
		// The achievement is removed first, so its message can only come from this craft.
		Game.player().achievements.remove(OBT_BOOK);
		String out = Game.run("give N 2", "give magikDust", "give bp 2", "give aN", "give aM 3", "craft N,magikDust,N bp,aN,bp aM,aM,aM");
		assertTrue(out, out.contains("crafted 1 x Magik Book"));
		assertTrue(out, out.contains("[achievement] " + OBT_BOOK));
	}

	@Test
	public void pickingUpTheMagikBookEarnsObtBook()
	{
		Game.run("give magikBook");
		Game.player().achievements.remove(OBT_BOOK);
		yd[] slots = Game.player().bn.a;
		int slot = 0;
		// Finds the slot holding the magik book, wherever give put it.
		while (slots[slot] == null || slots[slot].b() != ModBase.magikBook)
			slot++;
		String out = Game.run("hold " + slot, "key Drop", "tick 5");
		// Dropping must empty the slot without granting the achievement; picking the book up again
		// must grant it.
		assertTrue(out, !out.contains(OBT_BOOK) && slots[slot] == null);
		out = Game.run("pickup");
		assertTrue(out, out.contains("picked up 1 x Magik Book"));
		assertTrue(out, out.contains("[achievement] " + OBT_BOOK));
	}

	@Test
	public void elementStavesAndTheManaAndPowerStavesAreCraftedAndTellTheirPowerAndRate()
	{
		String out = Game.run("give elementalStaff", "give aL", "give advancedStaff 2", "give starDust 4", "give bJ 2", "give bq 2",
				"craft elementalStaff,aL,- -,-,- -,-,-",
				"craft -,bJ,- starDust,advancedStaff,starDust -,bJ,-",
				"craft -,bq,- starDust,advancedStaff,starDust -,bq,-");
		assertTrue(out, out.contains("crafted 1 x Water Staff") && out.contains("crafted 1 x Mana Staff") && out.contains("crafted 1 x Power Staff"));
		// Each entry is split on colons into the name suffix, the power and the MCR that the
		// tooltip must print.
		for (String staff : new String[] { "waterStaff:x2.0:x0.7", "manaStaff:x1.0:x0.4", "powerStaff:x3.5:x2.0" })
		{
			String[] s = staff.split(":");
			yd[] slots = Game.player().bn.a;
			int slot = 0;
			while (slots[slot] == null || !slots[slot].b().unlocalized.endsWith(s[0]))
				slot++;
			out = Game.run("hold " + slot, "tooltip");
			assertTrue(out, out.contains("Power: " + s[1]) && out.contains("MCR: " + s[2]));
		}
	}
}
