// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class acy extends acp
{
	public acy(String name)
	{
		super(name);
	}
}
