package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.LivingEntity;
import unnamed.Potion;
import unnamed.PotionEffect;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickHaste extends Magick
{
	/**
	 * Instantiates a new magick haste.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickHaste(int id, String name, Element... es)
	{
		super(id, name, es);
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.LivingEntity,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(LivingEntity p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(consumeMana(p, 0.35D * staff.manaConsumeRate))
				p.addPotionEffect(new PotionEffect(Potion.haste.id, (int) (200.0D * staff.power), (int) (4.0D * staff.power)));
		}
	}
}
