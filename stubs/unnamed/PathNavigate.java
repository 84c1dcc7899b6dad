// Stand-in for the host (Minecraft 1.6.2): walks a creature straight to a point, hopping up a block where blocked.
package unnamed;

public class PathNavigate
{
	private final of entity;
	private asz target;
	private double speed;
	private int time;

	public PathNavigate(of entity)
	{
		this.entity = entity;
	}

	public boolean a(double px, double py, double pz, double speed)
	{
		target = asz.a(px, py, pz);
		this.speed = speed;
		time = 0;
		return true;
	}

	/** Whether it has nowhere to go. */
	public boolean g()
	{
		return target == null;
	}

	public void tick()
	{
		if (target == null) return;
		double dx = target.c - entity.u, dz = target.e - entity.w, dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 0.3D || ++time > 200)
		{
			target = null;
			return;
		}
		double step = Math.min(speed, dist) * (entity.effects.containsKey(nh.d.H) ? 0.5D : 1D);
		entity.x = dx / dist * step;
		entity.z = dz / dist * step;
		entity.yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
		if (entity.I && entity.F) entity.y = 0.42D;
	}
}
