package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.Random;

import unnamed.abv;
import unnamed.ajz;
import unnamed.asz;
import unnamed.bx;
import unnamed.nm;
import unnamed.oe;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;

public class EntitySpray extends nm implements IEntityAdditionalSpawnData, EntityWithTexture {

	/**
	 * This value is shared by every spray, and the Cold and Fire subclasses multiply their odds by
	 * it.
	 */
	public static double mult = 10.0D;

	public float scale;
	public float[] rotations;
	public Spell spell;
	public double gravity;
	public int lifespan;

	public int onGroundTick;

	public EntitySpray(abv par1World) {
		super(par1World);
		this.scale = getRandomScale();
		// Each rotation component falls in [−1, 1).
		this.rotations = new float[] {(new Random().nextFloat()-0.5F)*2F, (new Random().nextFloat()-0.5F)*2F, (new Random().nextFloat()-0.5F)*2F};
		this.gravity = 0.015D;
		this.E.b(u, v, w, u, v, w).b(scale / 3F, scale / 3F, scale / 3F);
		this.a(scale / 3F, scale / 3F);
	}

	public EntitySpray(abv world, Spell sp, asz pos, asz motion, int lifespan) {
		this(world);
		this.spell = sp;
		this.b(pos.c, pos.d, pos.e);
		this.setMotion(motion.c, motion.d, motion.e);
		this.lifespan = lifespan;
	}

	public void setMotion(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getRandomScale() {
		// Scale falls in [0.35, 0.75), and the size passed to a is a third of it.
		return ab.nextFloat() * 0.4F + 0.35F;
	}

	public void jitterMotion(double spread) {
		// Each axis gets a push within ±spread/2.
		double mx = (ab.nextDouble() - 0.5D) * spread;
		double my = (ab.nextDouble() - 0.5D) * spread;
		double mz = (ab.nextDouble() - 0.5D) * spread;
		g(mx, my, mz);
	}

	protected void a() {

	}

	protected boolean e_() {
		return false;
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
		return false;
	}

	@Override
	public void l_() {
		super.l_();

		double speedDecrease = 0.93D;

		if (F || this.I) {
			speedDecrease = 0.4D;
			onGroundTick++;
		}

		this.x *= speedDecrease;
		this.y *= speedDecrease;
		this.z *= speedDecrease;

		// Gravity is subtracted after the scaling, so it is not reduced on the call it is added.
		this.y -= gravity;

		this.d(this.x, this.y, this.z);

		// lifespan is tested before the decrement, so a value of 0 ends the spray on its first
		// call. Block work at the end uses the floored position.
		if (lifespan-- <= 0 || onGroundTick >= 5) {
			this.w();
			if(!q.I && spell !=null){
				this.doBlockInteraction((int)Math.floor(u), (int)Math.floor(v), (int)Math.floor(w));
			}
		}
		
		
		// The M check keeps a spray that just ended above from acting a second time.
		if(!M){// Special block interactions.
			if(I && !q.I && spell !=null){

				// Offsets from the block centre pick the dominant axis, and the block one step
				// along it is used. Example: u = 3.9 gives difX 0.4; if largest, px = 4.
				double difX = u - Math.floor(u)-0.5D;
				double difY = v - Math.floor(v)-0.5D;
				double difZ = w - Math.floor(w)-0.5D;
				// On a tie between X and Y, Y wins. On a tie between X and Z, X wins. If all three
				// are equal, Y wins.
				boolean alongX = Math.abs(difX)> Math.abs(difY) && Math.abs(difX)>= Math.abs(difZ),
						alongY = Math.abs(difY)>= Math.abs(difX) && Math.abs(difY)>= Math.abs(difZ),
						alongZ = Math.abs(difZ)> Math.abs(difX) && Math.abs(difZ)> Math.abs(difY);

				int px = (int) Math.floor(u) + (alongX ? (difX < 0 ? -1 : 1) : 0);
				int py = (int) Math.floor(v) + (alongY ? (difY < 0 ? -1 : 1) : 0);
				int pz = (int) Math.floor(w) + (alongZ ? (difZ < 0 ? -1 : 1) : 0);

				this.doBlockInteraction(px, py, pz);
			}
		}
	}
	
	public void doBlockInteraction(int x, int y, int z){
		
	}

	public boolean shouldCollideWith(nm e) {
		// Any oe, or any entity that passes K, is accepted, except the caster and other sprays.
		if (e instanceof oe || e.K()) {
			if (spell != null && e.k == spell.casterID) { return false; }
			if(e instanceof EntitySpray){
				return false;
			}
			return true;
			
		}
		return false;
	}

	@Override
	public void f(nm e) {
		if (!this.M && !q.I) {

			if (shouldCollideWith(e)) {
				// canPush only gates the super.f push; collideWith runs either way.
				if (canPush()) super.f(e);
				collideWith(e);
			}
		}
	}

	public void collideWith(nm e) {
	}

	public int getElementsInSpell(Element e) {
		// With no spell every count is 0, which the subclasses raise to 1 through Math.max.
		return spell != null ? spell.getElementCount(e.id) : 0;
	}

	public boolean H() {
		// The result of the q.a test, run on a box derived from E with ajz.h, is both stored in ae
		// and returned.
		if (this.q.a(this.E.b(0.0D, -0.4000000059604645D, 0.0D).e(0.001D, 0.001D, 0.001D), ajz.h, this)) {
			this.ae = true;
		} else {
			this.ae = false;
		}
		return ae;
	}

	// Save/load NBT methods.
	protected void a(bx tag) {
		this.q.e(this);
	}

	protected void b(bx tag) {

	}

	// Set details when summoned.
	public void writeSpawnData(ByteArrayDataOutput data) {
		// Only lifespan is sent; the spell and motion are not part of the spawn data.
		data.writeInt(lifespan);

	}

	public void readSpawnData(ByteArrayDataInput data) {
		lifespan = data.readInt();
	}

	@Override
	public String getTexture() {
		return null;
	}
}
