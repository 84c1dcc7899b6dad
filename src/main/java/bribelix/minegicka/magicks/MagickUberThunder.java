package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.nm;
import unnamed.LightningBolt;
import unnamed.oe;
import unnamed.abv;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickUberThunder extends Magick
{
	/**
	 * Instantiates a new magick uber thunder.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickUberThunder(int id, String name, Element... es)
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
		// Only the server charges mana and spawns the bolts, which reach the client from there.
		if(side != Side.SERVER || !consumeMana(p, 1.0D * staff.manaConsumeRate))
			return;
		abv world = p.q;
		// The box reaches 12 per power sideways and 8 per power vertically. The caster is
		// excluded, and non-living entities are struck too.
		List<nm> list = world.b(p, p.E.b(12.0D * staff.power, 8.0D * staff.power, 12.0D * staff.power));
		for(int i = 0; i < list.size(); ++i)
		{
			nm e = list.get(i);
			// The bolt lands at the entity's feet position.
			LightningBolt bolt = new LightningBolt(world, e.u, e.v, e.w);
			world.d(bolt);
		}
	}
}
