package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.oe;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickTransportal extends Magick
{
	/**
	 * Instantiates a new magick transportal.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickTransportal(int id, String name, Element... es)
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
			if(consumeMana(p, 1.0D * staff.manaConsumeRate))
			{
				// The caster's own box lies inside this box, so the caster is sent along with
				// nearby mobs.
				List<oe> list = p.q.a(oe.class, p.E.b(4.0D * staff.power, 4.0D * staff.power, 4.0D * staff.power));
				int dimension = p.q.t.i;
				for(int i = 0; i < list.size(); ++i)
				{
					oe e = list.get(i);
					// From dimension 0 everyone goes to -1. From any other dimension everyone goes
					// to 0.
					if(dimension == 0)
						e.changeDimension(-1);
					else
						e.changeDimension(0);
				}
			}
		}
	}
}
