/*
 * Charges mana on the server, then goes through every nm within range except the caster.
 * EntityShield, EntityMine and EntityStormSpray instances get w(). Each other nm gets A() and a
 * cleared fallDistance, and each oe among them also loses all active potion effects. Rain is cut
 * short at the end.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.nm;
import unnamed.oe;
import unnamed.ni;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;
import bribelix.minegicka.stuffs.spellentities.EntityMine;
import bribelix.minegicka.stuffs.spellentities.EntityShield;
import bribelix.minegicka.stuffs.spellentities.EntityStormSpray;

public class MagickNullify extends Magick
{
	/**
	 * Instantiates a new magick nullify.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param es
	 *            the elements
	 */
	public MagickNullify(int id, String name, Element... es)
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
			if(!consumeMana(p, 0.9D * staff.manaConsumeRate))
				return;
			double range = 16.0D * staff.power;
			// The range is 16 times staff power, so power 1 reaches 16 on each axis.
			List<nm> list = p.q.a(nm.class, p.E.b(range, range, range));
			list.remove(p);
			if(!list.isEmpty())
			{
				for(int i = 0; i < list.size(); ++i)
				{
					nm e = list.get(i);
					if(e instanceof EntityShield || e instanceof EntityMine || e instanceof EntityStormSpray)
					{
						e.w();
					}
					else
					{
						e.A();
						e.fallDistance = 0.0F;
						if(e instanceof oe)
						{
							// The effects are copied first so that the loop does not walk the live
							// collection that k may change.
							Collection<ni> effects = new ArrayList<ni>(((oe) e).getActivePotionEffects());
							for(ni effect : effects)
								((oe) e).k(effect.getPotionID());
						}
					}
				}
			}
			// The weather duration is set to 1 only while it is raining, which ends the current
			// period almost at once.
			if(p.q.isRaining())
				p.q.N().setWeatherDuration(1);
		}
	}
}
