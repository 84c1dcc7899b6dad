/*
 * A slow-falling steam spray that can push entities. Each block it reaches may change type, by a
 * roll whose odds grow with Steam count and spell power; Area casts skip the roll. Each entity it
 * touches is rolled the same way and, on success, has A() called and takes damage that grows with
 * Steam count and doubles with any Lightning.
 */
package bribelix.minegicka.stuffs.spellentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abv;
import unnamed.aqw;
import unnamed.asz;
import unnamed.na;
import unnamed.nm;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;

public class EntitySpraySteam extends EntitySpray {

	public EntitySpraySteam(abv par1World) {
		super(par1World);
		// As light as Fire.
		this.gravity = 0.005D;
	}

	public EntitySpraySteam(abv world, Spell sp, asz pos, asz motion, int lifespan) {
		super(world, sp, pos, motion, lifespan);
		this.gravity = 0.005D;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/spraySteam.png";
	}

	@Override
	public boolean canPush() {
		return true;
	}

	@Override
	public void doBlockInteraction(int x, int y, int z) {
		super.doBlockInteraction(x, y, z);

		// Example: 1 Steam, power 1 gives multpl 20, so chanceOf(1).
		double multpl = mult * Math.max(getElementsInSpell(Element.Steam) * 2, 1);
		multpl *= spell.power;
		// The int cast rounds down, so a multpl above 30 passes chanceOf(0).
		if (StaticFunc.chanceOf((int) (30D / multpl)) || (spell != null && spell.castType == Spell.CastType.Area)) {
			int id = q.a(x, y, z);
			int newId = id;
			if (id == aqw.aX.cF || id == aqw.aZ.cF) {
				newId = 0;
			}
			if (id == aqw.aY.cF) {
				newId = aqw.F.cF;
			}
			aqw b = aqw.s[newId];
			// Unchanged ids are left alone; the new block must accept the spot through c(...),
			// unless its table entry is null.
			if ((id != newId) && (b == null || b.c(q, x, y, z))) {
				q.c(x, y, z, newId);
			}
		}
	}

	@Override
	public void collideWith(nm e) {

		double multpl = mult * Math.max(getElementsInSpell(Element.Steam) * 2, 1);
		multpl *= spell.power;
		// Unlike the block roll, this argument is held at 1 or more.
		if (StaticFunc.chanceOf((int) Math.max(40D / multpl, 1D))) {
			e.A();
			if (spell != null) {
				// 2 Steam gives 2.2, or 4.4 with any Lightning.
				double dmg = 0.8D + 0.7D * getElementsInSpell(Element.Steam);
				if (getElementsInSpell(Element.Lightning) > 0)
					dmg *= 2D;
				e.a(na.a(spell.getCaster(q)), (float) dmg);
			}
		}
	}
}
