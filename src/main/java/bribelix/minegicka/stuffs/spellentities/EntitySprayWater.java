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

public class EntitySprayWater extends EntitySpray {

	public EntitySprayWater(abv par1World) {
		super(par1World);
	}

	public EntitySprayWater(abv world, Spell sp, asz pos, asz motion, int lifespan) {
		super(world, sp, pos, motion, lifespan);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/sprayWater.png";
	}

	@Override
	public boolean canPush() {
		return true;
	}

	@Override
	public void doBlockInteraction(int x, int y, int z) {
		super.doBlockInteraction(x, y, z);

		// Example: 1 Water, power 1 gives multpl 20, so chanceOf(1).
		double multpl = mult * Math.max(getElementsInSpell(Element.Water) * 2, 1);
		multpl *= spell.power;
		if (StaticFunc.chanceOf((int) (30D / multpl)) || (spell != null && spell.castType == Spell.CastType.Area)) {
			int id = q.a(x, y, z);
			int newId = id;
			if (id == aqw.aw.cF) {
				newId = 0;
			}
			if (StaticFunc.chanceOf(3) && (id == aqw.H.cF || id == aqw.I.cF)) {
				newId = StaticFunc.chanceOf(2) ? aqw.au.cF : aqw.y.cF;
			}
			aqw b = aqw.s[newId];
			// Unchanged ids are skipped; the new block's c(...) must accept the spot, unless its
			// table entry is null.
			if ((id != newId) && (b == null || b.c(q, x, y, z))) {
				q.c(x, y, z, newId);
			}
		}
	}

	@Override
	public void collideWith(nm e) {

		double multpl = mult * Math.max(getElementsInSpell(Element.Water) * 2, 1);
		multpl *= spell.power;
		// The argument is not clamped here, so a multpl above 30 passes chanceOf(0).
		if (StaticFunc.chanceOf((int) (30D / multpl))) {
			e.A();
			// Pushed along the spray's flight by 0.05 of its motion per Water at power 1.
			double push = multpl / mult / 40D;
			e.g(x * push, y * push, z * push);
			if (spell != null && getElementsInSpell(Element.Lightning) > 0) {
				// Water alone does no harm; with Lightning it gives 0.35 per Water, doubled as the
				// other sprays double theirs.
				double dmg = 0.35D * getElementsInSpell(Element.Water) * 2D;
				e.a(na.a(spell.getCaster(q)), (float) dmg);
			}
		}
	}
}
