package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.HitResult;
import unnamed.LivingEntity;
import unnamed.Vec;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickTeleport extends Magick
{
	/**
	 * Instantiates a new magick teleport.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickTeleport(int id, String name, Element... es)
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
			if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
				return;
			double d = 6.0D * staff.power;
			Vec vec3 = p.world.getVecPool().create(p.posX, p.posY, p.posZ);
			// The ray starts at eye height, while the position moves below are measured from the
			// feet.
			vec3.y += p.getEyeHeight();
			Vec vec = p.getLook();
			Vec vec32 = vec3.addVector(vec.x * d, vec.y * d, vec.z * d);
			HitResult hit = p.world.rayTraceBlocks(vec3, vec32);
			if(hit != null)
			{
				// On a hit the caster moves 97% of the way from its feet to the hit point. This
				// stops short of the block face.
				p.posX += (hit.hitVec.x - p.posX) * 0.97D;
				p.posY += (hit.hitVec.y - p.posY) * 0.97D;
				p.posZ += (hit.hitVec.z - p.posZ) * 0.97D;
			}
			else
			{
				// With nothing in the way, the caster moves the full distance along the look
				// vector.
				p.posX += vec.x * d;
				p.posY += vec.y * d;
				p.posZ += vec.z * d;
			}
			// This call brings the bounding box in line with the position fields just changed.
			p.setPosition(p.posX, p.posY, p.posZ);
		}
		else
		{
			// Only the client shows the portal particle. Movement happens solely on the server.
			p.world.spawnParticle("portal", p.posX, p.posY + (p.getEyeHeight() / 2.0F), p.posZ, 0.0D, 0.0D, 0.0D);
		}
	}
}
