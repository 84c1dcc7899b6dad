/*
 * An of subclass that puts a yd of ModBase.basicStaff in slot 0 at construction and counts
 * castCooldown down to 0 each tick. In bk, when m returns a target it calls navigateWith and aims
 * h at that target. Otherwise it passes chooseRandomNonHostile's result to d and calls wander.
 * Damage from a source whose g is false and whose i is an oe may pass that oe to d.
 */
package bribelix.minegicka.stuffs.entities;

import unnamed.abv;
import unnamed.asu;
import unnamed.asz;
import unnamed.na;
import unnamed.nm;
import unnamed.oe;
import unnamed.of;
import unnamed.ro;
import unnamed.yd;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.ModRandomPositionGenerator;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class EntityMage extends of
{
	int castCooldown;
	
	public EntityMage(abv par1World)
	{
		super(par1World);
		this.setStaff((ItemStaff)ModBase.basicStaff);
	}
	
	public void setStaff(ItemStaff staff)
	{
		this.c(0, new yd(staff));
	}
	
	public void l_()
	{
		super.l_();
		if (castCooldown > 0) castCooldown--;
	}
	
	protected void bk()
	{
		super.bk();
		
		oe target = this.m();
		if (target != null)
		{
			navigateWith(target);
			h().a(target, 20.0F, 20.0F);
		}
		else
		{
			d(chooseRandomNonHostile(16.0D, true));
			wander();
		}
	}
	
	public oe chooseRandomNonHostile(double range, boolean andPlayer)
	{
		asu aabb = this.E.b(range,range,range);
		this.q.a(ro.class, aabb);
		return null;
	}
	
	public void navigateWith(nm target)
	{
		// 36 and 576 are the squares of 6 and 24; for values strictly between them neither branch
		// runs and no new path is set.
		double distance = this.e(target);
		if (distance <= 36.0D)
		{
			asz vec = asz.a(target.u - this.u, target.v - this.v,
					target.w - this.w);
			// The arguments 6 and 4 and the vector toward the target go to the generator; a null
			// result leaves navigation as it was.
			asz rand = ModRandomPositionGenerator.findRandomTargetBlockAwayFrom(this,6, 4, vec);
			if (rand != null)
				this.k().a(rand.c, rand.d, rand.e,.25D);
		}
		else if (distance >= 576.0D)
		{
			asz vec = asz.a(target.u - this.u, target.v - this.v, target.w - this.w);
			asz rand = ModRandomPositionGenerator.findRandomTargetBlockTowards(this,6, 4, vec);
			if (rand != null)
				this.k().a(rand.c, rand.d, rand.e, .25D);
		}
	}
	
	public void wander()
	{
		// A new random spot is chosen only when k().g() returns true, and its speed 0.23 is
		// slightly below the 0.25 used by navigateWith.
		if (this.k().g())
		{
			asz vec = ModRandomPositionGenerator.findRandomTarget(this, 10, 7);
			if (vec != null)
				this.k().a(vec.c, vec.d, vec.e, .23D);
		}
	}
	
	public boolean a(na source, float damage)
	{
		// Possibly retarget onto the attacker
		if (!source.g() && (source.i() instanceof oe))
		{
			// Each loop pass gives another one-in-four chance to retarget, and with no current
			// target the first pass always does. Damage 3.5 runs the loop 4 times (i = 0 to 3),
			// while damage of 0 or less skips it.
			for (int i = 0; i < damage; i++)
			{
				if (m() == null || ab.nextInt(4) == 0)
					{
					d((oe)source.i());
					break;
					}
			}
		}
		return super.a(source, damage);
	}
}
