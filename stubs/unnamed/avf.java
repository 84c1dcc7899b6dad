// Stand-in for the host (Minecraft 1.6.2): the font renderer. Text is measured at six pixels a character and not drawn.
package unnamed;

public class avf
{
	public int a = 9;

	public int a(String s)
	{
		return s == null ? 0 : s.replaceAll("\u00a7.", "").length() * 6;
	}

	public int a(String s, int x, int y, int color, boolean shadow)
	{
		return x + a(s);
	}

	public int a(String s, int x, int y, int color)
	{
		return a(s, x, y, color, true);
	}
}
