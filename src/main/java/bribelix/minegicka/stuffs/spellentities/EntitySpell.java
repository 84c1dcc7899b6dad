package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.io.IOException;

import unnamed.abv;
import unnamed.asu;
import unnamed.bx;
import unnamed.ch;
import unnamed.nm;

import bribelix.minegicka.spells.Spell;

/**
 * A spell entity that neither collides nor is pushed. Its spell goes to the client's copy, and a
 * loaded one removes itself.
 */
public abstract class EntitySpell extends nm implements IEntityAdditionalSpawnData
{
	public Spell spell;

	public EntitySpell(abv world)
	{
		super(world);
	}

	public void setSpell(Spell spell)
	{
		this.spell = spell;
	}

	/**
	 * The spell's caster; once it is gone the server removes this entity and null comes back.
	 */
	public nm getCaster()
	{
		nm caster = spell.getCastingEntity(q);
		if (caster == null && !q.I)
		{
			w();
		}
		return caster;
	}

	@Override
	protected void a()
	{
	}

	@Override
	protected boolean e_()
	{
		return false;
	}

	@Override
	public boolean K()
	{
		return false;
	}

	@Override
	public boolean L()
	{
		return false;
	}

	@Override
	public boolean ae()
	{
		return false;
	}

	@Override
	public asu D()
	{
		return null;
	}

	@Override
	public asu g(nm entity)
	{
		return null;
	}

	@Override
	protected void a(bx tag)
	{
		this.q.e(this);
	}

	@Override
	protected void b(bx tag)
	{
	}

	public void writeSpawnData(ByteArrayDataOutput data)
	{
		bx tag = new bx();
		if (spell != null)
		{
			spell.writeToNBT(tag);
		}
		try
		{
			ch.a(tag, data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void readSpawnData(ByteArrayDataInput data)
	{
		bx tag = new bx();
		try
		{
			tag = ch.a(data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		this.setSpell(Spell.createSpellFromNBT(tag));
	}
}
