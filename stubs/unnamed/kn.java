// Stand-in for the host (Minecraft 1.6.2): an achievement, named by its key.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class kn
{
	public static final List<kn> all = new ArrayList<kn>();

	public final String a;

	public kn(int id, String name, int x, int y, yb icon, kn parent)
	{
		a = "achievement." + name;
	}

	public kn b()
	{
		return this;
	}

	public kn c()
	{
		all.add(this);
		return this;
	}
}
