// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class adi extends acp
{
	public adi(String name)
	{
		super(name);
	}
}
