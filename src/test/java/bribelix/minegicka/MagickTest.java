/*
 * Casts each magick through the queue and cast keys with the basic staff held, then checks its
 * effect on the caster, the weather, blocks or creatures. Every scene stands at its own x, 100 or
 * more apart, so the near() searches and block checks of one cast do not see another's. cast()
 * unlocks the magick and refills mana to 1 before each cast, on the server thread. The mana checks
 * can therefore compare against a known start, and only the last test sees refusals.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.LightningBolt;
import unnamed.aqw;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.tl;
import unnamed.ue;
import unnamed.ug;

import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.stuffs.magickentities.EntityFindingOrb;

public class MagickTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
		Game.run("give epicStaff");
	}

	/** Stands the player at (x + 0.5, 4, 0.5) looking along +Z. */
	static ue at(int x)
	{
		Game.run("tp " + (x + 0.5) + " 4 0.5", "look 0 0");
		return Game.player();
	}

	static tl monster(double x, double z)
	{
		return (tl) Game.spawn("monster", x, 4, z);
	}

	static int block(int x, int y, int z)
	{
		return Game.world().a(x, y, z);
	}

	/** Queues the magick's elements with the given keys, unlocks it, fills the mana and casts it. */
	static void cast(Magick m, String... keys)
	{
		Game.queue(keys);
		// Fails early when the keys were typed in an order that does not form the magick's
		// combination. Order counts, as QueueTest shows for Fire and Arcane.
		assertEquals(m.combination, Manager.instance().queuedElements);
		Game.onServer(() ->
		{
			// The unlock and the mana write run on the server thread, before the cast key is sent.
			// Without them the cast could be refused, as the last test shows.
			PlayerData.unlockThing(Game.player(), m);
			PlayerData.setMana(Game.player(), 1);
		});
		Game.run("key Cast Magick");
	}

	static <T> List<T> near(Class<T> c, List<nm> entities, double x)
	{
		List<T> found = new ArrayList<T>();
		// The loop walks a copy of the list, so entities the game adds or removes meanwhile do not
		// disturb it. Only instances of c whose M is false and whose u lies within 20 of x are
		// kept.
		for (nm e : new ArrayList<nm>(entities))
			if (c.isInstance(e) && !e.M && Math.abs(e.u - x) < 20) found.add(c.cast(e));
		return found;
	}

	@Test
	public void magicksActOnTheCasterAndTheWeather()
	{
		ue p = at(0);
		cast(Magick.haste, "Lightning", "Arcane", "Fire");
		assertTrue(p.effects.containsKey(nh.haste.H));
		cast(Magick.invisibility, "Arcane", "Shield", "Water", "Fire", "Arcane");
		assertTrue(p.effects.containsKey(nh.invisibility.H));
		// Rain is cleared first, so that isRaining() afterwards can only come from the rain
		// magick.
		Game.world().info.raining = false;
		cast(Magick.rain, "Water", "Water", "Fire");
		assertTrue(Game.world().isRaining());
		cast(Magick.teleport, "Lightning", "Arcane", "Lightning");
		// at() leaves w at 0.5, so teleport must have added 6.
		assertEquals(6.5, p.w, 0.01);
	}

	@Test
	public void magicksActOnBlocks()
	{
		at(100);
		Game.run("setblock 100 5 4 cobblestone");
		cast(Magick.explosion, "Fire", "Fire", "Water", "Fire", "Arcane");
		assertEquals(0, block(100, 5, 4));

		at(200);
		Game.run("setblock 202 6 3 leaves");
		cast(Magick.deleaf, "Fire", "Arcane");
		assertEquals(0, block(202, 6, 3));
		// cast() set mana to 1 just before, so reading 0.65 means deleaf cost 0.35.
		assertEquals(0.65, PlayerData.getMana(Game.player()), 1e-3);

		at(300);
		Game.run("setblock 302 4 2 sapling");
		cast(Magick.growth, "Life", "Earth", "Water", "Earth", "Life");
		// Growth turns the sapling at (302, 4, 2) into a log and puts tall grass at (301, 4, 1).
		assertEquals(aqw.tallGrass.cF, block(301, 4, 1));
		assertEquals(aqw.log.cF, block(302, 4, 2));

		at(500);
		cast(Magick.massExplosion, "Fire", "Lightning", "Fire", "Arcane", "Fire");
		int broken = 0;
		// Counts columns in a 21 by 21 square around x 500 whose block at y 3 is no longer grass.
		for (int x = 490; x <= 510; x++)
			for (int z = -10; z <= 10; z++)
				if (block(x, 3, z) != aqw.grass.cF) broken++;
		assertTrue(broken > 0);

		at(600);
		// Slot 2 holds the epicStaff given in mage(), after the book in 0 and the basic staff in
		// 1. Defuse is cast while it is held, and slot 1 is held again for the casts that follow.
		Game.run("hold 2");
		nm tnt = Game.spawn("PrimedTnt", 602.5, 4, 2.5);
		cast(Magick.defuse, "Water", "Shield", "Water");
		Game.run("hold 1");
		assertTrue(tnt.M);
		assertEquals(aqw.ar.cF, block(602, 4, 2));

		at(400);
		Game.run("setblock 400 5 8 stone");
		cast(Magick.vortex, "Water", "Cold", "Arcane", "Water", "Cold", "Shield", "Water", "Cold");
		// The vortex gets 60 ticks before the stone at (400, 5, 8) is checked.
		Game.run("tick 60");
		assertEquals(0, block(400, 5, 8));
	}

	@Test
	public void magicksActOnCreatures()
	{
		at(1000);
		// Only a's target is checked. The second monster, on the other side of the caster, is
		// another creature in reach of the confuse.
		tl a = monster(1003.5, 3.5);
		monster(997.5, 3.5);
		cast(Magick.confuse, "Arcane", "Shield", "Lightning");
		assertNotNull(a.target);

		at(1100);
		monster(1100.5, 8.5);
		cast(Magick.arrowRampage, "Arcane", "Shield", "Water", "Cold", "Earth");
		assertEquals(2, near(ug.class, Game.world().entities, 1100).size());

		at(1200);
		tl struck = monster(1200.5, 6.5);
		cast(Magick.thunderbolt, "Water", "Fire", "Lightning", "Arcane", "Lightning");
		assertTrue(struck.health < 20);

		at(1400);
		tl pulled = monster(1400.5, 12.5);
		cast(Magick.tractorPull, "Earth", "Arcane");
		// The monster started at w 12.5 and must be pulled below 11.
		assertTrue(pulled.w < 11);

		at(1500);
		tl shot = monster(1500.5, 4.5);
		cast(Magick.shoot, "Life", "Water", "Fire", "Water", "Fire");
		assertTrue(shot.w > 5);

		at(1700);
		tl slow = monster(1703.5, 3.5);
		nm shield = Game.spawn("Shield", 1697.5, 4, 3.5);
		Game.onServer(() ->
		{
			// Two effects go on the monster on the server thread, so that nullify has something to
			// clear besides the shield.
			slow.c(new ni(nh.d.H, 600));
			slow.c(new ni(nh.n.H, 600));
		});
		cast(Magick.nullify, "Arcane", "Shield");
		assertTrue(shield.M);
		assertTrue(slow.effects.isEmpty());

		at(1800);
		monster(1803.5, 3.5);
		cast(Magick.findingOrb, "Arcane", "Water", "Fire", "Shield", "Water", "Fire", "Fire");
		// The finding orb is looked for in the client world, not the server world.
		assertFalse(near(EntityFindingOrb.class, Game.clientWorld().entities, 1800).isEmpty());
		assertEquals(0.65, PlayerData.getMana(Game.player()), 1e-3);

		at(1300);
		monster(1305.5, 5.5);
		cast(Magick.uberThunder, "Water", "Fire", "Water", "Fire", "Lightning", "Arcane", "Lightning");
		assertEquals(1, near(LightningBolt.class, Game.world().entities, 1300).size());

		at(1900);
		monster(1900.5, 5.5);
		cast(Magick.thunderbolt, "Water", "Fire", "Lightning", "Arcane", "Lightning");
		assertEquals(1, near(LightningBolt.class, Game.world().entities, 1900).size());
		// The second thunderbolt costs 0.35 of the full 1 as well, and it adds exactly one bolt
		// near 1900.
		assertEquals(0.65, PlayerData.getMana(Game.player()), 1e-3);

		at(1600);
		tl hurt = monster(1600.5, 6.5);
		Game.onServer(() ->
		{
			hurt.health = 4;
			Game.player().health = 20;
		});
		cast(Magick.balanceHealth, "Life", "Life", "Shield", "Life", "Life");
		// Balance health evens out the two health values: (4 + 20) / 2 = 12.
		assertEquals(12, hurt.health, 0.01);
	}

	@Test
	public void transportalTakesTheCasterAndTheCreaturesNearToTheNetherAndBack()
	{
		at(2000);
		tl m = monster(2002.5, 2.5);
		cast(Magick.transportal, "Earth", "Arcane", "Arcane", "Earth", "Shield");
		// The dimension of the player and of the monster are read between the two casts. The first
		// cast moves both to -1, and the second brings the player back to 0.
		int caster = Game.player().q.t.i, creature = m.q.t.i;
		cast(Magick.transportal, "Earth", "Arcane", "Arcane", "Earth", "Shield");
		assertEquals(-1, caster);
		assertEquals(0, Game.player().q.t.i);
		assertEquals(-1, creature);
	}

	@Test
	public void aLockedMagickOrTooLittleManaIsRefused()
	{
		ue p = at(3000);
		Game.queue("Lightning", "Arcane", "Lightning");
		Game.onServer(() ->
		{
			// The unlocked list is copied, stripped of teleport and written back, so only that
			// magick is locked.
			List<Object> unlocked = new ArrayList<Object>(PlayerData.getUnlocked(p));
			unlocked.remove(Magick.teleport);
			PlayerData.setUnlocked(p, unlocked);
		});
		Game.run("key Cast Magick");
		// A refused cast leaves w at 0.5.
		assertEquals(0.5, p.w, 0.01);

		Game.onServer(() ->
		{
			PlayerData.unlockThing(p, Magick.teleport);
			// 0.3 is below the 0.35 that these magicks were seen to cost, so the cast is refused
			// with a chat message and the player does not move.
			PlayerData.setMana(p, 0.3);
		});
		assertTrue(Game.run("key Cast Magick").contains("[chat] Not sufficient mana"));
		assertEquals(0.5, p.w, 0.01);
	}
}
