// Stand-in for the host (Minecraft 1.6.2): an ore.
package unnamed;

public class OreBlock extends aqw
{
	public OreBlock(int id)
	{
		super(id, ajz.e);
	}
}
