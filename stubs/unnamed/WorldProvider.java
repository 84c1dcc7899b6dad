// Stand-in for the host (Minecraft 1.6.2): a world's dimension.
package unnamed;

public class WorldProvider
{
	public final int i;

	public WorldProvider(int dimension)
	{
		i = dimension;
	}
}
