// Stand-in for the host (Minecraft 1.6.2): a server world.
package unnamed;

public class jr extends abv
{
	public jr(BlockStore store, WorldInfo info, int dimension)
	{
		super(store, info, dimension, false);
	}
}
