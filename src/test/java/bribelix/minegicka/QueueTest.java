/*
 * Checks the element queue through the status command and the rules for finding a magick by its
 * combination. Manager's queue is shared across the whole JVM, so it is emptied before each test
 * and between cases. Game.queue switches creative mode on only while typing, so a key typed with
 * creative off shows the locked case.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.magicks.Magick;

public class QueueTest
{
	@BeforeClass
	public static void book()
	{
		Game.run("give magikBook");
	}

	@Before
	public void emptyQueue()
	{
		// Also called between cases in keysFollowTheQueueRules, because each case expects to start
		// from an empty queue.
		Manager.instance().queuedElements.clear();
	}

	static String queued(String... elements)
	{
		Game.queue(elements);
		String status = Game.run("status");
		int from = status.indexOf("queued [");
		// "queued " is 7 characters long, so the substring starts at the bracket and runs to the
		// line end. For example, "queued [Fire]\n" gives "[Fire]".
		return status.substring(from + 7, status.indexOf('\n', from));
	}

	@Test
	public void aLockedElementIsRefusedUnlessInCreativeMode()
	{
		Game.run("creative off", "key Spell Fire");
		assertEquals("[]", queued());
		assertEquals("[Fire]", queued("Fire"));
		// The magik book in slot 0 is dropped. Earth, typed even in creative mode, is then not
		// queued until the book is picked up again.
		Game.run("hold 0", "key Drop", "tick 5");
		assertEquals("[Fire]", queued("Earth"));
		Game.run("pickup");
		assertEquals("[Fire, Earth]", queued("Earth"));
	}

	@Test
	public void keysFollowTheQueueRules()
	{
		// Water and Cold give Ice, and Fire and Water give Steam. Two Shields leave nothing, and a
		// sixth Fire is not added past five. The other cases show the orders that keep only some
		// of the typed elements.
		assertEquals("[Ice]", queued("Water", "Cold"));
		emptyQueue();
		assertEquals("[Steam]", queued("Fire", "Water"));
		emptyQueue();
		assertEquals("[Water, Water]", queued("Water", "Cold", "Water", "Fire"));
		emptyQueue();
		assertEquals("[Water, Shield, Ice]", queued("Water", "Shield", "Water", "Cold"));
		emptyQueue();
		assertEquals("[]", queued("Shield", "Shield"));
		emptyQueue();
		assertEquals("[Water]", queued("Water", "Earth", "Lightning"));
		emptyQueue();
		assertEquals("[Fire, Fire, Fire, Fire, Fire]", queued("Fire", "Fire", "Fire", "Fire", "Fire", "Fire"));
	}

	@Test
	public void aMagickIsFoundByItsElementsInOrder()
	{
		for (Magick m : Magick.magicksList)
			if (m != null)
				assertEquals(m, Magick.combinationsMap.get(Arrays.asList(m.combination.toArray())));
		assertEquals(20, Magick.combinationsMap.size());
		assertEquals(Magick.deleaf, Magick.combinationsMap.get(Arrays.asList(Element.Fire, Element.Arcane)));
		// Reversing deleaf's Fire, Arcane finds nothing, so the lookup depends on order.
		assertNull(Magick.combinationsMap.get(Arrays.asList(Element.Arcane, Element.Fire)));
	}
}
