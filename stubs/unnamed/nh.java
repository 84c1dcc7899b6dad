// Stand-in for the host (Minecraft 1.6.2): the potion kinds, by id.
package unnamed;

public class nh
{
	public static final nh[] list = new nh[32];
	/**
	 * These ids differ from the game's potion ids.
	 */
	public static final nh d = new nh(1, "slowness");
	public static final nh f = new nh(2, "fatigue");
	public static final nh m = new nh(3, "resistance");
	public static final nh n = new nh(4, "fire resistance");
	public static final nh haste = new nh(5, "haste");
	public static final nh invisibility = new nh(6, "invisibility");

	public final int H;
	public final String name;

	private nh(int id, String name)
	{
		H = id;
		this.name = name;
		list[id] = this;
	}
}
