// Stand-in for the host (Minecraft 1.6.2): an axis-aligned box.
package unnamed;

public class asu
{
	public double a, b, c, d, e, f;

	public asu(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		b(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static asu a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new asu(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public asu b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		a = Math.min(minX, maxX);
		b = Math.min(minY, maxY);
		c = Math.min(minZ, maxZ);
		d = Math.max(minX, maxX);
		e = Math.max(minY, maxY);
		f = Math.max(minZ, maxZ);
		return this;
	}

	/** An expanded copy. */
	public asu b(double x, double y, double z)
	{
		return a(a - x, b - y, c - z, d + x, e + y, f + z);
	}

	/** A contracted copy. */
	public asu e(double x, double y, double z)
	{
		return b(-x, -y, -z);
	}

	/** The box covering this one and this one moved by the motion given. */
	public asu sweep(double mx, double my, double mz)
	{
		return a(Math.min(a, a + mx), Math.min(b, b + my), Math.min(c, c + mz), Math.max(d, d + mx), Math.max(e, e + my), Math.max(f, f + mz));
	}

	public boolean a(asz v)
	{
		return v.c > a && v.c < d && v.d > b && v.d < e && v.e > c && v.e < f;
	}

	public boolean intersects(asu o)
	{
		return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
	}
}
