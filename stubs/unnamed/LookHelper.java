// Stand-in for the host (Minecraft 1.6.2): turns a creature to look at an entity.
package unnamed;

public class LookHelper
{
	private final of entity;

	public LookHelper(of entity)
	{
		this.entity = entity;
	}

	public void a(nm target, float yawSpeed, float pitchSpeed)
	{
		entity.face(target.u, target.v + target.f(), target.w);
	}
}
