/*
 * Draws an EntityFlyingStaff by reusing one sr entity. The sr is placed at the staff entity, given
 * a yd of the staff and handed to the renderer that bgi.a returns for it. It is rebuilt whenever
 * it is null or its q differs from the staff entity's q.
 */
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
	public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	{
		this.renderFlyingStaff((EntityFlyingStaff)entity, x, y, z, yaw, partialTick);
	}

	public void renderFlyingStaff(EntityFlyingStaff flyingStaff, double x, double y, double z, float yaw, float partialTick)
	{
		// Nothing is drawn while no staff is set.
		if (flyingStaff.staff != null)
		{
			if (entityItem == null || entityItem.q == null || entityItem.q != flyingStaff.q)
			{
				entityItem = new sr(flyingStaff.q);
			}

			entityItem.b(flyingStaff.u, flyingStaff.v, flyingStaff.w);
			entityItem.a(new yd(flyingStaff.staff));
			// For non-negative ac this keeps the value in 0 to 1999.
			entityItem.a = (flyingStaff.ac % 2000);
			bgi.a.a(this.entityItem).a(entityItem, x, y, z, yaw, partialTick);
		}
	}

	@Override
	protected bjl a(nm entity)
	{
		return null;
	}
}
