/*
 * Charges mana on the server and applies bone meal through ItemDye.applyBonemeal to every block in
 * a cube around the caster.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.ItemDye;
import unnamed.yd;
import unnamed.yb;
import unnamed.oe;
import unnamed.ue;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickGrowth extends Magick
{
	/**
	 * Instantiates a new magick growth.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickGrowth(int id, String name, Element... es)
	{
		super(id, name, es);
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.oe,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(consumeMana(p, 0.6D * staff.manaConsumeRate))
			{
				// applyBonemeal needs a ue. When the caster is not one, p.q.a is asked for one
				// with 256.0. If it returns null, the method returns after the mana has been
				// charged.
				ue ep = p instanceof ue ? (ue) p : p.q.a(p, 256.0D);
				if(ep == null)
					return;
				// The radius rounds up. Power 1 gives ceil(2.5) = 3, a 7 by 7 by 7 cube of 343
				// calls.
				int r = (int) Math.ceil(2.5D * staff.power);
				int X = (int) Math.floor(p.u);
				int Y = (int) Math.floor(p.v);
				int Z = (int) Math.floor(p.w);
				for(int x = X - r; x <= X + r; x++)
				{
					for(int y = Y - r; y <= Y + r; y++)
					{
						for(int z = Z - r; z <= Z + r; z++)
						{
							// Each block gets a freshly built stack rather than one shared stack.
							yd stack = new yd(yb.boneMeal, 1, 15);
							ItemDye.applyBonemeal(stack, p.q, x, y, z, ep);
						}
					}
				}
			}
		}
	}
}
