// Stand-in for the host (Minecraft 1.6.2): a book item.
package unnamed;

public class wm extends yb
{
	public wm(int id)
	{
		super(id);
	}
}
