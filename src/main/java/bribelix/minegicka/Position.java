/*
 * Stores one point both as the given doubles and as ints; the other two constructors pass their
 * values on to the double constructor.
 */
package bribelix.minegicka;

import unnamed.asz;

/**
 * integer and double positions kept
 */
public class Position
{
	public int x, y, z;
	public double dx, dy, dz;
	
	public Position(asz vec) {this(vec.c, vec.d, vec.e);}
	public Position(int x, int y, int z) {this((double) x, (double) y, (double) z);}
	public Position(double x, double y, double z)
	{
		// The int cast truncates toward zero, so -0.7 gives 0, not -1.
		this.x = (int) x;
		this.y = (int) y;
		this.z = (int) z;
		this.dx = x;
		this.dy = y;
		this.dz = z;
	}
}
