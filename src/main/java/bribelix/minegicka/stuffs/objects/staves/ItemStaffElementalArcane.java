/*
 * Arcane staff. Its active ability deals 10 to 50 damage to one random oe within holder.E.b(8, 4,
 * 8) on the side where world.I is false. Its passive ability deals 1 to 2 damage every 20 ticks of
 * holder.ac to a target nearby.
 */
package bribelix.minegicka.stuffs.objects.staves;

import java.util.List;
import java.util.Random;

import unnamed.abv;
import unnamed.na;
import unnamed.oe;
import unnamed.yd;

public class ItemStaffElementalArcane extends ItemStaffElemental {

	public ItemStaffElementalArcane(int id) {
		super(id);
		activeAbility.add("Death Roll");
		passiveAbility.add("Continual AoE damage");
		e(180);//6*30
	}

	@Override
	public void activeAbility(abv world, yd stack, oe holder)
	{
		super.activeAbility(world, stack, holder);
		if(!world.I)
		{
			List<oe> targets = world.a(oe.class, holder.E.b(8, 4, 8));
			// Runs only with at least two candidates, and only then starts the cooldown.
			if(targets.size() > 1)
			{
				int choice = new Random().nextInt(targets.size());
				oe target = targets.get(choice);
				if(target != null)
					target.a(na.a(holder), 10F + new Random().nextFloat() * 40F);
				setCoolingDown(holder, stack);
			}
		}
	}

	@Override
	public void passiveAbility(abv world, yd stack, oe holder)
	{
		super.passiveAbility(world, stack, holder);

		if(!world.I && holder.ac % 20 == 0)
		{
			List<oe> targets = world.a(oe.class, holder.E.b(5, 2, 5));
			targets.remove(holder);
			if(targets.size() > 0)
			{
				// The index cycles through the targets: with three targets, ac 60 picks index 0
				// and ac 80 picks index 1.
				int choice = (holder.ac / 20 % targets.size());
				oe target = targets.get(choice);
				if(target != null)
					target.a(na.a(holder), 1F + new Random().nextFloat());
			}
		}
	}
}
