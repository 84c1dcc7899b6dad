/*
 * Cold staff. Its active ability applies an ni built from nh.d.H, 60 and 2 to every oe returned by
 * world.b in a 5, 2, 5 box, on the side where world.I is false. Its passive ability passes nh.d.H
 * and nh.f.H to holder.k on each update while the staff is current.
 */
package bribelix.minegicka.stuffs.objects.staves;

import java.util.List;

import unnamed.abv;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.oe;
import unnamed.yd;

public class ItemStaffElementalCold extends ItemStaffElemental {

	public ItemStaffElementalCold(int id) {
		super(id);
		activeAbility.add("Cast slowness");
		passiveAbility.add("Slowness immunity");
		e(80);
	}

	@Override
	public void activeAbility(abv world, yd stack, oe holder)
	{
		super.activeAbility(world, stack, holder);
		if(!world.I)
		{
			List<nm> nearby = world.b(holder, holder.E.b(5, 2, 5));
			boolean affected = false;
			for(int i = 0; i < nearby.size(); i++)
			{
				nm entity = nearby.get(i);
				if(entity instanceof oe)
				{
					affected = true;
					((oe) entity).c(new ni(nh.d.H, 60, 2));
				}

			}
			// The cooldown starts only when at least one oe was hit, so an empty cast can be
			// retried at once.
			if(affected) setCoolingDown(holder, stack);
		}
	}

	@Override
	public void passiveAbility(abv world, yd stack, oe holder)
	{
		super.passiveAbility(world, stack, holder);
		holder.k(nh.d.H);
		holder.k(nh.f.H);
	}
}
