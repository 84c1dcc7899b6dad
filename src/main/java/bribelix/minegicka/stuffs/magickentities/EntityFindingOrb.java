/*
 * An nm subclass that each tick sets its motion to 0.2 times the result of a on the vector toward
 * the point given to setDestination. It calls w once e of that point is at most 1. On ticks where
 * ac is divisible by 3 and M is false, it adds a gravity-free EntityCubeParticle whose color is
 * chosen by type.
 */
package bribelix.minegicka.stuffs.magickentities;

import unnamed.abv;
import unnamed.asz;
import unnamed.bx;
import unnamed.nm;

import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class EntityFindingOrb extends nm
{
	double destX;
	double destY;
	double destZ;
	
	public int type;
	
	public EntityFindingOrb(abv world)
	{
		super(world);
		Z = true;
	}
	
	@Override
	protected void a()
	{
		
	}
	
	public void l_()
	{
		// Until setDestination is called, the destination stays at 0, 0, 0.
		asz vec = asz.a(destX - this.u, destY - this.v, destZ - this.w).a();
		this.h(vec.c * .2D, vec.d * .2D, vec.e * .2D);
		this.d(this.x, this.y, this.z);
		if (this.e(destX, destY, destZ) <= 1.0D)
		{
			this.w();
		}
		if (!this.M && this.ac % 3 == 0)
		{
			EntityCubeParticle cp = new EntityCubeParticle(q);
			cp.b(this.u, this.v, this.w);
			cp.Z = true;
			cp.gravity = 0.0D;
			// The particle starts with a quarter of the orb's x, y and z.
			cp.h(this.x/4, this.y/4, this.z/4);
			// Types 0 to 3 give grey, green, red or blue; any other value keeps the particle's
			// all-zero color.
			if (type == 0)
				cp.setColorRGBA_d(.3, .3, .3, .9);
			if (type == 1)
				cp.setColorRGBA_d(0,.7,0,.7);
			if (type == 2)
				cp.setColorRGBA_d(.7,0,0,.7);
			if (type == 3)		
				cp.setColorRGBA_d(0,0,.7,.7);
			
			q.d(cp);
		}
		super.l_();
	}
	
	@Override
	protected void a(bx nbt)
	{
		
	}
	
	@Override
	protected void b(bx nbt)
	{
		// b calls w instead of writing any data.
		this.w();
	}
	
	public void setDestination(double x, double y, double z)
	{
		destX = x;
		destY = y;
		destZ = z;
	}
}
