// Stand-in for the host (Minecraft 1.6.2): the base of every entity: position, motion, a box that collides with
// blocks and with the boxes other entities offer, fire, water, and saving through the entity's own NBT methods.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class nm
{
	private static int nextId = 1;

	public int k;
	public abv q;
	public double u, v, w;
	public double x, y, z;
	public double r, s, t;
	public double U, V, W;
	public asu E = asu.a(0, 0, 0, 0, 0, 0);
	public boolean F, I, M, Z, ae;
	public float N;
	public int af, ac;
	public double l = 1.0D;
	public Random ab = new Random();
	public float fallDistance;
	public float width = 0.6F, height = 1.8F;
	public float yaw, pitch;
	public int fire;

	public nm(abv world)
	{
		k = nextId++;
		q = world;
		a();
	}

	protected abstract void a();

	protected abstract void a(bx tag);

	protected abstract void b(bx tag);

	public void a(float w, float h)
	{
		width = w;
		height = h;
		E.b(u - w / 2, v - N, this.w - w / 2, u + w / 2, v - N + h, this.w + w / 2);
	}

	public void b(double px, double py, double pz)
	{
		u = px;
		v = py;
		w = pz;
		E.b(px - width / 2, py - N, pz - width / 2, px + width / 2, py - N + height, pz + width / 2);
	}

	public void l_()
	{
		r = u;
		s = v;
		t = w;
		if (af > 0) af--;
		if (H()) fire = 0;
		if (fire > 0)
		{
			if (fire % 20 == 0) a(na.onFire, 1.0F);
			fire--;
		}
		if (v < -64) w();
	}

	/** Whether the entity stands in water; kept in ae. */
	public boolean H()
	{
		ae = q.a(E.e(0.001D, 0.001D, 0.001D), ajz.h, this);
		return ae;
	}

	public boolean F()
	{
		return ae || q.isRaining() && q.canSeeSky((int) Math.floor(u), (int) Math.floor(E.e), (int) Math.floor(w));
	}

	public void A()
	{
		fire = 0;
	}

	public void d(int seconds)
	{
		fire = Math.max(fire, seconds * 20);
	}

	public boolean isBurning()
	{
		return fire > 0;
	}

	public void d(double mx, double my, double mz)
	{
		if (Z)
		{
			E.b(E.a + mx, E.b + my, E.c + mz, E.d + mx, E.e + my, E.f + mz);
		}
		else
		{
			double ox = mx, oy = my, oz = mz;
			// This stub never steps up, where the game lifts an entity with a step height over a
			// low obstacle.
			List<asu> boxes = q.collidingBoxes(this, E.sweep(mx, my, mz));
			for (asu b : boxes)
				if (b.d > E.a && b.a < E.d && b.f > E.c && b.c < E.f)
				{
					if (my > 0 && b.b >= E.e) my = Math.min(my, b.b - E.e);
					if (my < 0 && b.e <= E.b) my = Math.max(my, b.e - E.b);
				}
			E.b(E.a, E.b + my, E.c, E.d, E.e + my, E.f);
			for (asu b : boxes)
				if (b.e > E.b && b.b < E.e && b.f > E.c && b.c < E.f)
				{
					if (mx > 0 && b.a >= E.d) mx = Math.min(mx, b.a - E.d);
					if (mx < 0 && b.d <= E.a) mx = Math.max(mx, b.d - E.a);
				}
			E.b(E.a + mx, E.b, E.c, E.d + mx, E.e, E.f);
			for (asu b : boxes)
				if (b.e > E.b && b.b < E.e && b.d > E.a && b.a < E.d)
				{
					if (mz > 0 && b.c >= E.f) mz = Math.min(mz, b.c - E.f);
					if (mz < 0 && b.f <= E.c) mz = Math.max(mz, b.f - E.c);
				}
			E.b(E.a, E.b, E.c + mz, E.d, E.e, E.f + mz);
			F = oy < 0 && oy != my;
			I = ox != mx || oy != my || oz != mz;
			if (ox != mx) x = 0;
			if (oy != my) y = 0;
			if (oz != mz) z = 0;
			// Landing resets fallDistance with no fall damage here, where the game first passes it
			// to fall.
			if (F) fallDistance = 0;
			else if (my < 0) fallDistance -= my;
		}
		u = (E.a + E.d) / 2;
		v = E.b + N;
		w = (E.c + E.f) / 2;
	}

	public void g(double dx, double dy, double dz)
	{
		x += dx;
		y += dy;
		z += dz;
	}

	public void h(double mx, double my, double mz)
	{
		x = mx;
		y = my;
		z = mz;
	}

	public void w()
	{
		M = true;
	}

	public double e(nm o)
	{
		return e(o.u, o.v, o.w);
	}

	public double e(double px, double py, double pz)
	{
		return (px - u) * (px - u) + (py - v) * (py - v) + (pz - w) * (pz - w);
	}

	public float f()
	{
		return height * 0.85F;
	}

	public asz Z()
	{
		double fy = Math.toRadians(yaw), fp = Math.toRadians(pitch);
		return asz.a(-Math.sin(fy) * Math.cos(fp), -Math.sin(fp), Math.cos(fy) * Math.cos(fp));
	}

	/** Turns to face a point. */
	public void face(double px, double py, double pz)
	{
		double dx = px - u, dy = py - (v + f()), dz = pz - w;
		yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
		pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}

	public boolean K()
	{
		return false;
	}

	public boolean L()
	{
		return false;
	}

	public boolean ae()
	{
		return true;
	}

	public boolean ap()
	{
		return true;
	}

	protected boolean e_()
	{
		return true;
	}

	public float Y()
	{
		return 0.1F;
	}

	/** A box that blocks every entity, or null. */
	public asu D()
	{
		return null;
	}

	/** A box that blocks the given entity, or null. */
	public asu g(nm entity)
	{
		return null;
	}

	/** Called when a living entity pushes against this one: the two are pushed apart. */
	public void f(nm other)
	{
		double dx = other.u - u, dz = other.w - w;
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d >= 0.01D)
		{
			// Unlike the game, 1/d is not capped at 1, so entities closer than one block are
			// pushed harder: at dx = dz = 0.25 this gives 0.05 each way, the game 0.025.
			d = Math.sqrt(d);
			dx = dx / d / d * 0.05D;
			dz = dz / d / d * 0.05D;
			g(-dx, 0, -dz);
			other.g(dx, 0, dz);
		}
	}

	public boolean a(na source, float amount)
	{
		return false;
	}

	public void a(String sound, float volume, float pitch)
	{
	}

	public void changeDimension(int dimension)
	{
		MinecraftServer.instance.transfer(this, dimension);
	}

	public void writeAll(bx tag)
	{
		tag.a("id", EntityList.nameOf(getClass()));
		tag.a("X", u);
		tag.a("Y", v);
		tag.a("Z", w);
		tag.a("MX", x);
		tag.a("MY", y);
		tag.a("MZ", z);
		tag.a("Yaw", (double) yaw);
		tag.a("Pitch", (double) pitch);
		tag.a("Fire", fire);
		b(tag);
	}

	public void readAll(bx tag)
	{
		b(tag.h("X"), tag.h("Y"), tag.h("Z"));
		h(tag.h("MX"), tag.h("MY"), tag.h("MZ"));
		yaw = (float) tag.h("Yaw");
		pitch = (float) tag.h("Pitch");
		fire = tag.e("Fire");
		a(tag);
	}

	@Override
	public String toString()
	{
		return k + " " + EntityList.nameOf(getClass()) + String.format(" at %.2f %.2f %.2f", u, v, w);
	}
}
