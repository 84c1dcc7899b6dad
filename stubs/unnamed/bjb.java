// Stand-in for the host (Minecraft 1.6.2): a tile entity renderer. Renderers are registered and kept, never called.
package unnamed;

public abstract class bjb
{
	public abstract void a(asm tile, double x, double y, double z, float partialTick);
}
