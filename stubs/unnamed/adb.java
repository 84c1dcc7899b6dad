// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class adb extends acp
{
	public adb(String name)
	{
		super(name);
	}
}
