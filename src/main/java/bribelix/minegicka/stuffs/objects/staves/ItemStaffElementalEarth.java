/*
 * Earth staff. Its active ability sets y to -2.0 on every entity whose F is false in a 5, 16, 5
 * box around the holder, on the side where world.I is false. Its passive ability applies an ni
 * built from nh.m.H, 10 and 2.
 */
package bribelix.minegicka.stuffs.objects.staves;

import java.util.List;

import unnamed.abv;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.oe;
import unnamed.yd;

public class ItemStaffElementalEarth extends ItemStaffElemental {

	public ItemStaffElementalEarth(int id) {
		super(id);
		activeAbility.add("Pull down");
		passiveAbility.add("Damage resistance");
		e(60);
	}

	@Override
	public void activeAbility(abv world, yd stack, oe holder)
	{
		super.activeAbility(world, stack, holder);
		if(!world.I)
		{
			List<nm> nearby = world.b(holder, holder.E.b(5, 16, 5));
			boolean affected = false;
			for(int i = 0; i < nearby.size(); i++)
			{
				nm entity = nearby.get(i);
				if(!entity.F)
				{
					affected = true;
					entity.y = -2.0D;
				}
			}
			// The cooldown starts only if some entity was changed.
			if(affected) setCoolingDown(holder, stack);
		}
	}

	@Override
	public void passiveAbility(abv world, yd stack, oe holder)
	{
		super.passiveAbility(world, stack, holder);
		// Applied again on each update in which the staff is current.
		holder.c(new ni(nh.m.H, 10, 2));
	}
}
