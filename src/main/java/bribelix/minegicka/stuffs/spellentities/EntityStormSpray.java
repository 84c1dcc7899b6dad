package bribelix.minegicka.stuffs.spellentities;

import java.util.List;

import unnamed.abv;
import unnamed.asu;
import unnamed.asz;
import unnamed.na;
import unnamed.oe;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;

public class EntityStormSpray extends EntitySpell {

	public int life = 600;

	public EntityStormSpray(abv par1World) {
		super(par1World);
		this.a(1.5F, 0.5F);
	}

	public void setSpell(Spell spell) {
		// The spell keeps its caster, so the falling sprays never hit the one who cast it.
		this.spell = spell;
		// 30 seconds at power 1, as a shield.
		life = (int) (600 * spell.power);
	}

	@Override
	public void l_() {
		super.l_();

		life--;
		if (life <= 0) {
			this.w();
		}

		if (M || q.I || spell == null) {
			return;
		}

		int fire = spell.getElementCount(Element.Fire);
		int water = spell.getElementCount(Element.Water);
		int cold = spell.getElementCount(Element.Cold);
		int steam = spell.getElementCount(Element.Steam);
		int lightning = spell.getElementCount(Element.Lightning);

		// SpellDoerSpray's server amounts, each tick: 1 fire, 2 water, 2 cold and 1 steam spray.
		double amount = 0.6D;
		asz pos = asz.a(u, v, w);
		// Falls about 8 blocks within the sprays' lifespan of 25 to 69 ticks.
		asz motion = asz.a(0.0D, -0.6D, 0.0D);

		if (fire > 0) {
			for (int i = 0; i < amount * 1.5; ++i) {
				drop(new EntitySprayFire(q, spell, pos, motion, 25 + ab.nextInt(45)));
			}
		}

		if (water > 0) {
			for (int i = 0; i < amount * 2.5; ++i) {
				drop(new EntitySprayWater(q, spell, pos, motion, 25 + ab.nextInt(45)));
			}
		}

		if (cold > 0) {
			for (int i = 0; i < amount * 2.0; ++i) {
				drop(new EntitySprayCold(q, spell, pos, motion, 25 + ab.nextInt(45)));
			}
		}

		if (steam > 0) {
			for (int i = 0; i < amount * 1.5; ++i) {
				drop(new EntitySpraySteam(q, spell, pos, motion, 25 + ab.nextInt(45)));
			}
		}

		if (lightning > 0 && ab.nextInt(20) == 0) {
			strike(lightning);
		}
	}

	public void drop(EntitySpray s) {
		s.jitterMotion(0.2D);
		q.d(s);
	}

	public void strike(int lightning) {
		int x = (int) Math.floor(u);
		int y = (int) Math.floor(v);
		int z = (int) Math.floor(w);
		// The column reaches down to the first block that is not air, at most 16 blocks below.
		int ground = y;
		while (ground > y - 16 && q.c(x, ground - 1, z)) {
			ground--;
		}

		List<oe> targets = q.a(oe.class, asu.a(u - 0.75D, ground, w - 0.75D, u + 0.75D, v, w + 0.75D));
		oe caster = spell.getCaster(q);
		for (int i = 0; i < targets.size(); ++i) {
			oe e = targets.get(i);
			if (e.k == spell.casterID) {
				continue;
			}
			// 1.5 per Lightning at power 1, as the area spells count it, and twice on a wet target.
			double dmg = 1.5D * lightning * spell.power;
			if (e.F()) {
				dmg *= 2D;
			}
			e.a(caster != null ? na.a(caster) : na.j, (float) dmg);
		}
	}
}
