/*
 * Checks shield-type spells, which cast() finds by exact class near the player and sorts by u.
 * Shield alone raises 4 shields in an arc, or 12 in a ring with Cast Area. With Earth it raises
 * walls that block a pushed creature, break under damage and stand on the block beneath. With
 * Arcane it lays mines that go off under creatures, and with Fire it sets storms high up that hurt
 * what stands below. Each test casts at its own x.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.na;
import unnamed.nm;
import unnamed.tl;

import bribelix.minegicka.stuffs.spellentities.EntityMine;
import bribelix.minegicka.stuffs.spellentities.EntityShield;
import bribelix.minegicka.stuffs.spellentities.EntityStormSpray;
import bribelix.minegicka.stuffs.spellentities.EntityWall;

public class ShieldTest
{
	@BeforeClass
	public static void mage()
	{
		Game.mage("basicStaff");
	}

	/** Stands the player at (x + 0.5, 4, 0.5) looking along +Z, casts the elements and gives back what stands near, by x. */
	static <T extends nm> List<T> cast(int x, Class<T> c, String... elements)
	{
		Game.run("tp " + (x + 0.5) + " 4 0.5", "look 0 0");
		Game.queue(elements);
		Game.run("use", "tick 1", "release");
		List<T> found = new ArrayList<T>();
		for (nm e : Game.world().entities)
			if (e.getClass() == c && !e.M && Math.abs(e.u - x) < 10) found.add(c.cast(e));
		// Sorting by u makes index 0 and index 3 the two ends of the arc.
		found.sort(Comparator.comparingDouble(e -> e.u));
		return found;
	}

	/** Pushes the creature along z each tick for the given ticks. */
	static void walk(tl m, double speed, int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			// z is set again on the server thread before every tick, rather than once for the
			// whole walk.
			Game.onServer(() -> m.z = speed);
			Game.run("tick 1");
		}
	}

	@Test
	public void shieldsStandInAnArcInFrontOrInARingWithCastArea()
	{
		List<EntityShield> arc = cast(0, EntityShield.class, "Shield");
		assertEquals(4, arc.size());
		for (EntityShield s : arc)
		{
			// Each arc shield stands 4 from (0.5, 0.5) when measured on u and w, and w must be
			// above 3.
			assertEquals(4, Math.hypot(s.u - 0.5, s.w - 0.5), 0.01);
			assertTrue(s.w > 3);
		}

		// Cast Area is let go right after, so later casts are not ring casts.
		Game.run("keydown Cast Area");
		List<EntityShield> ring = cast(100, EntityShield.class, "Shield");
		Game.run("keyup Cast Area");
		assertEquals(12, ring.size());
		// At least one ring shield stands behind the player, below w -3.
		assertTrue(ring.stream().anyMatch(s -> s.w < -3));
	}

	@Test
	public void anEarthWallStopsACreatureAndCrumblesUnderDamage()
	{
		List<EntityWall> walls = cast(200, EntityWall.class, "Shield", "Earth");
		assertEquals(4, walls.size());
		EntityWall wall = walls.get(1);
		tl m = (tl) Game.spawn("monster", wall.u, 4, wall.w + 3);
		// The monster starts 3 past the second wall and is pushed at -0.4 for 20 ticks. It must
		// end with its E.c within 0.05 of the wall's E.f.
		walk(m, -0.4, 20);
		assertEquals(wall.E.f, m.E.c, 0.05);

		// 250 damage from na.j, and one tick, must break the wall.
		Game.onServer(() -> wall.a(na.j, 250));
		Game.run("tick 1");
		assertTrue(wall.M);

		// Each wall stands on the block under it, west and north of the origin too.
		for (int x = -203; x <= -197; x += 2)
			for (int z = 3; z <= 5; z++)
				Game.run("setblock " + x + " 4 " + z + " stone");
		List<EntityWall> raised = cast(-200, EntityWall.class, "Shield", "Earth");
		assertEquals(4, raised.size());
		for (EntityWall w : raised)
			assertEquals(5, w.v, 0);
	}

	@Test
	public void aMineGoesOffWhenACreatureIsSpawnedOnItOrWalksOntoIt()
	{
		List<EntityMine> mines = cast(300, EntityMine.class, "Shield", "Arcane");
		assertEquals(4, mines.size());
		EntityMine first = mines.get(0), last = mines.get(3);
		tl spawned = (tl) Game.spawn("monster", first.u, 4, first.w);
		// The last mine is walked onto from 1.5 away at -0.3 per tick for 10 ticks. The first mine
		// goes off from a monster spawned right on it.
		tl walking = (tl) Game.spawn("monster", last.u, 4, last.w + 1.5);
		walk(walking, -0.3, 10);
		assertTrue(first.M);
		assertTrue(spawned.health < 20);
		assertTrue(last.M);
		// The two middle mines had nothing on them and must still stand.
		assertFalse(mines.get(1).M || mines.get(2).M);
	}

	@Test
	public void aFireStormRainsFireOnTheCreatureBelow()
	{
		List<EntityStormSpray> storms = cast(400, EntityStormSpray.class, "Shield", "Fire");
		assertEquals(4, storms.size());
		// The first storm must have v 12.
		assertEquals(12, storms.get(0).v, 0.01);
		tl m = (tl) Game.spawn("monster", storms.get(0).u, 4, storms.get(0).w);
		Game.run("tick 80");
		assertTrue(m.health < 20);
	}
}
