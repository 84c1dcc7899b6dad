package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.nm;
import unnamed.oe;
import unnamed.asz;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickShoot extends Magick
{
	/**
	 * Instantiates a new magick shoot.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickShoot(int id, String name, Element... es)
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
			if(consumeMana(p, 0.35D * staff.manaConsumeRate))
			{
				double range = 8.0D * staff.power;
				// The caster is excluded. Every other entity in the box is pushed, living or not.
				List<nm> list = p.q.b(p, p.E.b(range, range, range));
				asz look = p.Z();
				for(nm e : list)
					e.g(look.c * staff.power, look.d * staff.power / 1.5D, look.e * staff.power);
			}
		}
	}
}
