/*
 * A spray with gravity 0.005 instead of 0.015 that converts blocks according to its Fire count and
 * power, and sets fire to and harms the entities it reaches. When q.I is true it sometimes adds
 * smoke that moves at half its motion.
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

public class EntitySprayFire extends EntitySpray {

	public EntitySprayFire(abv par1World) {
		super(par1World);
		this.gravity = 0.005D;
	}

	public EntitySprayFire(abv world, Spell sp, asz pos, asz motion, int lifespan) {
		super(world, sp, pos, motion, lifespan);
		this.gravity = 0.005D;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/sprayFire.png";
	}

	@Override
	public void l_() {
		super.l_();

		if (q.I && StaticFunc.chanceOf(20)) {
			q.a("smoke", u, v, w, x / 2D, y / 2D, z / 2D);
		}
	}
	
	@Override
	public void doBlockInteraction(int x, int y, int z) {
		super.doBlockInteraction(x, y, z);
		
		double multpl = mult * Math.max(getElementsInSpell(Element.Fire) * 2, 1);
		multpl *= spell.power;
		// The divisor here is 30, against 60 for the cold spray, and Area casts bypass the roll.
		if (StaticFunc.chanceOf((int) (30D / multpl)) || (spell != null && spell.castType == Spell.CastType.Area)) {
			int id = q.a(x, y, z);
			int newId = id;
			if ((id == 0 && StaticFunc.chanceOf(2)) || id == aqw.ac.cF || id == aqw.bg.cF) {
				newId = aqw.aw.cF;
			}
			if (id == aqw.aY.cF) {
				// An aqw.aY block becomes 0 when chanceOf(20) succeeds, and otherwise becomes
				// aqw.F.
				newId = StaticFunc.chanceOf(20)?0: aqw.F.cF;
			}
			if (id == aqw.aX.cF || id == aqw.aZ.cF) {
				newId = 0;
			}
			
			aqw b = aqw.s[newId];
			if ((id != newId) && (b == null || b.c(q, x, y, z))) {
				q.c(x, y, z, newId);
			}
		}
	}

	@Override
	public void collideWith(nm e) {

		double multpl = mult * Math.max(getElementsInSpell(Element.Fire) * 2, 1);
		multpl *= spell.power;
		// Math.max keeps the argument at least 1. For example, 3 Fire at power 1 give multpl 60,
		// and 40 / 60 would otherwise truncate to 0.
		if (StaticFunc.chanceOf((int) Math.max(40D / multpl, 1D))) {

			e.d(60);
			if (spell != null) {
				// Damage is 0.8 plus 0.7 per Fire, so 2 Fire give 2.2, or 4.4 with Lightning.
				double dmg = 0.8D + 0.7D * getElementsInSpell(Element.Fire);
				if (getElementsInSpell(Element.Lightning) > 0)
					dmg *= 2D;
				e.a(na.a(spell.getCaster(q)), (float) dmg);
			}
		}
	}

}
