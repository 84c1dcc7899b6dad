package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.abv;
import unnamed.asz;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.managings.packeters.PacketerSpellLightningAt;
import bribelix.minegicka.spells.Spell;

public class EntityLightning extends EntitySpell
{
	public static double jumpRange = 4.0D;

	public List<oe> targets = new ArrayList<oe>();
	public Map<nm, Integer> targetsJumpIndex = new HashMap<nm, Integer>();
	public Map<Integer, List<nm>> targetsJumpLists = new HashMap<Integer, List<nm>>();
	public Map<nm, List<asz>> grips = new HashMap<nm, List<asz>>();
	public int hitCooldown;

	public EntityLightning(abv world)
	{
		super(world);
	}

	@Override
	public void l_()
	{
		super.l_();

		if (M)
		{
			return;
		}
		nm caster = getCaster();
		if (caster == null)
		{
			return;
		}
		b(caster.u, caster.v, caster.w);
		if (q.I)
		{
			rebuildJumps();
			return;
		}

		double reach = getRange() + jumpRange * spell.getElementCount(Element.Lightning);
		List<oe> candidates = q.a(oe.class, caster.E.b(reach, reach, reach));
		candidates.remove(caster);
		List<oe> struck = chain(firstJump(caster, candidates), candidates);
		if (!StaticFunc.listEqual(idsOf(struck), idsOf(targets)))
		{
			targets.clear();
			targets.addAll(struck);
			PacketDispatcher.sendPacketToAllPlayers(new PacketerSpellLightningAt(this).makePacket());
		}

		// Every target is struck once every 10 ticks, as the sprays' hits are spaced by hurt
		// resistance; wet ones take the lightning part twice.
		if (hitCooldown > 0)
		{
			hitCooldown--;
		}
		if (hitCooldown <= 0 && !struck.isEmpty())
		{
			for (oe target : struck)
			{
				EntityBeam.applySpellTo(spell, target, caster);
			}
			hitCooldown = 10;
		}
	}

	public double getRange()
	{
		// 8 blocks per power, as the magicks reach.
		return 8.0D * spell.power;
	}

	/**
	 * Force strikes the nearest candidate in front of the caster, area every candidate around it.
	 */
	public List<oe> firstJump(nm caster, List<oe> candidates)
	{
		double range = getRange();
		asz eyes = asz.a(caster.u, caster.v + caster.f(), caster.w);
		asz look = caster.Z();
		List<oe> first = new ArrayList<oe>();
		oe nearest = null;
		for (oe target : candidates)
		{
			if (caster.e(target) <= range * range && StaticFunc.canEntitiesSeeEachOther(caster, target))
			{
				if (spell.castType == Spell.CastType.Area)
				{
					first.add(target);
				}
				else if (look.b(eyes.a(StaticFunc.getEntityMidBodyVec(target))) > 0 && (nearest == null || caster.e(target) < caster.e(nearest)))
				{
					nearest = target;
				}
			}
		}
		if (nearest != null)
		{
			first.add(nearest);
		}
		return first;
	}

	/**
	 * Fills the jump maps from the first jump, each Lightning reaching once more from every target
	 * of the last jump to its nearest candidate not yet struck, and returns all struck.
	 */
	public List<oe> chain(List<oe> first, List<oe> candidates)
	{
		targetsJumpIndex.clear();
		targetsJumpLists.clear();
		List<oe> struck = new ArrayList<oe>();
		List<oe> jump = first;
		int lightn = spell.getElementCount(Element.Lightning);
		for (int i = 0; i <= lightn && !jump.isEmpty(); i++)
		{
			targetsJumpLists.put(i, new ArrayList<nm>(jump));
			for (oe target : jump)
			{
				targetsJumpIndex.put(target, i);
				struck.add(target);
			}
			List<oe> next = new ArrayList<oe>();
			for (oe from : jump)
			{
				oe nearest = null;
				for (oe target : candidates)
				{
					if (!struck.contains(target) && !next.contains(target) && from.e(target) <= jumpRange * jumpRange
							&& (nearest == null || from.e(target) < from.e(nearest)))
					{
						nearest = target;
					}
				}
				if (nearest != null)
				{
					next.add(nearest);
				}
			}
			jump = next;
		}
		return struck;
	}

	/**
	 * The client chains the targets it was given by the same rule; any it cannot chain, and ids it
	 * does not know, are drawn from the caster.
	 */
	public void rebuildJumps()
	{
		nm caster = spell.getCastingEntity(q);
		List<oe> given = new ArrayList<oe>();
		for (oe target : targets)
		{
			if (target != null)
			{
				given.add(target);
			}
		}
		chain(caster != null ? firstJump(caster, given) : new ArrayList<oe>(), given);
		for (oe target : targets)
		{
			if (!targetsJumpIndex.containsKey(target))
			{
				targetsJumpIndex.put(target, 0);
			}
		}
	}

	public List<Integer> idsOf(List<oe> list)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (oe target : list)
		{
			ids.add(target.k);
		}
		return ids;
	}

	public void writeSpawnData(ByteArrayDataOutput data)
	{
		super.writeSpawnData(data);
		// A packet sent before the client has the lightning is lost, so the targets also come here.
		data.writeInt(targets.size());
		for (oe target : targets)
		{
			data.writeInt(target.k);
		}
	}

	public void readSpawnData(ByteArrayDataInput data)
	{
		super.readSpawnData(data);
		for (int i = data.readInt(); i > 0; i--)
		{
			nm entity = q.a(data.readInt());
			if (entity instanceof oe)
			{
				targets.add((oe) entity);
			}
		}
	}
}
