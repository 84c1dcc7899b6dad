/*
 * Tests PlayerData. Mana and unlocks go to files in the world's data folder and are read back on
 * "reload". manaMap can be turned into an NBT tag and back. Mana stays between 0 and 1. Mana and
 * unlock changes run on the server thread through Game.onServer.
 */
package bribelix.minegicka.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import unnamed.bx;
import unnamed.ch;

import bribelix.minegicka.Game;

public class PlayerDataTest
{
	@Test
	public void manaAndUnlocksAreSavedToTheWorldsDataFilesAndReadBackOnReturn() throws Exception
	{
		Game.get();
		Game.onServer(() -> {
			// Set on the server thread, before "save" writes the data files.
			PlayerData.setMana(Game.player(), 0.25);
			PlayerData.unlockThing(Game.player(), Element.Fire);
		});
		Game.run("save");
		File data = new File(Game.folder(), "saves/World/data");
		assertEquals(0.25, ch.a(new File(data, "MinegickaMana.dat")).h("Player"), 1e-9);
		// The stored string lists three entries between ";" separators. They are read back below
		// as Ice, Steam and Fire.
		assertEquals(";e9;e8;e7;", ch.a(new File(data, "MinegickaUnlocks.dat")).i("Player"));
		// Loading a world clears both maps and fills them from the files.
		Game.run("reload");
		assertEquals(0.25, PlayerData.manaMap.get("Player"), 1e-9);
		// A returning player is no new one, whatever its entity id.
		Game.onServer(() -> PlayerData.checkPlayerJoined(Game.player()));
		assertEquals(0.25, PlayerData.manaMap.get("Player"), 1e-9);
		assertEquals(Arrays.asList(Element.Ice, Element.Steam, Element.Fire), PlayerData.getUnlocked(Game.clientPlayer()));
	}

	@Test
	public void playerNamesAreListedBetweenSeparatorsAndEachHoldsItsOwnEntry()
	{
		// Cleared first because other tests leave "Player" in this shared map.
		PlayerData.manaMap.clear();
		PlayerData.manaMap.put("A", 0.5);
		PlayerData.manaMap.put("B", 1.0);
		bx tag = new bx();
		PlayerData.manaMapToNBT(tag);
		PlayerData.manaMap.clear();
		PlayerData.nbtToManaMap(tag);
		assertEquals(0.5, PlayerData.manaMap.get("A"), 0);
		assertEquals(1.0, PlayerData.manaMap.get("B"), 0);
		// The "All players" name list begins with the separator uniqueKey.
		assertTrue(tag.i("All players").startsWith(PlayerData.uniqueKey));
	}

	@Test
	public void manaStaysWithinZeroAndOneAndAFailedConsumeTakesNothing()
	{
		Game.onServer(() -> {
			PlayerData.setMana(Game.player(), 0.3);
			// Asking for 0.5 when only 0.3 is held fails and leaves the 0.3. Asking for exactly
			// 0.3 succeeds.
			assertEquals(false, PlayerData.consumeMana(Game.player(), 0.5));
			assertEquals(0.3, PlayerData.getMana(Game.player()), 1e-9);
			assertEquals(true, PlayerData.consumeMana(Game.player(), 0.3));
			// Adding 2.0 to an empty pool stops at 1.0.
			PlayerData.shiftMana(Game.player(), 2.0);
			assertEquals(1.0, PlayerData.getMana(Game.player()), 0);
		});
	}
}
