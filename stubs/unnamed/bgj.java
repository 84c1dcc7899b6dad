// Stand-in for the host (Minecraft 1.6.2): an entity renderer. Renderers are registered and kept, never called.
package unnamed;

public abstract class bgj
{
	public bgi b = bgi.a;

	public abstract void a(nm entity, double x, double y, double z, float yaw, float partialTick);

	protected abstract bjl a(nm entity);
}
