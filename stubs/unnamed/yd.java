// Stand-in for the host (Minecraft 1.6.2): a stack of items with a damage value and an optional NBT tag.
package unnamed;

public class yd
{
	public int b;
	public int d;
	public bx e;
	public int damage;

	public yd(yb item)
	{
		this(item.cv, 1, 0);
	}

	public yd(yb item, int count)
	{
		this(item.cv, count, 0);
	}

	public yd(yb item, int count, int damage)
	{
		this(item.cv, count, damage);
	}

	public yd(aqw block)
	{
		this(block.cF, 1, 0);
	}

	public yd(int id, int count, int damage)
	{
		d = id;
		b = count;
		this.damage = damage;
	}

	public yb b()
	{
		return yb.g[d];
	}

	/** Same item and damage. */
	public boolean a(yd o)
	{
		return o != null && d == o.d && damage == o.damage;
	}

	public int k()
	{
		return damage;
	}

	public int l()
	{
		return b().maxDamage;
	}

	public void b(int damage)
	{
		this.damage = damage;
	}

	public int e()
	{
		return b().maxStack;
	}

	public bx b(bx tag)
	{
		tag.a("id", d);
		tag.a("Count", b);
		tag.a("Damage", damage);
		if (e != null) tag.a("tag", e);
		return tag;
	}

	public static yd a(bx tag)
	{
		if (!tag.b("id")) return null;
		yd stack = new yd(tag.e("id"), tag.e("Count"), tag.e("Damage"));
		if (tag.b("tag")) stack.e = tag.l("tag");
		return stack;
	}

	public yd copy()
	{
		yd s = new yd(d, b, damage);
		s.e = e == null ? null : e.copy();
		return s;
	}

	/** Same item, count, damage and tag; two empty slots are the same too. */
	public static boolean same(yd x, yd y)
	{
		return x == null ? y == null : y != null && x.a(y) && x.b == y.b && java.util.Objects.equals(x.e, y.e);
	}

	@Override
	public String toString()
	{
		return b + " x " + (b() == null ? "#" + d : b().l(this)) + (damage != 0 ? " (damage " + damage + ")" : "");
	}
}
