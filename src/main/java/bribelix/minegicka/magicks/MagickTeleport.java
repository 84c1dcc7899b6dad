/*
 * On the server, moves the caster along p.Z() by up to 6 times staff power, stopping short of any
 * hit that p.q.a reports on that segment. On the client it only spawns a portal particle at the
 * caster.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.asx;
import unnamed.oe;
import unnamed.asz;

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
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.oe,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		if(side == Side.SERVER)
		{
			if(!consumeMana(p, 0.35D * staff.manaConsumeRate))
				return;
			double range = 6.0D * staff.power;
			asz start = asz.a(p.u, p.v, p.w);
			// The ray starts p.f() above p.v, but both moves below start from the unraised p.v.
			start.d += p.f();
			asz look = p.Z();
			asz end = start.c(look.c * range, look.d * range, look.e * range);
			asx hit = p.q.a(start, end);
			if(hit != null)
			{
				// The caster moves 97 percent of the way to the hit, so going from 0 toward a hit
				// at 10 lands at 9.7.
				p.u += (hit.f.c - p.u) * 0.97D;
				p.v += (hit.f.d - p.v) * 0.97D;
				p.w += (hit.f.e - p.w) * 0.97D;
			}
			else
			{
				// With no hit, the full range is applied along the look vector.
				p.u += look.c * range;
				p.v += look.d * range;
				p.w += look.e * range;
			}
			// p.b receives the fields only after all three have been changed.
			p.b(p.u, p.v, p.w);
		}
		else
		{
			p.q.a("portal", p.u, p.v + (p.f() / 2.0F), p.w, 0.0D, 0.0D, 0.0D);
		}
	}
}
