package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.Entity;
import unnamed.LivingEntity;
import unnamed.Vec;
import unnamed.World;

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
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.LivingEntity,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(LivingEntity p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(consumeMana(p, 0.2D * staff.manaConsumeRate))
			{
				World world = p.world;
				// The box reaches 16 blocks per power sideways but only 8 per power vertically.
				// The caster is excluded.
				List<Entity> list = world.getEntitiesWithinAABBExcludingEntity(p, p.boundingBox.expand(16.0D * staff.power, 8.0D * staff.power, 16.0D * staff.power));
				// Velocity is half the raw offset, not normalised, so farther entities are pulled
				// harder. One 10 blocks away gains 5 per axis-sum.
				double d = 0.5D;
				for(int i = 0; i < list.size(); ++i)
				{
					Entity e = list.get(i);
					Vec vec = Vec.create(p.posX - e.posX, p.posY - e.posY, p.posZ - e.posZ);
					e.addVelocity(vec.x * d, vec.y * d, vec.z * d);
				}
			}
		}
	}
}
