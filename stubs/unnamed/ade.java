// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class ade extends acp
{
	public ade(String name)
	{
		super(name);
	}
}
