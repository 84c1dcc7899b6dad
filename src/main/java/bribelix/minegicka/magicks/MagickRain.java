package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.oe;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickRain extends Magick
{
	/**
	 * Instantiates a new magick rain.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickRain(int id, String name, Element... es)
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
				// The rain lasts 350 ticks whatever the staff power. After that the world's
				// weather timer toggles it off again.
				p.q.N().setRaining(true);
				p.q.N().setWeatherDuration(350);
			}
		}
	}
}
