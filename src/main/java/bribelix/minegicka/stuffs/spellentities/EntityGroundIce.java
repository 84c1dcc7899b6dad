package bribelix.minegicka.stuffs.spellentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.asz;
import unnamed.bx;
import unnamed.nm;

import bribelix.minegicka.PositionDirection;
import bribelix.minegicka.StaticFields;

public class EntityGroundIce extends nm implements EntityWithTexture {

	public List<PositionDirection> blades = new ArrayList<PositionDirection>();
	public int life = 40;

	public EntityGroundIce(abv par1World) {
		super(par1World);
	}

	/**
	 * Sits at the bottom centre of the box. Example: a 5 x 5 box holds 6 to 8 blades, each up to the
	 * box's height long.
	 */
	public EntityGroundIce(abv world, double x1, double y1, double z1, double x2, double y2, double z2) {
		this(world);
		double width = x2 - x1;
		double depth = z2 - z1;
		double height = y2 - y1;
		this.a((float) Math.max(width, depth), (float) height);
		this.b(x1 + width / 2, y1, z1 + depth / 2);

		int count = (int) (width * depth / 4D) + ab.nextInt(3);
		for (int i = 0; i < count; i++) {
			// Leans up to 0.2 sideways per unit of rise.
			asz dir = asz.a((ab.nextDouble() - 0.5D) * 0.4D, 1.0D, (ab.nextDouble() - 0.5D) * 0.4D).a();
			double length = height * (0.3D + ab.nextDouble() * 0.7D);
			blades.add(new PositionDirection(x1 + ab.nextDouble() * width - u, 0.0D, z1 + ab.nextDouble() * depth - w,
					dir.c * length, dir.d * length, dir.e * length));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		return StaticFields.TEXTUREFOLDER + "spells/ice.png";
	}

	protected void a() {

	}

	@Override
	public void l_() {
		super.l_();

		if (ac >= life) {
			this.w();
		}
	}

	// Save/load NBT methods.
	protected void a(bx tag) {

	}

	protected void b(bx tag) {

	}
}
