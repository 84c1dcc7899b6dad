/*
 * A spell body whose size, texture and behaviour come from the Earth and Ice counts of its Spell.
 * setSpell works out scale, bounce budget and life, and decides whether the body is ice or carries
 * other elements (isNovaEarth). Each l_ call then applies drag, the y reduction, ground slowdown
 * and the life countdown. On contact, f either deals damage or, for isNovaEarth, explodes. explode
 * briefly rewrites the shared Spell into an Area cast without Earth and Ice, hands it to the
 * beamer or sprayer, and then restores its elements and caster.
 */
package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.abv;
import unnamed.asu;
import unnamed.asz;
import unnamed.bx;
import unnamed.ch;
import unnamed.na;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.spells.SpellDoer;
import bribelix.minegicka.spells.SpellDoerSpray;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class EntityProjectile extends nm implements IEntityAdditionalSpawnData, EntityWithTexture {

	public Spell spell;
	public double scale;
	public boolean isIce;
	public boolean isNovaEarth;
	public int earth;
	public int ice;
	public int life;
	public int bounceLeft;
	public asz headingVec;

	public EntityProjectile(abv par1World) {
		super(par1World);
		l = 10.0D;
		headingVec = asz.a(0.0D, 0.0D, 0.0D);
	}

	public void setSpell(Spell spell) {
		this.spell = spell;
		earth = spell.getElementCount(Element.Earth);
		ice = spell.getElementCount(Element.Ice);
		// A body is ice only when it has no Earth. Earth plus Ice stays non-ice and gets the
		// earthice texture.
		if (earth == 0 && ice > 0) {
			isIce = true;
		}
		
		if (!isIce) {
			// scale = (0.7 × earth)^0.6. For example, 3 Earth gives 2.1^0.6 ≈ 1.56, and 0 Earth
			// gives 0.
			scale = Math.pow(earth * 0.7, 0.6) ;
		} else {
			scale = 0.3D;
		}
		
		this.a((float)this.scale / 2F, (float)this.scale / 2F);
		
		life = 250;
		// Bounces are 1.5 per Earth, truncated, so 3 Earth gives 4.
		bounceLeft = (int) (earth * 1.5);

		// isNovaEarth needs at least one element other than Earth and Ice. For example, Earth,
		// Earth, Fire gives 3 − 2 − 0 = 1, so it is true.
		if (!isIce && (spell.spellElements.size() - earth) - ice > 0) {
			isNovaEarth = true;
		}
	}

	@Override
	public asu g(nm par1Entity) {
		return E.b(0.3, 0.2, 0.3);
	}

	protected void a() {

	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		String texture = StaticFields.TEXTUREFOLDER + "spells/earth.png";

		if (isIce) {
			texture = StaticFields.TEXTUREFOLDER + "spells/ice.png";
		}
		// This check runs last, so an Earth and Ice mix overrides the earth texture.
		if (earth > 0 && ice > 0) {
			texture = StaticFields.TEXTUREFOLDER + "spells/earthice.png";
		}

		return texture;
	}

	protected boolean e_() {
		return !isIce;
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

	public boolean canPush() {
		return true;
	}

	public boolean shouldCollideWith(nm e) {
		// The caster and ice-on-ice pairs are skipped. Because collideWith decrements bounceLeft
		// after this test, the check bounceLeft >= 0 lets one more hit through once the count
		// reaches zero.
		if (e instanceof oe && e.K() && !e.M && e.af <= 0) {

			if (spell != null && e.k == spell.casterID) { return false; }
			if (e instanceof EntityProjectile && isIce && ((EntityProjectile) e).isIce) { return false; }
			return bounceLeft >= 0;

		}
		return false;
	}

	@Override
	public void f(nm e) {
		// Damage and explosions run only when M is false and q.I is false.
		if (!this.M && !q.I) {

			if (canPush() && shouldCollideWith(e)) {
				super.f(e);
				collideWith(e);
			}
		}
	}

	public void collideWith(nm e) {
		bounceLeft--;
		if (isNovaEarth) {
			explode();
		} else {
			// damage = elements × scale^0.8 / 1.4 × power. For example, 3 elements at scale 1.56
			// and power 1 give 3 × 1.43 / 1.4 ≈ 3.06.
			float damage = (float) (spell.spellElements.size() * Math.pow(scale, 0.8) / 1.4 * spell.power);
			if (spell.getElementCount(Element.Lightning) > 0 && e.F()) {
				// The Lightning count is divided as an int, so 1 Lightning gives ×1.5 and 2 give
				// ×2.5.
				damage *= 1.5 + spell.getElementCount(Element.Lightning) / 2;
			}
			if (damage > 0.0F) {
				e.a(na.a(this.spell.getCaster(q)), damage);
			}
		}
	}

	public void explode() {

		// The element list and caster ID are copied so they can be put back after the temporary
		// rewrite.
		List originalElements = new ArrayList();
		originalElements.addAll(spell.spellElements);

		int originalCaster = spell.casterID;

		spell.castType = Spell.CastType.Area;
		spell.casterID = k;

		// Earth and Ice are removed so that only the other elements are cast.
		spell.spellElements.removeAll(Arrays.asList(Element.Earth, Element.Ice));
		if (spell.spellElements.size() > 0) {
			if (spell.spellElements.contains(Element.Arcane) || spell.spellElements.contains(Element.Life)) {
				SpellDoer.beamer.onSpellStart(spell);
			} else {
				// Mixes without Arcane or Life are passed to the sprayer twice in a row.
				for (int i = 0; i < 2; i++) {
					SpellDoerSpray.sprayer.onSpellCasting(spell);
				}
			}
		}
		spell.casterID = originalCaster;
		spell.spellElements = originalElements;
		// Afterwards the cast type is set to Force, whatever it was before.
		spell.castType = Spell.CastType.Force;

	}

	@Override
	public boolean a(na par1DamageSource, float par2) {
		return false;
	}

	@Override
	public void l_() {

		super.l_();

		if (this.M) { return; }
		// headingVec is rebuilt only while motion is non-zero, so a stopped body keeps its last
		// heading.
		if (x * x + y * y + z * z > 0D) {
			headingVec = asz.a(x, y, z).a();

			// When q.I is true, a particle is added. It is coloured by a random element of the
			// spell and moves at a fifth of the body's x, y, z.
			if (q.I && !this.M) {
				EntityCubeParticle p = new EntityCubeParticle(q);
				Element el = spell.spellElements.get(ab.nextInt(spell.spellElements.size()));
				p.setColorToElement(el);
				p.scale *= 2.0D;
				p.life /= 3;
				p.b(u, v, w);
				p.gravity = 0.0D;
				p.x = x / 5D;
				p.y = y / 5D;
				p.z = z / 5D;
				this.q.d(p);
			}

		}

		// life is tested before the decrement, so a body at 250 is removed on the call where it
		// reads 0. An isNovaEarth body also explodes then.
		if ((life--) <= 0) {
			this.w();

			if (isNovaEarth) {
				explode();
			}
		}

		// Non-ice bodies always get the 0.06125 y reduction and the 0.98 drag. Ice bodies get them
		// only while F is false.
		boolean floatInAir = isIce && !F;
		if (!isIce || floatInAir) {

			y -= 0.06125D;
			d(this.x, this.y, this.z);
			this.x *= 0.98f;
			this.y *= 0.98f;
			this.z *= 0.98f;
		}

		if (F) {
			if (isNovaEarth) {
				explode();
				this.w();
			} else {
				this.x *= 0.6958f;
				this.z *= 0.6958f;
				if (!isIce) {
					life -= 3; // Die a bit faster.
				} else {
					// Ice stops once x² + z² ≤ 0.15 (for example, x 0.3 and z 0.2 give 0.13), and
					// its life is then capped at 100.
					if (x * x + z * z <= 0.15) {// Stop moving after a while.
						z = 0;
						y = 0;
						x = 0;
						if (life > 100) {
							life = 100;
						} // Decay faster if stopped.
					}
				}
			}
		}

	}

	// Save/load NBT methods.
	protected void a(bx tag) {
		// Loading a saved tag calls q.e(this) and restores no spell.
		this.q.e(this);
	}

	protected void b(bx tag) {

	}

	// Set details when summoned.
	public void writeSpawnData(ByteArrayDataOutput data) {
		bx tag = new bx();
		if (spell != null) spell.writeToNBT(tag);

		try {
			ch.a(tag, data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSpawnData(ByteArrayDataInput data) {
		bx tag = new bx();
		try {
			tag = ch.a(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.setSpell(Spell.createSpellFromNBT(tag));
	}
}
