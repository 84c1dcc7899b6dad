/*
 * Charges mana once on the server, then sets off a batch of explosions scattered around the
 * caster, each with a strength of twice the staff power.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.oe;
import unnamed.asz;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickMassExplosion extends Magick
{
	/**
	 * Instantiates a new magick mass explosion.
	 * @param id the id
	 * @param name the name
	 * @param es the elements
	 */
	public MagickMassExplosion(int id, String name, Element... es)
	{
		super(id, name, es);
	}
	
	/* (non-Javadoc)
	 * @see bribelix.minegicka.magicks.Magick#castMagick(unnamed.oe, bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
				return;
			double range = 6.0D * staff.power;
			// The loop runs while i is below 6 times power, so power 1 gives 6 explosions and
			// power 1.5 gives 9.
			for(int i = 0; i < staff.power * 6.0D; ++i)
			{
				// The vertical component is scaled by 0.1, so the scatter stays mostly level.
				asz vec = asz.a(rnd.nextDouble() - 0.5D, (rnd.nextDouble() - 0.5D) * 0.1D, rnd.nextDouble() - 0.5D).a();
				// Each axis draws its own factor between 0.5 and 1.5 of range.
				double x = p.u + vec.c * range * (rnd.nextDouble() + 0.5D);
				double y = p.v + p.f() + vec.d * range * (rnd.nextDouble() + 0.5D);
				double z = p.w + vec.e * range * (rnd.nextDouble() + 0.5D);
				p.q.newExplosion(p, x, y, z, (float) (staff.power * 2.0D), true);
			}
		}
	}
}
