// Stand-in for the host (Minecraft 1.6.2): a block's sounds.
package unnamed;

public class ara
{
	public final String name;

	public ara(String name)
	{
		this.name = name;
	}

	public String a()
	{
		return "step." + name;
	}

	public float c()
	{
		return 1.0F;
	}

	public float d()
	{
		return 1.0F;
	}

	public String e()
	{
		return "dig." + name;
	}
}
