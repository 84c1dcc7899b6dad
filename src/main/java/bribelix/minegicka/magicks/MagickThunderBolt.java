package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.AxisAlignedBB;
import unnamed.HitResult;
import unnamed.LightningBolt;
import unnamed.LivingEntity;
import unnamed.Vec;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickThunderBolt extends Magick
{
	/**
	 * Instantiates a new magick thunder bolt.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickThunderBolt(int id, String name, Element... es)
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
		// There is no side check, so mana is charged and a bolt is spawned on each side that calls
		// this.
		if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
			return;
		double maxRange = 7.0D * staff.power;
		Vec vec1 = Vec.create(p.posX, p.posY + p.getEyeHeight(), p.posZ);
		Vec vec2 = Vec.create(vec1.x + (p.getLook().x * maxRange),
				vec1.y + (p.getLook().y * maxRange),
				vec1.z + (p.getLook().z * maxRange));
		// The box covers the whole segment plus one block, so the trace is given every entity near
		// the line.
		AxisAlignedBB aabb = StaticFunc.getAABBCoverVec(vec1, vec2).expand(1.0D, 1.0D, 1.0D);
		HitResult hit = StaticFunc.fullRayTrace(p.world, p.world.getEntitiesWithinAABBExcludingEntity(p, aabb), vec1, vec2, true, false);
		if(hit != null)
		{
			LightningBolt bolt = new LightningBolt(p.world, hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
			p.world.spawnEntityInWorld(bolt);
		}
		else
		{
			// With no hit, the bolt strikes the segment's end at 7 blocks per power, so power 2
			// gives 14 blocks.
			LightningBolt bolt = new LightningBolt(p.world, vec2.x, vec2.y, vec2.z);
			p.world.spawnEntityInWorld(bolt);
		}
	}
}
