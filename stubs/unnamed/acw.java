// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class acw extends acp
{
	public acw(String name)
	{
		super(name);
	}
}
