/*
 * An entity with a life of 600 that loses twice any damage amount and can be pinned to a stored
 * position. setBoundingCustom keeps its box a 1 × 8 × 1 column above u, v, w; it runs at
 * construction and after every b call. d is overridden to do nothing, so only b moves it. Life,
 * rotation and the fixed flag go into tags, while spawn data also carries the pinned position.
 */
package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abv;
import unnamed.asu;
import unnamed.bx;
import unnamed.na;
import unnamed.nm;

import bribelix.minegicka.StaticFields;

public class EntityShield extends nm implements IEntityAdditionalSpawnData, EntityWithTexture {

	public int life = 600;// 30 seconds;
	public double rotationY;
	public boolean fixed;
	public double[] fixPos = new double[3];

	public EntityShield(abv par1World) {

		super(par1World);

		this.a(1.0F, 8F);
		setBoundingCustom();
	}

	public void fixPosition() {
		this.fixed = true;
		// This captures u, v, w at the time of the call, and each later l_ call puts the shield
		// back there.
		fixPos = new double[] { u, v, w };
	}

	
	@Override
	public float Y() {
		return 0.3F;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/shield.png";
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
		return false;
	}

	public boolean ae() {
		return false;
	}

	@Override
	public void l_() {
		// No super.l_ call is made, so the countdown and the re-pin are the only work done on each
		// call.
		life--;

		if (life <= 0) {
			this.w();
		}

		if (this.fixed && !M) {
			this.b(fixPos[0], fixPos[1], fixPos[2]);
		}

	}

	@Override
	public void d(double par1, double par3, double par5) {
	}

	@Override
	public asu D() {
		return this.E;
	}

	@Override
	public asu g(nm e) {
		// Two shields get no box from each other through g.
		if (e instanceof EntityShield) { return null; }
		return this.E;
	}

	@Override
	public void b(double par1, double par3, double par5) {
		super.b(par1, par3, par5);
		setBoundingCustom();
	}

	public void setBoundingCustom() {
		// The box spans u ± 0.5 and w ± 0.5, and runs from v up to v + 8.
		this.E.b(this.u - 0.5, this.v, this.w - 0.5, this.u + 0.5, this.v + 8, this.w + 0.5);
	}

	@Override
	public boolean a(na par1DamageSource, float par2) {
		// Damage costs twice its amount in life, so 5 damage takes 10 of the 600.
		life -= par2 * 2.0F;
		return true;
	}

	// Save/load NBT methods.
	protected void a(bx tag) {
		life = tag.e("Life");
		rotationY = tag.h("Rotation Y");
		// fixPos is not stored in the tag, so fixPosition pins to u, v, w as they are when a runs.
		if (tag.n("Fixed")) {
			fixPosition();
		}
	}

	protected void b(bx tag) {
		tag.a("Life", life);
		tag.a("Rotation Y", rotationY);
		tag.a("Fixed", fixed);
	}

	// Set details when summoned.
	public void writeSpawnData(ByteArrayDataOutput data) {
		// readSpawnData must read these six values in the same order.
		data.writeDouble(rotationY);
		data.writeBoolean(fixed);
		data.writeInt(life);
		data.writeDouble(fixPos[0]);
		data.writeDouble(fixPos[1]);
		data.writeDouble(fixPos[2]);
	}

	public void readSpawnData(ByteArrayDataInput data) {
		rotationY = data.readDouble();
		fixed = data.readBoolean();
		life = data.readInt();
		fixPos = new double[] { data.readDouble(), data.readDouble(), data.readDouble() };
	}	
}
