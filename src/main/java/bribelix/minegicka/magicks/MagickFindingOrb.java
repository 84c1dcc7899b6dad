/*
 * Spawns EntityFindingOrb entities on the client that fly from one point at the caster toward
 * nearby entities of three classes and toward ore blocks, after the server has charged mana. Each
 * orb gets its target through setDestination.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.ro;
import unnamed.aqw;
import unnamed.oe;
import unnamed.tl;
import unnamed.OreBlock;
import unnamed.ue;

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
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		// Mana is charged on the server only, and orbs are spawned only on the client.
		if(side == Side.SERVER && !consumeMana(p, 0.35D * staff.manaConsumeRate))
			return;
		if(side == Side.CLIENT)
		{
			double range = 6.0D * staff.power;
			// The query reaches range, which is 6 times staff power, on each axis. The caster is
			// in its own result and is removed next.
			List<oe> list = p.q.a(oe.class, p.E.b(range, range, range));
			list.remove(p);
			for(int i = 0; i < list.size(); ++i)
			{
				oe e = list.get(i);
				EntityFindingOrb o = new EntityFindingOrb(p.q);
				o.b(p.u, p.v + p.f(), p.w);
				o.setDestination(e.u, e.v + (e.f() / 2.0F), e.w);
				// The type field records which of the three classes the target matched. A target
				// matching none still has an orb built, but that orb is never passed to p.q.d.
				if(e instanceof ro)
				{
					o.type = 1;
					p.q.d(o);
				}
				else if(e instanceof tl)
				{
					o.type = 2;
					p.q.d(o);
				}
				else if(e instanceof ue)
				{
					o.type = 3;
					p.q.d(o);
				}
			}
			int x1 = (int) Math.floor(p.u);
			int y1 = (int) Math.floor(p.v);
			int z1 = (int) Math.floor(p.w);
			// Only every second block on each axis is checked around the floored caster
			// coordinates. With power 1 the range is 6, which gives 7 samples per axis and 343
			// lookups. Ore orbs aim at block centres and get no type.
			for(int x = (int) (x1 - range); x <= x1 + range; x += 2)
			{
				for(int y = (int) (y1 - range); y <= y1 + range; y += 2)
				{
					for(int z = (int) (z1 - range); z <= z1 + range; z += 2)
					{
						int id = p.q.a(x, y, z);
						if(aqw.s[id] instanceof OreBlock)
						{
							EntityFindingOrb o = new EntityFindingOrb(p.q);
							o.b(p.u, p.v + p.f(), p.w);
							o.setDestination(x + 0.5D, y + 0.5D, z + 0.5D);
							p.q.d(o);
						}
					}
				}
			}
		}
	}
}
