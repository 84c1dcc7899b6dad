package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.Animal;
import unnamed.Block;
import unnamed.LivingEntity;
import unnamed.Monster;
import unnamed.OreBlock;
import unnamed.Player;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.magickentities.EntityFindingOrb;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickFindingOrb extends Magick
{
	/**
	 * Instantiates a new magick finding orb.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickFindingOrb(int id, String name, Element... es)
	{
		super(id, name, es);
	}
	
	@Override
	public void castMagick(LivingEntity p, ItemStaff staff, Side side)
	{
		// Mana is charged on every side before the side check, but orbs are spawned only on the
		// client.
		if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
			return;
		if(side == Side.CLIENT)
		{
			double range = 6.0D * staff.power;
			List<LivingEntity> list = p.world.getEntitiesOfClass(LivingEntity.class, p.boundingBox.expand(range, range, range));
			// The caster is dropped from the list so it gets no orb aimed at itself.
			list.remove(p);
			for(int i = 0; i < list.size(); ++i)
			{
				LivingEntity e = list.get(i);
				EntityFindingOrb o = new EntityFindingOrb(p.world);
				o.setPosition(p.posX, p.posY + p.getEyeHeight(), p.posZ);
				// The orb aims at half the target's eye height above its feet.
				o.setDestination(e.posX, e.posY + (e.getEyeHeight() / 2.0F), e.posZ);
				// Only animals (type 1), monsters (2) and players (3) get an orb. Any other living
				// entity's orb is built but never spawned.
				if(e instanceof Animal)
				{
					o.type = 1;
					p.world.spawnEntityInWorld(o);
				}
				else if(e instanceof Monster)
				{
					o.type = 2;
					p.world.spawnEntityInWorld(o);
				}
				else if(e instanceof Player)
				{
					o.type = 3;
					p.world.spawnEntityInWorld(o);
				}
			}
			int x1 = (int) Math.floor(p.posX);
			int y1 = (int) Math.floor(p.posY);
			int z1 = (int) Math.floor(p.posZ);
			// This scans a cube reaching range blocks from the caster's block, stepping 2 on every
			// axis. That samples one block in eight.
			for(int x = (int) (x1 - range); x <= x1 + range; x += 2)
			{
				for(int y = (int) (y1 - range); y <= y1 + range; y += 2)
				{
					for(int z = (int) (z1 - range); z <= z1 + range; z += 2)
					{
						int id = p.world.getBlockId(x, y, z);
						if(Block.blocksList[id] instanceof OreBlock)
						{
							EntityFindingOrb o = new EntityFindingOrb(p.world);
							o.setPosition(p.posX, p.posY + p.getEyeHeight(), p.posZ);
							// The 0.5 offsets aim the orb at the centre of the ore block.
							o.setDestination(x + 0.5D, y + 0.5D, z + 0.5D);
							p.world.spawnEntityInWorld(o);
						}
					}
				}
			}
		}
	}
}
