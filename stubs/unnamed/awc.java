// Stand-in for the host (Minecraft 1.6.2): the scaled screen size, at a scale of two.
package unnamed;

public class awc
{
	private final int width, height;

	public awc(GameSettings settings, int displayWidth, int displayHeight)
	{
		width = displayWidth / 2;
		height = displayHeight / 2;
	}

	public int a()
	{
		return width;
	}

	public int b()
	{
		return height;
	}
}
