// Stand-in for the host (Minecraft 1.6.2): a renderer of living entities with a model.
package unnamed;

public abstract class bgr extends bgj
{
	public final bbg model;
	public final float shadow;

	public bgr(bbg model, float shadow)
	{
		this.model = model;
		this.shadow = shadow;
	}

	public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	{
		b.e.a(a(entity));
	}
}
