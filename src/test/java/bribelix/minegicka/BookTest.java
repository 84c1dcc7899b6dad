/*
 * Tests the magik book screen. open() clears the inventory, gives and uses the book, and returns
 * the client's current screen as a GuiMagikBook. The tests press its buttons by label through
 * Game.run, then check the section, page, magick listing, option fields and the graphic config
 * file.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.ue;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.stuffs.ui.BookSection;
import bribelix.minegicka.stuffs.ui.GuiMagikBook;

public class BookTest
{
	static GuiMagikBook open()
	{
		// Clearing every slot puts the given book in slot 0, which hold 0 then selects.
		Arrays.fill(Game.player().bn.a, null);
		String out = Game.run("close", "give magikBook", "hold 0", "use", "screen");
		assertTrue(out, out.contains("screen GuiMagikBook"));
		return (GuiMagikBook) Game.get().client.n;
	}

	static String graphicConfig() throws Exception
	{
		return new String(Files.readAllBytes(new File(Game.folder(), "config/minegickaGraphic.cfg").toPath()));
	}

	@Test
	public void theBookOpensOnTheIntroAndItsTabsAndPageButtonsTurnThePages()
	{
		GuiMagikBook book = open();
		assertEquals(BookSection.intro, book.currentSection);
		// Page- on the first page stays at 0; then two Page+ and one Page- end on page 1.
		Game.run("click Page-");
		assertEquals(0, book.page);
		Game.run("click Page+", "click Page+", "click Page-");
		assertEquals(1, book.page);
		// Each tab name is a key of BookSection.sectionsList, and every switch must reset the page
		// to 0.
		for (String section : new String[] { "Basics", "Items", "Blocks", "Staves", "Spells", "Magicks", "Options", "Intro" })
		{
			Game.run("click Sect" + section);
			assertEquals(BookSection.sectionsList.get(section), book.currentSection);
			assertEquals(0, book.page);
		}
	}

	@Test
	public void pagePlusStopsAtTheLastPageHoweverOftenTheBookWasOpened()
	{
		// The book is opened twice, so the page limit must not grow with each opening.
		open();
		GuiMagikBook book = open();
		for (int i = 0; i < 6; i++)
			Game.run("click Page+");
		// Six presses stop on page 3 of the intro; three presses in Basics stop at page 2.
		assertEquals(3, book.page);
		Game.run("click SectBasics", "click Page+", "click Page+", "click Page+");
		assertEquals(2, book.page);
	}

	@Test
	public void magicksListsTheUnlockedOnesFirstThenTheLocked() throws Exception
	{
		ue p = Game.player();
		// Magicks 5 and 2 are unlocked in that order, yet the listing must show 2 before 5.
		Game.onServer(() -> PlayerData.setUnlocked(p, new ArrayList<Object>(Arrays.asList(Element.Ice, Element.Steam, Magick.magicksList[5], Magick.magicksList[2]))));
		open();
		Game.run("click SectMagicks");
		// The listing is read by reflection from the section's runtime class.
		Field field = BookSection.magicks.getClass().getDeclaredField("magicks");
		field.setAccessible(true);
		List<?> listed = (List<?>) field.get(BookSection.magicks);
		List<Object> all = new ArrayList<Object>(PlayerData.getAllUnlockable());
		all.retainAll(Arrays.asList(Magick.magicksList));
		assertEquals(all.size(), listed.size());
		assertEquals(Arrays.asList(Magick.magicksList[2], Magick.magicksList[5]), listed.subList(0, 2));
		assertEquals(PlayerData.getLockedMagicks(p), listed.subList(2, listed.size()));
		// Ten magicks per page, rounded up: 23 magicks, for example, give (23 + 9) / 10 = 3 pages.
		assertEquals((all.size() + 9) / 10, BookSection.magicks.pages.size());
	}

	@Test
	public void optionsToggleTheHudSettingsAndTheQualitiesAreWrittenOnClose() throws Exception
	{
		open();
		String out = Game.run("click SectOptions", "screen");
		assertTrue(out, out.contains("[Hud corner: Bot. Right]"));
		assertTrue(out, out.contains("[Beam quality: 1]"));
		// Ice quality is clicked twice before its expected value of 0.
		out = Game.run("click Hud corner", "click Enable hud", "click Use spell keys", "click Blur elements", "click Beam quality", "click Lightning quality",
				"click Ice quality", "click Ice quality", "screen");
		assertEquals(0, Manager.guiPosition);
		assertFalse(Manager.enableHud || Manager.enableSpellKey || Manager.blurElements);
		assertTrue(out, out.toLowerCase().contains("[hud corner: top left]"));
		assertTrue(out, out.contains("[Enable hud: no]") && out.contains("[Use spell keys: no]") && out.contains("[Blur elements: no]"));
		assertTrue(out, out.contains("[Beam quality: 2]") && out.contains("[Lightning quality: 2]") && out.contains("[Ice quality: 0]"));
		// Until the book closes the file still holds beam quality 1; the new qualities are
		// expected only after close.
		assertTrue(graphicConfig().contains("Beam\\ quality=1"));
		Game.run("close");
		String config = graphicConfig();
		assertTrue(config, config.contains("Beam\\ quality=2") && config.contains("Lightning\\ quality=2") && config.contains("Ice\\ quality=0"));
	}

	@Test
	public void buttonsConfigurationOpensTheControlsScreenAndDoneComesBack()
	{
		GuiMagikBook book = open();
		String out = Game.run("click SectOptions", "click Buttons configuration", "screen");
		// The screen output must name auv and list key bindings such as Spell Fire on L.
		assertTrue(out, out.contains("screen auv"));
		assertTrue(out, out.contains("[Spell Fire: L]") && out.contains("[Cast Magick: F]"));
		Game.run("click Done");
		// Done must return to the very same book object.
		assertEquals(book, Game.get().client.n);
	}

	@Test
	public void theTooltipShowsThePlayersMana()
	{
		ue p = Game.player();
		// A mana of 0.25 must show as 2500 of 10000.
		Game.onServer(() -> PlayerData.setMana(p, 0.25));
		Arrays.fill(p.bn.a, null);
		String out = Game.run("give magikBook", "hold 0", "tooltip");
		assertTrue(out, out.contains("Your mana: 2500/10000"));
	}
}
