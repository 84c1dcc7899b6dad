// Stand-in for the host (Minecraft 1.6.2): a creative tab.
package unnamed;

public class wv
{
	public final String label;

	public wv(String label)
	{
		this.label = label;
	}
}
