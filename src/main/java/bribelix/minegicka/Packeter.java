/*
 * Each subclass carries one kind of message. makePacket puts a one-byte id before the bytes from
 * write and sends them on the "minegicka" channel through PacketDispatcher. makePacketer turns an
 * id back into a fresh instance, on which read and then execute can be called. One static map
 * serves both directions, so each new subclass also needs an entry in it.
 */
package bribelix.minegicka;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import unnamed.dz;
import unnamed.ue;

import bribelix.minegicka.managings.packeters.PacketerActiveStaffAbility;
import bribelix.minegicka.managings.packeters.PacketerClientCastMagick;
import bribelix.minegicka.managings.packeters.PacketerRequireData;
import bribelix.minegicka.managings.packeters.PacketerSpellBeamAt;
import bribelix.minegicka.managings.packeters.PacketerSpellLightningAt;
import bribelix.minegicka.managings.packeters.PacketerSpellStartStop;
import bribelix.minegicka.managings.packeters.PacketerUpdateData;
import bribelix.minegicka.managings.packeters.PacketerUpdateMana;
import bribelix.minegicka.managings.packeters.PacketerUpdateUnlocks;

public abstract class Packeter
{
	/**
	 * Fixed two-way map with ids 0 to 8, one class each; the builder's build() throws if a key or
	 * a class appears twice.
	 */
	static BiMap<Integer, Class<? extends Packeter>> packeterBM;
	static
	{
		ImmutableBiMap.Builder<Integer, Class<? extends Packeter>> builder = ImmutableBiMap.builder();
		builder.put(0, PacketerRequireData.class);
		builder.put(1, PacketerUpdateData.class);
		builder.put(2, PacketerUpdateMana.class);
		builder.put(3, PacketerUpdateUnlocks.class);
		builder.put(4, PacketerSpellStartStop.class);
		builder.put(5, PacketerActiveStaffAbility.class);
		builder.put(6, PacketerSpellBeamAt.class);
		builder.put(7, PacketerSpellLightningAt.class);
		builder.put(8, PacketerClientCastMagick.class);
		packeterBM = builder.build();
	}
	public static Packeter makePacketer(int id)
	{
		// An unknown id leaves clazz null, and the exception that follows is caught like any
		// newInstance failure, so the caller gets null; each subclass needs a no-argument
		// constructor.
		Class<? extends Packeter> clazz = packeterBM.get(id);
		try
		{
			return clazz.newInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public dz makePacket()
	{
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// writeByte keeps only the low 8 bits, which is enough for ids up to 8.
		out.writeByte(getPacketID());
		write(out);
		return PacketDispatcher.getPacket("minegicka", out.toByteArray());
	}
	/**
	 * A subclass missing from the map makes the inverse lookup return null, and unboxing that to
	 * int throws NullPointerException.
	 */
	public int getPacketID() {return packeterBM.inverse().get(getClass());}
	
	/**
	 * write and read must handle the same fields in the same order, or the receiving side reads
	 * misaligned bytes.
	 */
	public abstract void write(ByteArrayDataOutput out);
	public abstract void read(ByteArrayDataInput in);
	public abstract void execute(ue player, Side side);
}
