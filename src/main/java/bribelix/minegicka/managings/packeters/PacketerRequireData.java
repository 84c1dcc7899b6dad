/*
 * Has no payload. When it reaches the server, it replies to the sending player with a
 * PacketerUpdateData packet carrying the full mana and unlock data.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import unnamed.ue;

import bribelix.minegicka.Packeter;

public class PacketerRequireData extends Packeter
{

	@Override
	public void write(ByteArrayDataOutput out)
	{
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
	}

	@Override
	public void execute(ue player, Side side)
	{
		// On the client the request is ignored.
		if(side == Side.SERVER)
		{
			// A fresh PacketerUpdateData is built per request, so each reply serialises the data
			// as it is at that moment.
			PacketDispatcher.sendPacketToPlayer(new PacketerUpdateData().makePacket(), (Player)player);
		}
	}
}
