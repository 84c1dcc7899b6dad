package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.LivingEntity;
import unnamed.Vec;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.magickentities.EntityVortex;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickVortex extends Magick
{
	/**
	 * Instantiates a new magick vortex.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickVortex(int id, String name, Element... es)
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
			if(consumeMana(p, 0.85D * staff.manaConsumeRate))
			{
				EntityVortex vortex = new EntityVortex(p.world, staff);
				// The vortex is always placed 8 blocks ahead whatever the power. Power reaches it
				// only through the staff passed in.
				double d = 8.0D;
				Vec vec = p.getLook();
				vortex.posX = p.posX + vec.x * d;
				// The offset starts from eye height so the vortex sits along the line of sight.
				vortex.posY = p.posY + p.getEyeHeight() + vec.y * d;
				vortex.posZ = p.posZ + vec.z * d;
				// This call brings the bounding box in line with the position fields set directly
				// above.
				vortex.setPosition(vortex.posX, vortex.posY, vortex.posZ);
				p.world.spawnEntityInWorld(vortex);
			}
		}
	}
}
