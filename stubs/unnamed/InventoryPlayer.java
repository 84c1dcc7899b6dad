// Stand-in for the host (Minecraft 1.6.2): a player's inventory, nine hotbar slots first.
package unnamed;

public class InventoryPlayer
{
	public final yd[] a = new yd[36];
	public int c;

	public yd h()
	{
		return a[c];
	}

	public boolean e(int itemID)
	{
		for (yd s : a)
			if (s != null && s.d == itemID) return true;
		return false;
	}

	public void e()
	{
	}

	/** Adds a stack, merging it with like stacks; what does not fit stays in it. */
	public void add(yd stack)
	{
		for (int i = 0; i < a.length && stack.b > 0; i++)
			if (a[i] != null && a[i].a(stack) && a[i].b < a[i].e() && stack.e == null && a[i].e == null)
			{
				int n = Math.min(stack.b, a[i].e() - a[i].b);
				a[i].b += n;
				stack.b -= n;
			}
		for (int i = 0; i < a.length && stack.b > 0; i++)
			if (a[i] == null)
			{
				a[i] = stack.copy();
				stack.b = 0;
			}
	}

	/** Takes up to n items of the given id, returning how many it found. */
	public int take(int itemID, int n)
	{
		int taken = 0;
		for (int i = 0; i < a.length && taken < n; i++)
			if (a[i] != null && a[i].d == itemID)
			{
				int m = Math.min(n - taken, a[i].b);
				a[i].b -= m;
				taken += m;
				if (a[i].b <= 0) a[i] = null;
			}
		return taken;
	}

	public int count(int itemID)
	{
		int n = 0;
		for (yd s : a)
			if (s != null && s.d == itemID) n += s.b;
		return n;
	}

	/** Sets each slot to a copy of the other inventory's stack where the two differ. */
	public void follow(InventoryPlayer other)
	{
		for (int i = 0; i < a.length; i++)
			if (!yd.same(a[i], other.a[i])) a[i] = other.a[i] == null ? null : other.a[i].copy();
	}

	public void clean()
	{
		for (int i = 0; i < a.length; i++)
			if (a[i] != null && a[i].b <= 0) a[i] = null;
	}
}
