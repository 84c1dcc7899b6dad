package bribelix.minegicka.stuffs.spellentities;

import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.spells.Spell;

public class EntityBeamArea extends EntitySpell
{
	public List<nm> targets = new ArrayList<nm>();
	public boolean struck;
	// Ticks the beams stay for the render after the strike.
	public int life = 10;

	public EntityBeamArea(abv world)
	{
		super(world);
	}

	public void setSpell(Spell spell)
	{
		// Nova stones lend their spell only for the cast and restore it right after, so the beam
		// keeps a copy.
		this.spell = new Spell(spell.spellElements, spell.castType).setCastedFrom(spell.castedFrom);
		this.spell.power = spell.power;
		this.spell.casterID = spell.casterID;
		this.spell.dimension = spell.dimension;
	}

	public void setAtCaster(nm entity)
	{
		b(entity.u, entity.v, entity.w);
	}

	@Override
	public void l_()
	{
		super.l_();

		if (M)
		{
			return;
		}
		// Both sides pick the targets, the server to strike them and the client to draw them.
		if (!struck)
		{
			struck = true;
			strike();
		}
		if (--life <= 0)
		{
			w();
		}
	}

	public void strike()
	{
		// Example: power 1 reaches 6 blocks, power 3 reaches 10.
		double radius = 4.0D + 2.0D * spell.power;
		nm caster = spell.getCastingEntity(q);
		List<oe> list = q.a(oe.class, E.b(radius, radius, radius));
		for (oe target : list)
		{
			if (target != caster && e(target) <= radius * radius && StaticFunc.canEntitiesSeeEachOther(this, target))
			{
				targets.add(target);
				if (!q.I)
				{
					EntityBeam.applySpellTo(spell, target, caster);
				}
			}
		}
	}
}
