/*
 * Bulk transfer of the static mana and unlock maps held by PlayerData. write serialises each map
 * into its own NBT compound and sends the two back to back. read keeps both compounds, and execute
 * loads them into PlayerData only on the client.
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
import bribelix.minegicka.core.PlayerData;

public class PacketerUpdateData extends Packeter
{
	bx manaTag;
	bx unlockTag;

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// Any IOException stops the rest of the writes, so the unlock compound may be missing.
		bx tag = new bx();
		try
		{
			PlayerData.manaMapToNBT(tag);
			ch.a(tag, out);
			// A fresh compound keeps the unlock data separate from the mana entries already
			// written.
			tag = new bx();
			PlayerData.unlockMapToNBT(tag);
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
		try
		{
			// The compounds must be read in write order: mana first, then unlocks.
			manaTag = ch.a(in);
			unlockTag = ch.a(in);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void execute(ue player, Side side)
	{
		// Only clients apply the maps. On the server the packet is a no-op.
		if(side == Side.CLIENT)
		{
			PlayerData.nbtToManaMap(manaTag);
			PlayerData.nbtToUnlockMap(unlockTag);
		}
	}

}
