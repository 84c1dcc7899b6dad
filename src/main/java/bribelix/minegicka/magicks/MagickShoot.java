package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.Entity;
import unnamed.LivingEntity;
import unnamed.Vec;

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
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.LivingEntity,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(LivingEntity p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(consumeMana(p, 0.35D * staff.manaConsumeRate))
			{
				double range = 8.0D * staff.power;
				// The caster is excluded. Every other entity in the box is pushed, living or not.
				List<Entity> list = p.world.getEntitiesWithinAABBExcludingEntity(p, p.boundingBox.expand(range, range, range));
				Vec look = p.getLook();
				for(Entity e : list)
					e.addVelocity(look.x * staff.power, look.y * staff.power / 1.5D, look.z * staff.power);
			}
		}
	}
}
