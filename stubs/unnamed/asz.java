// Stand-in for the host (Minecraft 1.6.2): a 3D vector.
package unnamed;

public class asz
{
	public double c;
	public double d;
	public double e;

	public asz(double x, double y, double z)
	{
		c = x;
		d = y;
		e = z;
	}

	public static asz a(double x, double y, double z)
	{
		return new asz(x, y, z);
	}

	/** A normalized copy; a zero vector stays zero. */
	public asz a()
	{
		double l = b();
		return l < 1.0E-4D ? a(0, 0, 0) : a(c / l, d / l, e / l);
	}

	public double b()
	{
		return Math.sqrt(c * c + d * d + e * e);
	}

	public double b(asz o)
	{
		return c * o.c + d * o.d + e * o.e;
	}

	/** The vector from this point to the other. */
	public asz a(asz o)
	{
		return a(o.c - c, o.d - d, o.e - e);
	}

	public asz c(double x, double y, double z)
	{
		return a(c + x, d + y, e + z);
	}

	/** Rotations in place about the X, Y and Z axes. */
	public void a(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double y = d * cos + e * sin, z = e * cos - d * sin;
		d = y;
		e = z;
	}

	public void b(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double x = c * cos + e * sin, z = e * cos - c * sin;
		c = x;
		e = z;
	}

	public void c(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double x = c * cos + d * sin, y = d * cos - c * sin;
		c = x;
		d = y;
	}

	@Override
	public String toString()
	{
		return String.format("(%.2f, %.2f, %.2f)", c, d, e);
	}
}
