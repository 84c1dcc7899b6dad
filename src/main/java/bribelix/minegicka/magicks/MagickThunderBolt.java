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
		asz vec1 = asz.a(p.u, p.v + p.f(), p.w);
		asz vec2 = asz.a(vec1.c + (p.Z().c * maxRange),
				vec1.d + (p.Z().d * maxRange),
				vec1.e + (p.Z().e * maxRange));
		// The box covers the whole segment plus one block, so the trace is given every entity near
		// the line.
		asu aabb = StaticFunc.getAABBCoverVec(vec1, vec2).b(1.0D, 1.0D, 1.0D);
		asx hit = StaticFunc.fullRayTrace(p.q, p.q.b(p, aabb), vec1, vec2, true, false);
		if(hit != null)
		{
			LightningBolt bolt = new LightningBolt(p.q, hit.f.c, hit.f.d, hit.f.e);
			p.q.d(bolt);
		}
		else
		{
			// With no hit, the bolt strikes the segment's end at 7 blocks per power, so power 2
			// gives 14 blocks.
			LightningBolt bolt = new LightningBolt(p.q, vec2.c, vec2.d, vec2.e);
			p.q.d(bolt);
		}
	}
}
