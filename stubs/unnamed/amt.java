// Stand-in for the host (Minecraft 1.6.2): a block that holds a tile entity.
package unnamed;

public abstract class amt extends aqw
{
	public amt(int id, ajz material)
	{
		super(id, material);
	}

	public abstract asm b(abv world);

	public boolean hasTile()
	{
		return true;
	}
}
