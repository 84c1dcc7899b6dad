/*
 * A spell carrier that holds a Spell and, the first time it is touched, damaged or finds another
 * nm overlapping its box, recasts that spell as an Area cast with itself as caster. The spell goes
 * with the entity through both save tags and spawn data, and in each case it is rebuilt with
 * Spell.createSpellFromNBT. The M flag set in explode keeps the recast to a single time.
 */
package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.util.List;

import unnamed.abv;
import unnamed.asu;
import unnamed.bx;
import unnamed.ch;
import unnamed.na;
import unnamed.nm;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.spells.SpellDoer;

public class EntityMine extends nm implements IEntityAdditionalSpawnData, EntityWithTexture {

	public Spell spell;

	public EntityMine(abv par1World) {
		super(par1World);
		this.a(1F, 0.5F);
	}

	public void setSpell(Spell spell) {
		this.spell = spell;
	}

	protected void a() {

	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/mine.png";
	}

	@Override
	public boolean K() {
		return true;
	}

	public boolean L() {
		return true;
	}

	public boolean ae() {
		return false;
	}

	public void explode() {
		// The first call sets M. Any later collision, damage or tick then returns here without
		// casting again.
		if (M) { return; }
		M = true;
		spell.getCastingEntity(this.q);

		Spell.CastType oriCast = spell.castType;
		// The beamer is handed a spell whose cast type is Area and whose caster is the mine.
		this.spell.castType = Spell.CastType.Area;
		this.spell.setCaster(this);
		// Only spells with Arcane or Life are passed to the beamer. Any other mix sets M and casts
		// nothing here.
		if (spell.spellElements.contains(Element.Arcane) || spell.spellElements.contains(Element.Life)) {
			SpellDoer.beamer.onSpellStart(this.spell);
		}

	}

	@Override
	public void l_() {

		super.l_();

		// While F is false, y drops by 0.01875 on each call before d applies x, y, z.
		if (!F) {
			y -= 0.01875D;
			d(this.x, this.y, this.z);
		}

		List nearby = this.q.a(nm.class, this.E);
		// The mine is removed from the list so that it never triggers itself.
		nearby.remove(this);
		if (!nearby.isEmpty()) {
			explode();
		}
	}

	@Override
	public float f() {
		return 0.6F;
	}

	// Entity collides with mine
	@Override
	public void f(nm par1Entity) {
		explode();

		super.f(par1Entity);
	}

	// Entity damaged, boom.
	@Override
	public boolean a(na par1DamageSource, float par2) {
		// Any damage sets the mine off, and the method still returns false.
		explode();
		return false;
	}

	@Override
	public asu g(nm par1Entity) {
		return this.E;
	}

	@Override
	public asu D() {
		return null;
	}

	// Save/load NBT methods.
	protected void a(bx tag) {
		// Loading rebuilds the spell from the same tag layout that b writes.
		this.setSpell(Spell.createSpellFromNBT(tag));
	}

	protected void b(bx tag) {
		// With no spell the tag is left empty.
		if (spell != null) {
			spell.writeToNBT(tag);
		}
	}

	// Set details when summoned.
	public void writeSpawnData(ByteArrayDataOutput data) {
		bx tag = new bx();
		if (spell != null) {
			spell.writeToNBT(tag);
		}
		try {
			ch.a(tag, data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSpawnData(ByteArrayDataInput data) {
		bx tag = new bx();
		try {
			// If reading fails, the exception is printed and the empty tag made above is passed
			// on.
			tag = ch.a(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.setSpell(Spell.createSpellFromNBT(tag));
	}

}
