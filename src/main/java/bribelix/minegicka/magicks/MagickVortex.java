/*
 * Charges mana on the server and spawns an EntityVortex, built with the casting staff, at a fixed
 * offset from the caster along p.Z().
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.oe;
import unnamed.asz;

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
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.oe,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(consumeMana(p, 0.85D * staff.manaConsumeRate))
			{
				EntityVortex vortex = new EntityVortex(p.q, staff);
				// The distance stays 8 whatever the staff power. A look vector of (1, 0, 0) places
				// the vortex at p.u + 8, at the height p.v + p.f().
				double distance = 8.0D;
				asz vec = p.Z();
				vortex.u = p.u + vec.c * distance;
				vortex.v = p.v + p.f() + vec.d * distance;
				vortex.w = p.w + vec.e * distance;
				// The fields are assigned first, so vortex.b gets the final spot before p.q.d adds
				// the entity.
				vortex.b(vortex.u, vortex.v, vortex.w);
				p.q.d(vortex);
			}
		}
	}
}
