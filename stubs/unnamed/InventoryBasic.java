// Stand-in for the host (Minecraft 1.6.2): a plain inventory of slots (a chest's, a crafting grid's).
package unnamed;

public class InventoryBasic implements mn
{
	public final yd[] slots;

	public InventoryBasic(int size)
	{
		slots = new yd[size];
	}

	public int j_()
	{
		return slots.length;
	}

	public yd a(int slot)
	{
		return slots[slot];
	}

	public void a(int slot, yd stack)
	{
		slots[slot] = stack;
	}
}
