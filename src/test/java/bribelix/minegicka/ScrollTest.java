/*
 * Reads unlock scrolls as a player would. A scroll is given into the first empty slot, held, and
 * then shown and used. The test checks the tooltip, the chat and achievement lines, and whether
 * the scroll is used up. A test of the unlock string format checks its round trip and that bad
 * entries are dropped.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;

public class ScrollTest
{
	static int slot;

	@BeforeClass
	public static void book()
	{
		Game.run("give magikBook");
	}

	/**
	 * Finds the first empty slot, which the given scroll is expected to fill. The slot is kept in
	 * the static field so tests can check it afterwards.
	 */
	static String read(String scroll)
	{
		slot = 0;
		while (Game.player().bn.a[slot] != null)
			slot++;
		return Game.run("give " + scroll, "hold " + slot, "tooltip", "use");
	}

	@Test
	public void anElementScrollUnlocksItsElementWithItsAchievement()
	{
		String out = read("unlockScroll/8");
		assertTrue(out, out.contains("You may obtain Fire"));
		assertTrue(out, out.contains("[chat] You have unlocked Fire."));
		assertTrue(out, out.contains("[achievement] achievement.unlFire"));
		// Unlocking something new uses the scroll up.
		assertNull(Game.player().bn.a[slot]);
		// Fire now queues with creative mode left off.
		assertTrue(Game.run("key Spell Fire", "status").contains("queued [Fire]"));
	}

	@Test
	public void aMagickScrollUnlocksItsMagick()
	{
		String out = read("unlockScroll/11");
		assertTrue(out, out.contains("You may obtain Haste"));
		assertTrue(out, out.contains("[chat] You have unlocked Haste."));
		// A magick unlock prints the chat line but no achievement.
		assertFalse(out, out.contains("[achievement]"));
		assertTrue(PlayerData.getUnlockedMagicks(Game.player()).contains(Magick.haste));
	}

	@Test
	public void aScrollForNothingNewIsKept()
	{
		String out = read("unlockScroll/10");
		// The first slot is saved because the second read() overwrites slot.
		int ice = slot;
		out += read("unlockScroll");
		assertTrue(out, out.contains("You may obtain Ice"));
		// Neither scroll unlocks anything new, so no chat line is printed and both stay in their
		// slots.
		assertFalse(out, out.contains("[chat]"));
		assertNotNull(Game.player().bn.a[ice]);
		assertNotNull(Game.player().bn.a[slot]);
	}

	@Test
	public void unlockStringsKeepEveryUnlockableAndDropBadTokens()
	{
		List all = PlayerData.getAllUnlockable();
		assertEquals(30, all.size());
		// All 30 unlockables survive a write and read of the string.
		assertEquals(all, PlayerData.unlocksStringToList(PlayerData.unlocksListToString(all)));
		// The plain string "Fire" is neither an element nor a magick, so it is left out of the
		// written string.
		assertEquals(";e7;m19;", PlayerData.unlocksListToString(Arrays.asList(Element.Fire, "Fire", Magick.balanceHealth)));
		// Of all these tokens, only two come back as entries, in order.
		assertEquals(Arrays.asList(Element.Fire, Magick.haste), PlayerData.unlocksStringToList(";e7;x7;7;e;eX;e-1;e12;e16;m20;m4096;m0;"));
	}
}
