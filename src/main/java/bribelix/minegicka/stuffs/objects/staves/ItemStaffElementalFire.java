/*
 * Fire staff. Its active ability launches a un projectile, or a ul one time in three, owned by the
 * holder, and always starts the cooldown. Its passive ability calls holder.A() and applies an ni
 * built from nh.n.H, 10 and 100 on each update while the staff is current.
 */
package bribelix.minegicka.stuffs.objects.staves;

import java.util.Random;

import unnamed.abv;
import unnamed.asz;
import unnamed.nh;
import unnamed.ni;
import unnamed.oe;
import unnamed.ui;
import unnamed.ul;
import unnamed.un;
import unnamed.yd;

public class ItemStaffElementalFire extends ItemStaffElemental {
	public ItemStaffElementalFire(int id) {
		super(id);
		activeAbility.add("Shoot fireball");
		passiveAbility.add("Fire immunity");
		e(60);
	}

	@Override
	public void activeAbility(abv world, yd stack, oe holder)
	{
		super.activeAbility(world, stack, holder);
		if(!world.I)
		{
			ui projectile = new un(world);
			if(new Random().nextInt(3) == 0)
				projectile = new ul(world);
			projectile.a = holder;
			double pos = 1;
			double multi = .2;
			asz look = holder.Z();
			// The projectile starts one unit along look from holder.u, holder.v + holder.f() and
			// holder.w. Its b, c and d are look scaled by 0.2, so a look of (1, 0, 0) gives 0.2,
			// 0, 0.
			projectile.b(holder.u + look.c * pos, holder.v + holder.f() + look.d * pos, holder.w + look.e * pos);
			projectile.b = look.c * multi;
			projectile.c = look.d * multi;
			projectile.d = look.e * multi;
			world.d(projectile);
			setCoolingDown(holder, stack);
		}
	}

	@Override
	public void passiveAbility(abv world, yd stack, oe holder)
	{
		super.passiveAbility(world, stack, holder);
		holder.A();
		holder.c(new ni(nh.n.H, 10, 100));
	}
}
