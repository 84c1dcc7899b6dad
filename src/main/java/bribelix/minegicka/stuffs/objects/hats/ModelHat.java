/*
 * Sets up d with five centred calls to d.a whose sizes shrink from 10x3x10 through 8x2x8, 6x2x6
 * and 4x1x4 to 2x1x2, stacked from -9 up to -15, then calls d.b(64, 32).
 */
package bribelix.minegicka.stuffs.objects.hats;

import unnamed.bbg;
import unnamed.bcr;

public class ModelHat extends bbg {

	public ModelHat()
	{
		d.j = true;
		d = new bcr(this, 0, 0);
		d.a(-5.0F, -9.0F, -5.0F, 10, 3, 10);
		d.a(-4.0F, -11.0F, -4.0F, 8, 2, 8);
		d.a(-3.0F, -13.0F, -3.0F, 6, 2, 6);
		d.a(-2.0F, -14.0F, -2.0F, 4, 1, 4);
		d.a(-1.0F, -15.0F, -1.0F, 2, 1, 2);
		d.a(0.0F, 0.0F, 0.0F);
		d.b(64, 32);
	}
}
