/*
 * An nm subclass that holds RGBA color, scale, gravity, a per-tick speed multiplier and a tick
 * lifetime, which RenderCubeParticle reads when drawing it. Callers set color through
 * setColorToElement, setColorHex or the two RGBA setters, and all of them write the same four
 * double fields in the 0 to 1 range. Each l_ tick copies u, v, w into r, s, t, counts life down,
 * subtracts gravity from y, passes x, y, z to d, then scales x, y, z by speedRetaining. While F is
 * true, x and z are damped further and life is capped.
 */
package bribelix.minegicka.stuffs.entities;

import unnamed.abv;
import unnamed.bx;
import unnamed.nm;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;

public class EntityCubeParticle extends nm
{
	public EntityCubeParticle(abv world)
	{
		super(world);
		this.l = 10.0D;
		a(0.1F, 0.1F);
		E.b(u, v, w, u, v, w);

		scale = 0.1;
		life = 80;
		gravity = 0.06125D;
	}
	
	public void setColorToElement(Element e)
	{
		// An element with no branch here keeps the previous color, which starts at 0 in every
		// channel, alpha included.
		if (e == Element.Water) this.setColorRGBA_d(0.01, 0.01, 0.95, 0.75);
		if (e == Element.Life) this.setColorRGBA_d(0, 1, 0, 0.75);
		if (e == Element.Shield) this.setColorRGBA_d(0.85, 0.85, 0.1, 0.75);
		if (e == Element.Cold) this.setColorRGBA_d(0.5, 0.5, 0.95, 0.75);
		
		if (e == Element.Lightning) this.setColorRGBA_d(0.9, 0.9, 0.2, 0.75);
		if (e == Element.Arcane) this.setColorRGBA_d(0.7, 0, 0, 0.75);
		if (e == Element.Earth) this.setColorRGBA_d(0.05, 0.025, 0, 0.75);
		if (e == Element.Fire) this.setColorRGBA_d(0.85, 0.15, 0, 0.75);
		if (e == Element.Steam) this.setColorRGBA_d(0.05, 0.05, 0.05, 0.75);
		if (e == Element.Ice) this.setColorRGBA_d(0.3, 0.85, 0.9, 0.75);
	}

	public void setColorHex(int color)
	{
		int[] rgba = StaticFunc.hexToRGBA(color);
		this.setColorRGBA(rgba[0], rgba[1], rgba[2], rgba[3]);
	}

	public void setColorRGBA(int r, int g, int b, int a)
	{
		// Each 0 to 255 channel is divided by 255.0, so 200 becomes about 0.78.
		red = (r / 255.0D);
		green = (g / 255.0D);
		blue = (b / 255.0D);
		alpha = (a / 255.0D);
	}

	public void setColorRGBA_d(double r, double g, double b, double a)
	{
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}

	public double red;
	public double green;
	public double blue;
	public double alpha;
	public double scale;
	public double gravity;
	/**
	 * Every tick multiplies x, y and z by this, so 0.98 keeps 98 percent of each component.
	 */
	public double speedRetaining = 0.98F;
	public int life;

	@Override
	protected boolean e_()
	{
		return false;
	}

	@Override
	public boolean K()
	{
		return true;
	}

	@Override
	public boolean L()
	{
		return false;
	}

	@Override
	public boolean ae()
	{
		return false;
	}

	public boolean canPush()
	{
		return false;
	}

	@Override
	public boolean ap()
	{
		return false;
	}

	@Override
	protected void a()
	{}

	@Override
	public void l_()
	{
		r = u;
		s = v;
		t = w;

		// This is a post-decrement, so with life 80 the check sees 80 down to 0 and first calls w
		// on the 81st tick; the rest of that tick still runs.
		if (life-- <= 0) w();

		y -= gravity;

		d(x, y, z);

		x *= speedRetaining;
		y *= speedRetaining;
		z *= speedRetaining;

		if (F)
		{
			// Together with the scaling above, x and z are each multiplied by 0.98 × 0.98 × 0.71 ≈
			// 0.68 per tick while F holds.
			x *= speedRetaining * 0.71D;
			z *= speedRetaining * 0.71D;

			// Once F is true, no more than 10 ticks of life remain.
			if (life > 10) life = 10;
		}
	}

	@Override
	protected void a(bx tag)
	{}

	@Override
	protected void b(bx tag)
	{}
}
