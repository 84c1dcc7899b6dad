// Stand-in for the host (Minecraft 1.6.2): a kind of biome.
package unnamed;

public class adc extends acp
{
	public adc(String name)
	{
		super(name);
	}
}
