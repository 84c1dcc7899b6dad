/*
 * Asks for a staff's active ability to run. write sends two lookup ints for the world and holder,
 * then three ints from the stack. read resolves the world and holder through the server and builds
 * a new stack from the three ints. execute calls ItemStaff.activeAbility only if the receiving
 * player is the holder and the held item's d matches the sent stack's d.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import unnamed.abv;
import unnamed.oe;
import unnamed.ue;
import unnamed.yd;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class PacketerActiveStaffAbility extends Packeter
{
	abv world;
	yd stack;
	oe holder;

	/**
	 * The no-arg constructor leaves every field null; read must fill them before execute runs.
	 */
	public PacketerActiveStaffAbility()
	{

	}

	public PacketerActiveStaffAbility(abv worldIn, yd stackIn, oe caster)
	{
		this.world = worldIn;
		this.stack = stackIn;
		this.holder = caster;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// The write order must match the read order exactly, since the stream has no field
		// markers.
		out.writeInt(world.t.i);
		out.writeInt(holder.k);
		out.writeInt(stack.d);
		out.writeInt(stack.b);
		out.writeInt(stack.k());
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		// The world comes from the running server instance, so read only works where a server
		// exists.
		world = FMLCommonHandler.instance().getMinecraftServerInstance().a(in.readInt());
		holder = (oe) world.a(in.readInt());
		// The three ints go to the constructor in the same order write emitted them.
		stack = new yd(in.readInt(), in.readInt(), in.readInt());
	}

	@Override
	public void execute(ue player, Side side)
	{
		yd held = player.bx();
		// holder == player compares references, so the ability fires only when the sender's own
		// entity receives the packet and still holds a matching item.
		if(holder == player && held != null && held.d == stack.d && stack.b() instanceof ItemStaff)
			((ItemStaff)stack.b()).activeAbility(world, stack, holder);
	}

}
