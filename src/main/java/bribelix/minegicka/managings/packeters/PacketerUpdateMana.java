/*
 * Carries a single mana double. On whichever side receives it, PlayerData.onManaChangeNotified is
 * given that value and the receiving player.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import unnamed.ue;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.core.PlayerData;

public class PacketerUpdateMana extends Packeter
{
	double mana;

	public PacketerUpdateMana()
	{

	}

	public PacketerUpdateMana(ue player, double value)
	{
		// Only the value is stored. The player argument is not kept or sent.
		mana = value;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		out.writeDouble(mana);
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		mana = in.readDouble();
	}

	@Override
	public void execute(ue player, Side side)
	{
		// No side check is made here, so both sides pass the value to PlayerData.
		PlayerData.onManaChangeNotified(player, mana);
	}

}
