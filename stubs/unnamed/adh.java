// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class adh extends acp
{
	public adh(String name)
	{
		super(name);
	}
}
