// Stand-in for the host (Minecraft 1.6.2): an item kind, kept in yb.g under its id (its constructor's argument plus 256).
package unnamed;

import java.util.List;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class yb
{
	public static final yb[] g = new yb[32000];
	public static final yb n = item(8, "n"), p = item(9, "p"), q = item(10, "q"), r = item(11, "r"), F = item(24, "F"), N = item(32, "N"),
			aE = item(75, "aE"), aF = item(76, "aF"), aL = item(80, "aL"), aM = item(83, "aM"), aN = item(84, "aN"), aV = item(92, "aV"),
			bb = item(100, "bb"), bp = item(112, "bp"), bq = item(113, "bq"), br = item(114, "br"), bG = item(129, "bG"), bJ = item(132, "bJ"),
			bU = item(143, "bU"), cb = item(150, "cb");
	public static final yb boneMeal = new ItemDye(95).b("boneMeal");

	public final int cv;
	public int maxStack = 64, maxDamage;
	public String unlocalized = "item.null", texture;
	public wv tab;

	public yb(int id)
	{
		cv = 256 + id;
		g[cv] = this;
	}

	private static yb item(int id, String name)
	{
		return new yb(id).b(name);
	}

	public yb b(String name)
	{
		unlocalized = "item." + name;
		return this;
	}

	public yb d(String name)
	{
		texture = name;
		return this;
	}

	public yb d(int max)
	{
		maxStack = max;
		return this;
	}

	public yb e(int max)
	{
		maxDamage = max;
		return this;
	}

	public yb a(wv tab)
	{
		this.tab = tab;
		return this;
	}

	/** The name shown for a stack. */
	public String l(yd stack)
	{
		return LanguageRegistry.instance().translate(unlocalized + ".name", unlocalized.substring(unlocalized.indexOf('.') + 1));
	}

	public yp f(yd stack)
	{
		return yp.a;
	}

	public boolean e(yd stack)
	{
		return false;
	}

	/** Tooltip lines below the name. */
	public void a(yd stack, ue player, List list, boolean advanced)
	{
	}

	/** The stacks it lists in its creative tab. */
	public void a(int id, wv tab, List list)
	{
		list.add(new yd(this));
	}

	/** Right click with the item; gives the stack that stays in hand. */
	public yd a(yd stack, abv world, ue player)
	{
		return stack;
	}

	/** Right click with the item on a block. */
	public boolean a(yd stack, ue player, abv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** The button is let go while the item is in use. */
	public void a(yd stack, abv world, ue player, int remaining)
	{
	}

	/** Each tick for each stack in an inventory. */
	public void a(yd stack, abv world, nm holder, int slot, boolean selected)
	{
	}

	public int d_(yd stack)
	{
		return 0;
	}

	public zi c_(yd stack)
	{
		return zi.a;
	}

	public boolean n_()
	{
		return false;
	}
}
