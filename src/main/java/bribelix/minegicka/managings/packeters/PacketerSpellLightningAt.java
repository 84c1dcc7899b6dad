/*
 * Syncs the target list of an EntityLightning. write sends two lookup ints, a count, and one int
 * from each target. read resolves the lightning and each target in a world chosen by the current
 * thread's side. execute replaces the lightning's targets with the resolved list.
 */
package bribelix.minegicka.managings.packeters;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.nm;
import unnamed.oe;
import unnamed.ue;

import bribelix.minegicka.Packeter;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.stuffs.spellentities.EntityLightning;

public class PacketerSpellLightningAt extends Packeter
{
	EntityLightning lightning;
	List<oe> lightningAt;

	public PacketerSpellLightningAt()
	{

	}

	public PacketerSpellLightningAt(EntityLightning entity)
	{
		lightning = entity;
	}

	@Override
	public void write(ByteArrayDataOutput out)
	{
		// The order is world value, entity value, count, then the targets; read consumes them in
		// that sequence.
		out.writeInt(lightning.q.t.i);
		out.writeInt(lightning.k);
		// The size prefix lets read know how many target ints follow. An empty list sends only a
		// zero.
		out.writeInt(lightning.targets.size());
		for(nm e : lightning.targets)
		{
			out.writeInt(e.k);
		}
	}

	@Override
	public void read(ByteArrayDataInput in)
	{
		int dimension = in.readInt();
		abv world;
		// The client uses its own loaded world; the server looks up the sent dimension.
		if(StaticFunc.isClientThreading())
			world = Manager.instance().mc.f;
		else
			world = FMLCommonHandler.instance().getMinecraftServerInstance().a(dimension);
		lightning = (EntityLightning) world.a(in.readInt());
		int listSize = in.readInt();
		// A new list is built on every read, so entries from earlier packets never carry over.
		lightningAt = new ArrayList<oe>();
		for(int i = 0; i < listSize; i++)
		{
			// Each target is resolved in the same world as the lightning, and the sent order is
			// kept.
			lightningAt.add((oe) world.a(in.readInt()));
		}
	}

	@Override
	public void execute(ue player, Side side)
	{
		if(lightning != null)
		{
			// Clearing before addAll makes the received list a full replacement, not a merge.
			lightning.targets.clear();
			lightning.targets.addAll(lightningAt);
		}
	}

}
