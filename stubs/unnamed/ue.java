// Stand-in for the host (Minecraft 1.6.2): a player. The client's and the server's copy share one id, name, game
// mode and list of earned achievements, and each holds its own inventory; chat lines and achievements are printed as
// they come.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import cpw.mods.fml.common.network.Player;

public class ue extends oe implements Player
{
	public String bu;
	public InventoryPlayer bn;
	public PlayerCapabilities bG;
	public Set<String> achievements;
	public yd itemInUse;
	public int itemInUseCount;

	public ue(abv world)
	{
		this(world, "Player", new InventoryPlayer(), new PlayerCapabilities(), new LinkedHashSet<String>());
	}

	public ue(abv world, String name, InventoryPlayer inventory, PlayerCapabilities capabilities, Set<String> achievements)
	{
		super(world);
		bu = name;
		bn = inventory;
		bG = capabilities;
		this.achievements = achievements;
	}

	public float f()
	{
		return 1.62F;
	}

	public void a(String message)
	{
		Start.print("[chat] " + message.replaceAll("\u00a7.", ""));
	}

	public void a(kn achievement)
	{
		a(achievement, 1);
	}

	public void a(kn achievement, int count)
	{
		if (achievements.add(achievement.a)) Start.print("[achievement] " + achievement.a);
	}

	public yd bx()
	{
		return bn.h();
	}

	public yd aY()
	{
		return bx();
	}

	public void c(int slot, yd stack)
	{
		if (slot == 0) bn.a[bn.c] = stack;
		else super.c(slot, stack);
	}

	public void a(yd stack, int duration)
	{
		itemInUse = stack;
		itemInUseCount = duration;
	}

	public void stopUsingItem()
	{
		yd stack = itemInUse;
		itemInUse = null;
		if (stack != null) stack.b().a(stack, q, this, itemInUseCount);
	}

	public void die(na source)
	{
		a("You died.");
		health = maxHealth;
		effects.clear();
		fire = 0;
	}

	public void l_()
	{
		super.l_();
		if (itemInUse != null && (itemInUse != bx() || --itemInUseCount <= 0)) itemInUse = null;
		for (int i = 0; i < bn.a.length; i++)
			if (bn.a[i] != null) bn.a[i].b().a(bn.a[i], q, this, i, i == bn.c);
		bn.clean();
	}
}
