package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.asx;
import unnamed.oe;
import unnamed.asz;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickExplosion extends Magick
{
	/**
	 * Instantiates a new magick explosion.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickExplosion(int id, String name, Element... es)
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
			// Nothing happens unless the mana is paid first. The cost is 0.35 times the staff's
			// consume rate.
			if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
				return;
			double range = 6.0D * staff.power;
			asz pos = asz.a(p.u, p.v + p.f(), p.w);
			asz vec = p.Z();
			// The end point is the eye position plus the look vector scaled by range. For example,
			// power 1.5 gives 9 blocks.
			vec = pos.c(vec.c * range, vec.d * range, vec.e * range);
			asx hit = p.q.a(pos, vec);
			// A block hit moves the blast onto that block. Otherwise the blast goes off in mid-air
			// at full range.
			if(hit != null)
				vec = hit.f;
			// Blast strength is 1.3 per point of power, so power 2 gives 2.6.
			p.q.newExplosion(p, vec.c, vec.d, vec.e, (float) staff.power * 1.3F, true);
		}
	}
}
