// Stand-in for the host (Minecraft 1.6.2): an achievement.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class kn
{
	public static final List<kn> all = new ArrayList<kn>();

	public final String a;
	public final int id;
	public final yb icon;
	public final kn parent;
	public boolean independent;

	public kn(int id, String name, int x, int y, yb icon, kn parent)
	{
		this.id = id;
		this.a = "achievement." + name;
		this.icon = icon;
		this.parent = parent;
	}

	public kn b()
	{
		independent = true;
		return this;
	}

	public kn c()
	{
		all.add(this);
		return this;
	}
}
