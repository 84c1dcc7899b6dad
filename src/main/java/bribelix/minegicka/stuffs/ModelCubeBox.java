package bribelix.minegicka.stuffs;

import unnamed.bfn;
import unnamed.nm;

/**
 * A unit cube centred on the origin, the whole texture on each face. Faces are wound
 * counter-clockwise as seen from outside, so culling hides the inner sides.
 */
public class ModelCubeBox
{
	public void render()
	{
		double h = 0.5D;
		bfn tessellator = bfn.a;
		tessellator.b();
		// +X
		tessellator.a(h, -h, -h, 1D, 1D);
		tessellator.a(h, h, -h, 1D, 0D);
		tessellator.a(h, h, h, 0D, 0D);
		tessellator.a(h, -h, h, 0D, 1D);
		// -X
		tessellator.a(-h, -h, -h, 0D, 1D);
		tessellator.a(-h, -h, h, 1D, 1D);
		tessellator.a(-h, h, h, 1D, 0D);
		tessellator.a(-h, h, -h, 0D, 0D);
		// +Y
		tessellator.a(-h, h, -h, 0D, 0D);
		tessellator.a(-h, h, h, 0D, 1D);
		tessellator.a(h, h, h, 1D, 1D);
		tessellator.a(h, h, -h, 1D, 0D);
		// -Y
		tessellator.a(-h, -h, -h, 0D, 0D);
		tessellator.a(h, -h, -h, 1D, 0D);
		tessellator.a(h, -h, h, 1D, 1D);
		tessellator.a(-h, -h, h, 0D, 1D);
		// +Z
		tessellator.a(-h, -h, h, 0D, 1D);
		tessellator.a(h, -h, h, 1D, 1D);
		tessellator.a(h, h, h, 1D, 0D);
		tessellator.a(-h, h, h, 0D, 0D);
		// -Z
		tessellator.a(-h, -h, -h, 1D, 1D);
		tessellator.a(-h, h, -h, 1D, 0D);
		tessellator.a(h, h, -h, 0D, 0D);
		tessellator.a(h, -h, -h, 0D, 1D);
		tessellator.a();
	}

	/**
	 * The entity and the six values are not used; the cube is the same for every caller.
	 */
	public void a(nm entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		render();
	}
}
