package bribelix.minegicka.stuffs.spellentities;

import unnamed.bfn;

/**
 * A flat upright panel, 1 wide and 8 tall like EntityShield's box, 0.1 thick. RenderShield draws
 * it scaled by -1 on every axis, so it spans y -8 to 0 here to stand from the entity's feet up;
 * y -8 ends up on top and gets the texture's top edge (v 0).
 */
public class ModelShield
{
	public void render()
	{
		double w = 0.5D, t = 0.05D, y1 = -8D, y2 = 0D;
		bfn tessellator = bfn.a;
		tessellator.b();
		// Facing +Z
		tessellator.a(-w, y1, t, 0D, 0D);
		tessellator.a(w, y1, t, 1D, 0D);
		tessellator.a(w, y2, t, 1D, 1D);
		tessellator.a(-w, y2, t, 0D, 1D);
		// Facing -Z
		tessellator.a(-w, y1, -t, 1D, 0D);
		tessellator.a(-w, y2, -t, 1D, 1D);
		tessellator.a(w, y2, -t, 0D, 1D);
		tessellator.a(w, y1, -t, 0D, 0D);
		tessellator.a();
	}
}
