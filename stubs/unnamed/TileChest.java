// Stand-in for the host (Minecraft 1.6.2): a chest, a block whose tile entity is an inventory.
package unnamed;

public class TileChest extends asm implements mn
{
	public final InventoryBasic items = new InventoryBasic(27);

	public int j_()
	{
		return items.j_();
	}

	public yd a(int slot)
	{
		return items.a(slot);
	}

	public void a(int slot, yd stack)
	{
		items.a(slot, stack);
	}

	public void a(bx tag)
	{
		super.a(tag);
		for (int i = 0; i < j_(); i++)
			items.a(i, yd.a(tag.l("Slot" + i)));
	}

	public void b(bx tag)
	{
		super.b(tag);
		for (int i = 0; i < j_(); i++)
			if (a(i) != null) tag.a("Slot" + i, a(i).b(new bx()));
	}

	public static class Block extends amt
	{
		public Block(int id)
		{
			super(id, ajz.e);
		}

		public asm b(abv world)
		{
			return new TileChest();
		}
	}
}
