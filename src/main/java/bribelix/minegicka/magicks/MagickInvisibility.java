package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.oe;
import unnamed.nh;
import unnamed.ni;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickInvisibility extends Magick
{
	/**
	 * Instantiates a new magick invisibility.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickInvisibility(int id, String name, Element... es)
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
				p.c(new ni(nh.invisibility.H, (int) (200.0D * staff.power), (int) (4.0D * staff.power)));
		}
	}
}
