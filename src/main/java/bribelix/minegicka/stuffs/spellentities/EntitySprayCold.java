/*
 * A spray with half the base scale that pushes what it hits. It uses its spell's Cold count and
 * power to set the odds of changing blocks and of harming entities. A block change is made only if
 * the new block's c check passes or the new id has no block, and Area casts skip the odds roll for
 * blocks.
 */
package bribelix.minegicka.stuffs.spellentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abv;
import unnamed.aqw;
import unnamed.asz;
import unnamed.na;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;

public class EntitySprayCold extends EntitySpray {

	public EntitySprayCold(abv par1World) {
		super(par1World);
		// This halves scale after the base constructor has already set the size from the full
		// value.
		this.scale /= 2F;
	}

	public EntitySprayCold(abv world, Spell sp, asz pos, asz motion, int lifespan) {
		super(world, sp, pos, motion, lifespan);
		this.scale /= 2F;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/sprayCold.png";
	}

	@Override
	public boolean canPush() {
		return true;
	}

	@Override
	public void doBlockInteraction(int x, int y, int z) {
		super.doBlockInteraction(x, y, z);

		// multpl = 10 × max(2 × Cold, 1) × power. For example, 2 Cold at power 1 gives 40, so 60 /
		// 40 truncates to 1.
		double multpl = mult * Math.max(getElementsInSpell(Element.Cold) * 2, 1);
		multpl *= spell.power;
		if (StaticFunc.chanceOf((int) (60D / multpl)) || (spell != null && spell.castType == Spell.CastType.Area)) {
			int id = q.a(x, y, z);
			int newId = id;
			// Every rule tests the original id, so a later match overrides an earlier newId.
			if (id == 0 && StaticFunc.chanceOf(3)) {// Place snow.
				newId = aqw.aX.cF;
			}
			if (id == aqw.aw.cF) {
				newId = 0;
			}
			if (StaticFunc.chanceOf(3) && (id == aqw.F.cF || id == aqw.G.cF)) {
				newId = aqw.aY.cF;
			}
			if (StaticFunc.chanceOf(3) && (id == aqw.H.cF || id == aqw.I.cF)) {
				newId = aqw.au.cF;
			}
			aqw b = aqw.s[newId];
			if ((id != newId) && (b == null || b.c(q, x, y, z))) {
				q.c(x, y, z, newId);
			}
		}
	}

	@Override
	public void collideWith(nm e) {

		double multpl = mult * Math.max(getElementsInSpell(Element.Cold) * 2, 1);
		multpl *= spell.power;
		if (StaticFunc.chanceOf((int) (30D / multpl))) {
			e.A();
			if (spell != null) {
				// Damage is a random value from 0 to 0.7 plus 0.7 per Cold, and any Lightning
				// doubles it.
				double dmg = ab.nextDouble() * 0.7D + 0.7D * getElementsInSpell(Element.Cold);
				if (getElementsInSpell(Element.Lightning) > 0)
					dmg *= 2D;
				e.a(na.a(spell.getCaster(q)), (float) dmg);
				if (e instanceof oe) {
					((oe) e).c(new ni(nh.d.H, 100));
				}
			}
		}
	}
}
