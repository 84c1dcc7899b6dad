// Stand-in for the host (Minecraft 1.6.2): a key binding, named by its description, with its key code and whether it is held.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class atp
{
	public static final List<atp> all = new ArrayList<atp>();

	public final String description;
	public int d;
	public boolean e;

	public atp(String description, int keyCode)
	{
		this.description = description;
		d = keyCode;
		all.add(this);
	}

	public boolean c()
	{
		return e;
	}
}
