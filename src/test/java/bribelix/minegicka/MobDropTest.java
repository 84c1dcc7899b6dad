/*
 * Checks the magik dust drop on monsters. The first test kills 400 monsters with player attacks
 * and counts the dust item entities lying around the player. The second test posts
 * LivingDropsEvent directly for kills that must not drop: an animal killed by the player, a
 * monster killed by an animal, and a monster killed by na.j. Every one of these must leave the
 * drops list empty.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import unnamed.na;
import unnamed.nm;
import unnamed.sr;

public class MobDropTest
{
	@Test
	public void monstersKilledByThePlayerNowAndThenDropMagikDust()
	{
		StringBuilder attacks = new StringBuilder();
		// All ids are collected first, so no attack runs until all 400 monsters are spawned at one
		// spot.
		for (int i = 0; i < 400; i++)
			attacks.append(Game.spawn("monster", 20.5, 4, 20.5).k).append(' ');
		for (String id : attacks.toString().trim().split(" "))
			Game.run("attack " + id + " 20");
		int dust = 0;
		for (sr item : Game.world().a(sr.class, Game.player().E.b(40, 10, 40)))
			if (item.d().b() == ModBase.magikDust) dust++;
		// One kill in 50 drops: none in 400 would happen about once in 3000 runs.
		assertTrue(dust > 0 && dust < 40);
	}

	@Test
	public void onlyMonstersKilledByAPlayerDrop()
	{
		nm animal = Game.spawn("animal", 30.5, 4, 30.5);
		nm monster = Game.spawn("monster", 30.5, 4, 32.5);
		// Three hundred rounds of each case: at the 1 in 50 rate seen above, a wrongly allowed
		// drop would go unseen only with odds of about 0.98^300 ≈ 0.002.
		for (int i = 0; i < 300; i++)
		{
			ArrayList<sr> drops = new ArrayList<sr>();
			MinecraftForge.EVENT_BUS.post(new LivingDropsEvent((unnamed.oe) animal, na.a(Game.player()), drops));
			MinecraftForge.EVENT_BUS.post(new LivingDropsEvent((unnamed.oe) monster, na.a((unnamed.oe) animal), drops));
			MinecraftForge.EVENT_BUS.post(new LivingDropsEvent((unnamed.oe) monster, na.j, drops));
			assertEquals(0, drops.size());
		}
	}
}
