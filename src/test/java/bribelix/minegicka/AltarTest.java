/*
 * Tests right-clicking a generated altar. Helpers set the player's unlocks on the server, build an
 * altar with WorldGenerator at base height 3 and click it at height 6. They also collect the
 * unlock scrolls dropped near it, count flying staves, and check that the ground is restored. Each
 * test uses its own x, so the sites never overlap.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import unnamed.abv;
import unnamed.aqw;
import unnamed.asu;
import unnamed.sr;
import unnamed.ue;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.managings.WorldGenerator;
import bribelix.minegicka.stuffs.entities.EntityFlyingStaff;
import bribelix.minegicka.stuffs.objects.ItemUnlockScroll;

public class AltarTest
{
	static void unlock(List<Object> things)
	{
		ue p = Game.player();
		// A fresh ArrayList is passed, so setUnlocked never gets the caller's list, which may be a
		// fixed-size Arrays.asList.
		Game.onServer(() -> PlayerData.setUnlocked(p, new ArrayList<Object>(things)));
	}

	/** Builds an altar on the ground at x, z and right-clicks it; gives back what the click printed. */
	static String clickNewAltar(int x, int z)
	{
		abv w = Game.world();
		// Generation runs on the server thread; the altar itself is expected three above the base
		// height passed.
		Game.onServer(() -> new WorldGenerator().generateAltar(w, x, 3, z));
		assertEquals(ModBase.magikAltar.cF, w.a(x, 6, z));
		return Game.run("useon " + x + " 6 " + z);
	}

	/** The unlocks of the scrolls lying at the altar, which are taken away. */
	static List<Object> takeScrolls(int x, int z)
	{
		List<Object> unlocks = new ArrayList<Object>();
		abv w = Game.world();
		Game.onServer(() -> {
			// Only items in the box from x - 1 to x + 2, heights 5 to 9, z - 1 to z + 2 around the
			// altar column are looked at.
			for (sr item : w.a(sr.class, asu.a(x - 1, 5, z - 1, x + 2, 9, z + 2)))
				if (!item.M && item.d().d == ModBase.unlockScroll.cv)
				{
					unlocks.add(ItemUnlockScroll.getUnlockObject(item.d()));
					item.w();
				}
		});
		return unlocks;
	}

	static int staves()
	{
		// The box is large enough to cover every test site, so counts taken before and after a
		// click compare.
		return Game.world().a(EntityFlyingStaff.class, asu.a(-1000, -100, -1000, 1000, 400, 1000)).size();
	}

	static void assertGroundRestored(int x, int z)
	{
		abv w = Game.world();
		assertEquals(aqw.grass.cF, w.a(x, 3, z));
		assertEquals(aqw.grass.cF, w.a(x + 4, 3, z - 4));
		// Every height of the altar column from 4 to 10 must read 0 again.
		for (int y = 4; y <= 10; y++)
			assertEquals("y " + y, 0, w.a(x, y, z));
		assertEquals(0, w.a(x - 2, 6, z + 2));
		assertEquals(0, w.a(x + 3, 8, z + 3));
	}

	@Test
	public void clickingAnAltarDropsAScrollForALockedElementRestoresTheGroundAndMaySetStavesRoaming()
	{
		unlock(Arrays.asList(Element.Ice, Element.Steam, Element.Fire));
		// Group 1 captures the single-digit count in both the singular and the plural message.
		Pattern roam = Pattern.compile("(\\d) sta(ff has|ves have) started to roam");
		// Repeating 30 times at one spot makes each round rely on the previous round's ground
		// restore and scroll removal.
		for (int i = 0; i < 30; i++)
		{
			int before = staves();
			String out = clickNewAltar(40, 0);
			List<Object> scrolls = takeScrolls(40, 0);
			assertEquals(out, 1, scrolls.size());
			assertTrue(scrolls.get(0) instanceof Element);
			assertTrue(scrolls + "", PlayerData.getLockedElements(Game.player()).contains(scrolls.get(0)));
			assertFalse(out.contains("nothing left"));
			assertGroundRestored(40, 0);
			Matcher m = roam.matcher(out);
			// Without a roam message the staff count must not change; otherwise it must grow by
			// exactly the printed number.
			assertEquals(out, m.find() ? Integer.parseInt(m.group(1)) : 0, staves() - before);
		}
	}

	@Test
	public void withEveryElementUnlockedTheScrollIsForALockedMagick()
	{
		// Everything unlockable except the magicks, plus the first magick, so every element is
		// unlocked while some magicks stay locked.
		List<Object> unlocked = new ArrayList<Object>(PlayerData.getAllUnlockable());
		unlocked.removeAll(Arrays.asList(Magick.magicksList));
		unlocked.add(Magick.magicksList[0]);
		unlock(unlocked);
		for (int i = 0; i < 10; i++)
		{
			clickNewAltar(60, 0);
			List<Object> scrolls = takeScrolls(60, 0);
			assertEquals(1, scrolls.size());
			assertTrue(scrolls.get(0) instanceof Magick);
			assertTrue(PlayerData.getLockedMagicks(Game.player()).contains(scrolls.get(0)));
		}
	}

	@Test
	public void whenAllIsUnlockedTheAltarSaysSoDropsNothingAndStillRestoresTheGround()
	{
		unlock(PlayerData.getAllUnlockable());
		String out = clickNewAltar(80, 0);
		// Both messages are expected from the same click.
		assertTrue(out, out.contains("[chat] Current world has nothing left to unlock."));
		assertTrue(out, out.contains("[chat] There's nothing left to be discovered."));
		assertTrue(takeScrolls(80, 0).isEmpty());
		assertGroundRestored(80, 0);
	}

	@Test
	public void theAltarStillRestoresTheGroundAfterTheWorldIsReloaded()
	{
		unlock(Arrays.asList(Element.Ice, Element.Steam));
		abv w = Game.world();
		Game.onServer(() -> new WorldGenerator().generateAltar(w, 100, 3, 0));
		// After the reload the world is fetched again rather than reusing w.
		Game.run("save", "reload");
		assertEquals(ModBase.magikAltar.cF, Game.world().a(100, 6, 0));
		Game.run("useon 100 6 0");
		assertGroundRestored(100, 0);
		assertEquals(1, takeScrolls(100, 0).size());
	}
}
