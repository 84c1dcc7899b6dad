package bribelix.minegicka.stuffs.entities;

import unnamed.bgi;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;
import unnamed.sr;
import unnamed.yd;

public class RenderFlyingStaff extends bgj
{
	sr entityItem;
	public void a(nm par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		this.renderFlyingStaff((EntityFlyingStaff)par1Entity, par2, par4, par6, par8, par9);
	}

	public void renderFlyingStaff(EntityFlyingStaff par1EntityMCWandItem, double par2, double par4, double par6, float par8, float par9)
	{
		if (par1EntityMCWandItem.staff != null)
		{
			// One sr is reused. It is rebuilt only when it is missing or belongs to a different q.
			if (entityItem == null || entityItem.q == null || entityItem.q != par1EntityMCWandItem.q)
			{
				entityItem = new sr(par1EntityMCWandItem.q);
			}

			entityItem.b(par1EntityMCWandItem.u, par1EntityMCWandItem.v, par1EntityMCWandItem.w);
			entityItem.a(new yd(par1EntityMCWandItem.staff));
			// The modulo keeps the value in 0..1999.
			entityItem.a = (par1EntityMCWandItem.ac % 2000);
			bgi.a.a(this.entityItem).a(entityItem, par2, par4, par6, par8, par9);
		}
	}

	@Override
	protected bjl a(nm entity)
	{
		return null;
	}
}
