// Stand-in for the host (Minecraft 1.6.2): block materials.
package unnamed;

public class ajz
{
	public static final ajz air = new ajz(false, true, false);
	public static final ajz h = new ajz(false, true, true);
	public static final ajz lava = new ajz(false, true, true);
	public static final ajz loose = new ajz(false, true, false);
	public static final ajz e = new ajz(true, false, false);

	public final boolean solid, replaceable, liquid;

	public ajz(boolean solid, boolean replaceable, boolean liquid)
	{
		this.solid = solid;
		this.replaceable = replaceable;
		this.liquid = liquid;
	}

	/** Whether a block of this material gives way to another placed there. */
	public boolean j()
	{
		return replaceable;
	}
}
