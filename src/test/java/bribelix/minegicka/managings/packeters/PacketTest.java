/*
 * Checks that each packeter survives its own byte form. readBack() writes one out, picks a new
 * packeter from the first byte, and lets it read the rest. The fields are then compared with what
 * was sent. Most packets are built on the server thread because they take the server's player and
 * world. The last test also runs PacketerUpdateData on the client side to show it refills the
 * shared maps.
 */
package bribelix.minegicka.managings.packeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.relauncher.Side;

import unnamed.yd;

import bribelix.minegicka.Game;
import bribelix.minegicka.ModBase;
import bribelix.minegicka.Packeter;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;
import bribelix.minegicka.stuffs.spellentities.EntityBeam;
import bribelix.minegicka.stuffs.spellentities.EntityLightning;

public class PacketTest
{
	/** Writes a packet as it goes out and reads it into the packeter its first byte names, as PacketHandler does. */
	static Packeter readBack(Packeter sent)
	{
		// c holds the packet's bytes. The first unsigned byte is the packeter id and read()
		// consumes the rest.
		ByteArrayDataInput in = ByteStreams.newDataInput(sent.makePacket().c);
		Packeter read = Packeter.makePacketer(in.readUnsignedByte());
		// Fails if the id written does not lead back to the same class.
		assertSame(sent.getClass(), read.getClass());
		read.read(in);
		return read;
	}

	@Test
	public void eachPacketIsReadBackAsItWasWritten()
	{
		Game.get();
		Game.onServer(() -> {
			PacketerUpdateMana mana = (PacketerUpdateMana) readBack(new PacketerUpdateMana(Game.player(), 0.75));
			assertEquals(0.75, mana.mana, 0);

			// Unlocked before the packet is built, so the packet carries the unlock string.
			PlayerData.unlockThing(Game.player(), Element.Fire);
			PacketerUpdateUnlocks unlocks = (PacketerUpdateUnlocks) readBack(new PacketerUpdateUnlocks(Game.player()));
			assertEquals("Player", unlocks.username);
			assertEquals(";e9;e8;e7;", unlocks.unlocks);

			Spell spell = new Spell(Arrays.asList(Element.Earth, Element.Ice), Spell.CastType.Area).setCaster(Game.player());
			PacketerSpellStartStop startStop = (PacketerSpellStartStop) readBack(new PacketerSpellStartStop(spell, false));
			assertEquals(false, startStop.start);
			// Equality of the whole spell, its elements and cast type as built.
			assertEquals(spell, startStop.spell);

			PacketerClientCastMagick cast = (PacketerClientCastMagick) readBack(new PacketerClientCastMagick(Magick.vortex, (ItemStaff) ModBase.epicStaff));
			assertSame(Magick.vortex, cast.magick);
			assertSame(ModBase.epicStaff, cast.staff);

			// A stack with 1 and 7 as its count and damage arguments. It is compared below with
			// a().
			yd stack = new yd(ModBase.arcaneStaff, 1, 7);
			PacketerActiveStaffAbility ability = (PacketerActiveStaffAbility) readBack(new PacketerActiveStaffAbility(Game.world(), stack, Game.player()));
			assertSame(Game.player(), ability.holder);
			assertTrue(stack.a(ability.stack));

			EntityBeam beam = new EntityBeam(Game.world());
			beam.toTargetVec = unnamed.asz.a(1, 2, 3);
			// Added to the world before sending, so reading back can give the same instance, as
			// assertSame checks.
			Game.world().d(beam);
			PacketerSpellBeamAt beamAt = (PacketerSpellBeamAt) readBack(new PacketerSpellBeamAt(beam));
			assertSame(beam, beamAt.beam);
			// Only e is compared. It must be 3, the last value passed to asz.a.
			assertEquals(3, beamAt.vector.e, 0);

			EntityLightning lightning = new EntityLightning(Game.world());
			lightning.targets.add(Game.player());
			// The lightning is added to the world too, and its target list must come back as the
			// same player.
			Game.world().d(lightning);
			PacketerSpellLightningAt lightningAt = (PacketerSpellLightningAt) readBack(new PacketerSpellLightningAt(lightning));
			assertSame(lightning, lightningAt.lightning);
			assertEquals(Arrays.asList(Game.player()), lightningAt.lightningAt);

			// Nothing is compared here beyond the class round trip that readBack() asserts.
			readBack(new PacketerRequireData());
		});
	}

	@Test
	public void allDataCarriesEveryPlayersManaAndUnlocksToTheClient()
	{
		Game.get();
		// Extra entries go into the shared maps before the packet is built.
		PlayerData.manaMap.put("Other", 0.5);
		PlayerData.unlockMap.put("Other", Arrays.asList(Element.Life));
		PacketerUpdateData data = (PacketerUpdateData) readBack(new PacketerUpdateData());
		// The maps are emptied before execute(), so the values found after it can only come from
		// the packet.
		PlayerData.manaMap.clear();
		PlayerData.unlockMap.clear();
		data.execute(Game.clientPlayer(), Side.CLIENT);
		assertEquals(0.5, PlayerData.manaMap.get("Other"), 0);
		assertEquals(Arrays.asList(Element.Life), PlayerData.unlockMap.get("Other"));
	}
}
