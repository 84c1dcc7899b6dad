/*
 * Sends a magick cast from client to server as two ids. On the server, read maps them back to a
 * Magick from magicksList and an item from yb.g. execute casts through Manager only if the player
 * currently holds that same staff item.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import unnamed.ue;
import unnamed.yb;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class PacketerClientCastMagick extends Packeter
{
	Magick magick;
	ItemStaff staff;

	public PacketerClientCastMagick()
	{

	}

	public PacketerClientCastMagick(Magick spellMagick, ItemStaff castStaff)
	{
		magick = spellMagick;
		staff = castStaff;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		out.writeInt(magick.id);
		out.writeInt(staff.cv);
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		// Both ids index arrays directly, so an id outside either array's bounds throws during
		// read.
		magick = Magick.magicksList[in.readInt()];
		yb item = yb.g[in.readInt()];
		// Any item that is not an ItemStaff becomes null here.
		staff = (ItemStaff) (item instanceof ItemStaff ? item : null);
	}

	@Override
	public void execute(ue player, Side side)
	{
		// Casting runs only on the server and only when the held item's b() is the very instance
		// that was sent.
		if(side == Side.SERVER && player.bx() != null && player.bx().b() == staff)
			Manager.instance().castMagick(magick, player, staff, side);
	}

}
