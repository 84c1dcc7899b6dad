/*
 * Tells the other side to start or stop a spell. write sends a start flag followed by the spell
 * serialised to NBT, and read reverses this through Spell.createSpellFromNBT. execute binds the
 * spell to the receiving player and hands it to Manager.startStopSpell.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.bx;
import unnamed.ch;
import unnamed.ue;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.spells.Spell;

public class PacketerSpellStartStop extends Packeter
{

	Spell spell;
	boolean start;

	public PacketerSpellStartStop()
	{

	}

	public PacketerSpellStartStop(Spell spellToSend, boolean startIt)
	{
		start = startIt;
		spell = spellToSend;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// The boolean is written before the NBT so read can take it first.
		out.writeBoolean(start);

		bx tag = new bx();
		spell.writeToNBT(tag);
		try
		{
			// An IOException is only printed, so the packet may go out with an incomplete payload.
			ch.a(tag, out);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		start = in.readBoolean();

		bx tag = new bx();
		try
		{
			// If reading fails, tag keeps the empty compound created above, and the spell is built
			// from that.
			tag = ch.a(in);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		spell = Spell.createSpellFromNBT(tag);
	}

	@Override
	public void execute(ue player, Side side)
	{
		// The caster recorded in the packet is always replaced with the receiving player.
		spell.setCaster(player);
		// On start the spell is rebuilt from only its elements and cast type. Staff and hat then
		// come from the receiving player's current bx() and n(1), so the sent staff and hat matter
		// only when stopping.
		if(start)
			spell = new Spell(spell.spellElements, spell.castType).setCaster(player).setCastedFrom(player.bx()).setCasterHat(player.n(1));
		Manager.instance().startStopSpell(spell, start);
	}

}
