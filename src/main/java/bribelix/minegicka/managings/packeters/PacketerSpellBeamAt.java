/*
 * Syncs the target vector of an EntityBeam. write sends two lookup ints and the three vector
 * components. read resolves the beam in a world chosen by the current thread's side. execute
 * overwrites the beam's toTargetVec.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import unnamed.abv;
import unnamed.asz;
import unnamed.ue;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.stuffs.spellentities.EntityBeam;

public class PacketerSpellBeamAt extends Packeter
{
	EntityBeam beam;
	asz vector;

	public PacketerSpellBeamAt()
	{

	}

	public PacketerSpellBeamAt(EntityBeam entity)
	{
		beam = entity;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// The int order and the three doubles must stay aligned with read.
		out.writeInt(beam.q.t.i);
		out.writeInt(beam.k);
		// A missing vector is sent as three zeros, so the receiver gets a zero vector and not a
		// null one.
		if(beam.toTargetVec != null)
		{
			out.writeDouble(beam.toTargetVec.c);
			out.writeDouble(beam.toTargetVec.d);
			out.writeDouble(beam.toTargetVec.e);
		}
		else
		{
			out.writeDouble(0);
			out.writeDouble(0);
			out.writeDouble(0);
		}
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		// The dimension is always consumed to keep the stream aligned, even when the client branch
		// ignores it.
		int dimension = in.readInt();
		abv world;
		// On the client the single loaded world is used, whatever dimension was sent.
		if(StaticFunc.isClientThreading())
			world = Manager.instance().mc.f;
		else
			world = FMLCommonHandler.instance().getMinecraftServerInstance().a(dimension);
		// A null lookup result casts to null, and execute then does nothing.
		beam = (EntityBeam) world.a(in.readInt());
		vector = asz.a(in.readDouble(), in.readDouble(), in.readDouble());
	}

	@Override
	public void execute(ue player, Side side)
	{
		if(beam != null)
		{
			// The vector built in read replaces the beam's target outright.
			beam.toTargetVec = vector;
		}
	}

}
