package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.nm;
import unnamed.oe;
import unnamed.asz;
import unnamed.abv;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickTractorPull extends Magick
{
	/**
	 * Instantiates a new magick tractor pull.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickTractorPull(int id, String name, Element... es)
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
			if(consumeMana(p, 0.2D * staff.manaConsumeRate))
			{
				abv world = p.q;
				// The box reaches 16 blocks per power sideways but only 8 per power vertically.
				// The caster is excluded.
				List<nm> list = world.b(p, p.E.b(16.0D * staff.power, 8.0D * staff.power, 16.0D * staff.power));
				// Velocity is half the raw offset, not normalised, so farther entities are pulled
				// harder. One 10 blocks away gains 5 per axis-sum.
				double d = 0.5D;
				for(int i = 0; i < list.size(); ++i)
				{
					nm e = list.get(i);
					asz vec = asz.a(p.u - e.u, p.v - e.v, p.w - e.w);
					e.g(vec.c * d, vec.d * d, vec.e * d);
				}
			}
		}
	}
}
