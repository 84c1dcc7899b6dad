package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.List;

import unnamed.abv;
import unnamed.asx;
import unnamed.asz;
import unnamed.na;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.managings.packeters.PacketerSpellBeamAt;
import bribelix.minegicka.spells.Spell;

public class EntityBeam extends EntitySpell
{
	public asz toTargetVec;
	public int hitCooldown;

	public EntityBeam(abv world)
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
		asz start = asz.a(caster.u, caster.v + caster.f(), caster.w);
		b(start.c, start.d, start.e);
		if (q.I)
		{
			return;
		}

		// 12 blocks per power, as far as the magicks reach.
		double range = 12.0D * spell.power;
		asz look = caster.Z();
		asz end = start.c(look.c * range, look.d * range, look.e * range);
		List<oe> list = q.a(oe.class, StaticFunc.getAABBCoverVec(start, end).b(1.0D, 1.0D, 1.0D));
		list.remove(caster);
		asx hit = StaticFunc.fullRayTrace(q, list, start, end, false, false);
		if (hit != null)
		{
			end = hit.f;
		}
		asz vec = start.a(end);
		if (toTargetVec == null || vec.c != toTargetVec.c || vec.d != toTargetVec.d || vec.e != toTargetVec.e)
		{
			toTargetVec = vec;
			PacketDispatcher.sendPacketToAllPlayers(new PacketerSpellBeamAt(this).makePacket());
		}

		// The spell lands once every 10 ticks, as the sprays' hits are spaced by hurt resistance.
		if (hitCooldown > 0)
		{
			hitCooldown--;
		}
		if (hitCooldown <= 0 && hit != null && hit.g instanceof oe)
		{
			applySpellTo(spell, (oe) hit.g, caster);
			hitCooldown = 10;
		}
	}

	public static void applySpellTo(Spell spell, oe target, nm caster)
	{
		int fire = spell.getElementCount(Element.Fire);
		int water = spell.getElementCount(Element.Water);
		int cold = spell.getElementCount(Element.Cold);
		int steam = spell.getElementCount(Element.Steam);
		int lightn = spell.getElementCount(Element.Lightning);
		int arcane = spell.getElementCount(Element.Arcane);
		int life = spell.getElementCount(Element.Life);
		int ice = spell.getElementCount(Element.Ice);

		// Counted as the area spells count it: each Life takes 2 off, a negative sum heals, and a
		// wet target takes the lightning part twice.
		int damage = fire + (cold > 0 ? 1 : 0) + (int) (lightn * 1.5) + (steam + arcane - life + ice) * 2;
		if (target.F())
		{
			damage += (int) (lightn * 1.5);
		}
		float scaled = (float) (damage * spell.power);

		if (scaled > 0)
		{
			target.a(caster instanceof oe ? na.a((oe) caster) : na.j, scaled);
		}
		if (scaled < 0)
		{
			target.f(-scaled);
		}
		if (fire > 0)
		{
			target.d(fire * 2);
		}
		if (steam + water + cold > 0)
		{
			target.A();
		}
		if (cold + ice > 0)
		{
			target.c(new ni(nh.d.H, 100 * cold + 30 * ice));
		}
	}

	public void writeSpawnData(ByteArrayDataOutput data)
	{
		super.writeSpawnData(data);
		// A packet sent before the client has the beam is lost, so the vector also comes here.
		asz vec = toTargetVec != null ? toTargetVec : asz.a(0.0D, 0.0D, 0.0D);
		data.writeDouble(vec.c);
		data.writeDouble(vec.d);
		data.writeDouble(vec.e);
	}

	public void readSpawnData(ByteArrayDataInput data)
	{
		super.readSpawnData(data);
		toTargetVec = asz.a(data.readDouble(), data.readDouble(), data.readDouble());
	}
}
