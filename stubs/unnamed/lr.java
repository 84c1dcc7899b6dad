// Stand-in for the host (Minecraft 1.6.2): float trigonometry.
package unnamed;

public class lr
{
	public static float a(float angle)
	{
		return (float) Math.sin(angle);
	}

	public static float b(float angle)
	{
		return (float) Math.cos(angle);
	}
}
