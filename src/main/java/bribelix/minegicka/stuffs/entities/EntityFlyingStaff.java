/*
 * An oa subclass that carries an ItemStaff, moves along a jittered random vector on the server and
 * emits "portal" effects at its position on the client. The staff's cv is written to NBT under
 * "The Staff" and sent as spawn data, and on reading it is looked up again in yb.g. Any positive
 * damage calls w and, on the server with a one-in-four chance, drops a yd of the staff.
 */
package bribelix.minegicka.stuffs.entities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import unnamed.abv;
import unnamed.asz;
import unnamed.bx;
import unnamed.na;
import unnamed.oa;
import unnamed.yb;
import unnamed.yd;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class EntityFlyingStaff extends oa implements IEntityAdditionalSpawnData
{
	ItemStaff				staff;
	/**
	 * Each component is drawn from −0.5 to 0.5 before a is applied.
	 */
	asz	motion	= asz.a(ab.nextDouble() - 0.5D, ab.nextDouble() - 0.5D, ab.nextDouble() - 0.5D).a();

	public EntityFlyingStaff(abv par1World)
	{
		super(par1World);
	}

	public EntityFlyingStaff(abv par1World, ItemStaff staff)
	{
		this(par1World);
		this.staff = staff;
	}

	@Override
	protected boolean t()
	{
		return q.a(this, 128.0D) == null;
	}

	@Override
	public void l_()
	{
		super.l_();
		if (q.I)
		{
			q.a("portal", u, v + 0.7, w, 0, -1, 0);
		} else
		{
			// Above height 200 with motion.d positive, d is scaled by −1.5 (0.4 becomes −0.6) and
			// a is applied again.
			if (v >= 200 && motion.d > 0)
			{
				motion.d *= -1.5D;
				motion = motion.a();
			}
			StaticFunc.jitterVec(motion, (float) (Math.PI / 30.0D));
			// Motion is divided by 2.5 before it is passed to d, so a component of 1.0 becomes
			// 0.4.
			d(motion.c / 2.5D, motion.d / 2.5D, motion.e / 2.5D);
		}
	}

	@Override
	public boolean a(na par1DamageSource, float par2)
	{
		if (par2 > 0)
		{
			w();

			if (ab.nextInt(4) == 0 && !q.I)
			{
				StaticFunc.spawnItemAt(this, new yd(staff));
			}

			return true;
		}

		return super.a(par1DamageSource, par2);
	}

	@Override
	public void b(bx compound)
	{
		super.b(compound);
		compound.a("The Staff", staff.cv);
	}

	@Override
	public void a(bx compound)
	{
		super.a(compound);
		staff = (ItemStaff) yb.g[compound.e("The Staff")];
	}

	@Override
	public void writeSpawnData(ByteArrayDataOutput data)
	{
		// With no staff, 0 is written, and readSpawnData then takes yb.g[0].
		if (staff != null)
		{
			data.writeInt(staff.cv);
		} else data.writeInt(0);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data)
	{
		staff = (ItemStaff) yb.g[data.readInt()];
	}
}
