// Stand-in for the host (Minecraft 1.6.2): a living entity: health, damage with a short hurt resistance, healing,
// death with its drops, potion effects that run out, held items, gravity, and pushing against what it overlaps.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class oe extends nm
{
	public float health = 20, maxHealth = 20;
	public final Map<Integer, ni> effects = new LinkedHashMap<Integer, ni>();
	public yd[] equipment = new yd[5];

	public oe(abv world)
	{
		super(world);
		a(0.6F, 1.8F);
	}

	protected void a()
	{
	}

	public boolean K()
	{
		return !M;
	}

	public boolean L()
	{
		return !M;
	}

	public float aM()
	{
		return health;
	}

	public void g(float h)
	{
		health = Math.max(0, Math.min(maxHealth, h));
	}

	public void f(float amount)
	{
		if (health > 0) g(health + amount);
	}

	public boolean a(na source, float amount)
	{
		if (q.I || M || health <= 0 || af > 0) return false;
		if (source.fire && effects.containsKey(nh.n.H)) return false;
		ni resistance = effects.get(nh.m.H);
		if (resistance != null) amount *= Math.max(0F, 1F - 0.2F * (resistance.amplifier + 1));
		// All hits are refused for 10 ticks here; in the game a bigger hit still lands then,
		// dealing its excess over the last.
		af = 10;
		g(health - amount);
		if (health <= 0) die(source);
		return true;
	}

	public void die(na source)
	{
		// Marked dead at once, with only handler-added drops, spawned even on cancel; the game
		// waits a 20-tick death, adds its loot and spawns none if canceled.
		w();
		ArrayList<sr> drops = new ArrayList<sr>();
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
		for (sr item : drops)
			q.d(item);
	}

	public void c(ni effect)
	{
		ni old = effects.get(effect.id);
		if (old == null || old.amplifier < effect.amplifier || old.amplifier == effect.amplifier && old.duration < effect.duration)
			effects.put(effect.id, new ni(effect.id, effect.duration, effect.amplifier));
	}

	public void k(int id)
	{
		effects.remove(id);
	}

	public Collection<ni> getActivePotionEffects()
	{
		return effects.values();
	}

	public yd aY()
	{
		return equipment[0];
	}

	public yd n(int slot)
	{
		return slot == 0 ? aY() : equipment[slot];
	}

	public void c(int slot, yd stack)
	{
		equipment[slot] = stack;
	}

	public void l_()
	{
		super.l_();
		for (Iterator<ni> it = effects.values().iterator(); it.hasNext();)
			if (--it.next().duration <= 0) it.remove();
		if (q.I || M) return;
		if (health <= 0)
		{
			die(na.j);
			return;
		}
		updateLiving();
		moveLiving();
		for (nm e : q.b(this, E.b(0.2D, 0.0D, 0.2D)))
			if (e.L() && !e.M) e.f(this);
	}

	protected void updateLiving()
	{
	}

	protected void moveLiving()
	{
		y -= 0.08D;
		d(x, y, z);
		double friction = F ? 0.546D : 0.91D;
		x *= friction;
		z *= friction;
		y *= 0.98D;
	}

	protected void a(bx tag)
	{
		if (tag.b("Health")) health = (float) tag.h("Health");
		bx list = tag.l("Effects");
		for (int i = 0; list.b("" + i); i++)
		{
			bx e = list.l("" + i);
			c(new ni(e.e("Id"), e.e("Duration"), e.e("Amplifier")));
		}
	}

	protected void b(bx tag)
	{
		tag.a("Health", (double) health);
		bx list = new bx();
		int i = 0;
		for (ni effect : effects.values())
		{
			bx e = new bx();
			e.a("Id", effect.id);
			e.a("Duration", effect.duration);
			e.a("Amplifier", effect.amplifier);
			list.a("" + i++, e);
		}
		tag.a("Effects", list);
	}

	@Override
	public String toString()
	{
		return super.toString() + String.format(" health %.1f", health) + (isBurning() ? " burning" : "") + (effects.isEmpty() ? "" : " " + effects.values());
	}
}
