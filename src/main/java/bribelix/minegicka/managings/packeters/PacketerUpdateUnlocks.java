/*
 * Sends one player's unlock list as a string together with that player's bu name. The receiver
 * hands both strings to PlayerData.onUnlocksChangeNotified.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import unnamed.ue;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.core.PlayerData;

public class PacketerUpdateUnlocks extends Packeter
{
	String username;
	String unlocks;

	public PacketerUpdateUnlocks()
	{

	}

	public PacketerUpdateUnlocks(ue player)
	{
		// The unlock list is turned into a string at construction, so later changes are not
		// included.
		username = player.bu;
		unlocks = PlayerData.unlocksListToString(PlayerData.getUnlocked(player));
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// writeUTF uses a two-byte length prefix, which is what readUTF expects.
		out.writeUTF(username);
		out.writeUTF(unlocks);
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		username = in.readUTF();
		unlocks = in.readUTF();
	}

	@Override
	public void execute(ue player, Side side)
	{
		// The update is keyed by the username inside the packet, not by the player who received
		// it.
		PlayerData.onUnlocksChangeNotified(username, unlocks);
	}

}
