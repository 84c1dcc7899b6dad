package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.asu;
import unnamed.asx;
import unnamed.LightningBolt;
import unnamed.oe;
import unnamed.asz;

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
	 * bribelix.minegicka.magicks.Magick#castMagick(unnamed.oe,
	 * bribelix.minegicka.stuffs.objects.staves.ItemStaff, cpw.mods.fml.relauncher.Side)
	 */
	@Override
	public void castMagick(oe p, ItemStaff staff, Side side)
	{
		// Only the server charges mana and spawns the bolt, which reaches the client from there.
		if(side != Side.SERVER || !consumeMana(p, 0.35D * staff.manaConsumeRate))
			return;
		double maxRange = 7.0D * staff.power;
		asz start = asz.a(p.u, p.v + p.f(), p.w);
		asz end = asz.a(start.c + (p.Z().c * maxRange),
				start.d + (p.Z().d * maxRange),
				start.e + (p.Z().e * maxRange));
		// The box covers the whole segment plus one block, so the trace is given every entity near
		// the line.
		asu aabb = StaticFunc.getAABBCoverVec(start, end).b(1.0D, 1.0D, 1.0D);
		asx hit = StaticFunc.fullRayTrace(p.q, p.q.b(p, aabb), start, end, true, false);
		if(hit != null)
		{
			LightningBolt bolt = new LightningBolt(p.q, hit.f.c, hit.f.d, hit.f.e);
			p.q.d(bolt);
		}
		else
		{
			// With no hit, the bolt strikes the segment's end at 7 blocks per power, so power 2
			// gives 14 blocks.
			LightningBolt bolt = new LightningBolt(p.q, end.c, end.d, end.e);
			p.q.d(bolt);
		}
	}
}
