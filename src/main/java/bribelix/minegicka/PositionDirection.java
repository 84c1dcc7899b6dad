/*
 * Keeps a position and a direction as six doubles, copied from the c, d and e fields of two asz
 * values and handed back as asz values through asz.a.
 */
package bribelix.minegicka;

import unnamed.asz;

/**
 * this class allows for double precision on positions
 */
public class PositionDirection
{
	public double posX, posY, posZ, headX, headY, headZ;
	
	public PositionDirection(asz pos, asz dir) {this(pos.c, pos.d, pos.e, dir.c, dir.d, dir.e);}
	public PositionDirection(double px, double py, double pz, double dx, double dy, double dz)
	{
		posX = px;
		posY = py;
		posZ = pz;
		headX = dx;
		headY = dy;
		headZ = dz;
	}
	
	public asz getPosition() {return asz.a(posX, posY, posZ);}
	public asz getDirection() {return asz.a(headX, headY, headZ);}
}
