/*
 * An nm subclass whose radius grows with its age ac and is scaled by the staff's power. On the
 * client it spawns purple cube particles at random offsets, tracks them in particles and pushes
 * each tracked particle toward its center every tick. On the server it turns qualifying blocks
 * inside the radius sphere into sq entities, then pulls nearby entities inward. Any entity whose
 * next position falls close enough to the center gets w. The staff's cv travels through NBT and
 * spawn data and is looked up in yb.g.
 */
package bribelix.minegicka.stuffs.magickentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.ajz;
import unnamed.aqw;
import unnamed.asz;
import unnamed.bx;
import unnamed.nm;
import unnamed.sq;
import unnamed.ue;
import unnamed.yb;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class EntityVortex extends nm implements IEntityAdditionalSpawnData
{
	public List<EntityCubeParticle> particles = new ArrayList<EntityCubeParticle>();
	public ItemStaff staff;
	public EntityVortex(abv world)
	{
		super(world);
	}
	
	public EntityVortex(abv world, ItemStaff staff)
	{
		this(world);
		this.staff = staff;
	}

	@Override
	protected void a()
	{}

	public void l_()
	{
		// From ac 300 onward w is called, but the rest of the tick still runs.
		if (ac >= 300) this.w();
		// The radius is ac/50 times power, or times 1 with no staff, so ac 100 with power 2 gives
		// radius 4.
		double radius = (ac/50.0D)*(staff != null ? staff.power : 1);
		if (q.I)
		{
			double speed = 0.2D * radius;
			// Every third tick spawns one particle per loop pass, and radius 2.5 runs i = 0, 1, 2
			// for 3 particles; radius 0 spawns none.
			if (this.ac % 3 == 0)
				for (int i = 0; i<radius;i++)
				{
					asz vec = asz.a(0,0,this.ab.nextDouble()*radius);
					vec.a((float)(this.ab.nextDouble()*Math.PI*2));
					vec.b((float)(this.ab.nextDouble()*Math.PI*2));
					EntityCubeParticle cp = new EntityCubeParticle(this.q);
					cp.scale *= 3;
					cp.gravity = 0;
					cp.speedRetaining = 1;
					cp.Z = true;
					cp.setColorRGBA(100, 0, 100, 200);
					cp.b(this.u + vec.c, this.v + vec.d, this.w + vec.e);
					// getPerpendiculars of the vector toward the center is indexed with
					// nextInt(3), so it must return at least three entries.
					asz vecM = StaticFunc.getPerpendiculars(asz.a(this.u - cp.u, this.v - cp.v, w - cp.w))[ab.nextInt(3)].a();
					cp.h(vecM.c * speed, vecM.d * speed, vecM.e * speed);
					this.q.d(cp);
					particles.add(cp);
				}
			// Particle pull grows with radius, so radius 4 adds 0.065 per tick along the result of
			// a.
			double pullForce = 0.01625D * radius;
			if (!particles.isEmpty()) for (int i = 0; i < particles.size();i++)
			{
				EntityCubeParticle cp = particles.get(i);
				asz vec = asz.a(this.u - cp.u, this.v - cp.v, w - cp.w).a();
				cp.x += vec.c*pullForce;
				cp.y += vec.d*pullForce;
				cp.z += vec.e*pullForce;
			}
		}
		//server side
		else
		{
			// The int casts truncate toward zero, and the squared-distance test below decides
			// which cells in the box count.
			for (int x = (int) (this.u - radius); x <= (int) (this.u + radius); x++)
			{
				for (int y = (int) (this.v - radius); y <= (int) (this.v + radius); y++)
				{
					for (int z = (int) (this.w - radius); z <= (int) (this.w + radius); z++)
					{
						ajz mat = this.q.g(x, y, z);
						int id = this.q.a(x, y, z);
						int meta = this.q.h(x, y, z);
						// A block is taken only when mat.j() is false, its id is neither 0 nor
						// aqw.E.cF, and its integer coordinates lie within radius squared of the
						// center.
						if (!mat.j() && id != 0 && id != aqw.E.cF && 
								((x - this.u) * (x - this.u) + (y - this.v) * (y - this.v) + (z - this.w) * (z - this.w)) <= radius*radius)
						{
							// The sq gets the block's id and meta and is added to q before q.i is
							// called on the same coordinates.
							sq fall = new sq(this.q, x, y, z, id, meta);
							this.q.d(fall);
							this.q.i(x, y, z);
						}
					}
				}
			}
			// Entity pull does not grow with radius; it is 0.06 times power, so power 2 gives
			// 0.12.
			double pull = 0.06D * (staff != null ? staff.power : 1);
			List<nm> nearby = this.q.a(nm.class, this.E.b(radius, radius, radius));
			// Removing the vortex itself keeps it from pulling on its own motion.
			nearby.remove(this);
			for (int i = 0;i<nearby.size();i++)
			{
				nm entity = nearby.get(i);
				asz offset = asz.a(this.u - entity.u, this.v - entity.v, this.w - entity.w);
				asz vec = offset.a();
				entity.x += vec.c*pull;
				entity.y += vec.d*pull;
				entity.z += vec.e*pull;
				asz vecMotion = asz.a(entity.x,entity.y,entity.z);
				double x = (entity.u + entity.x);
				double y = entity.v + entity.y;
				double z = entity.w + entity.z;
				double distSq = this.e(x, y, z);
				// An entity is taken when e of its position plus motion is no more than the square
				// of vecMotion.b().
				if (distSq <= vecMotion.b() * vecMotion.b())
				{
					entity.w();
					// Every taken entity gets w, and only those that are not ue are also passed to
					// q.e.
					if (!(entity instanceof ue))
						this.q.e(entity);
				}
			}
		}
	}

	@Override
	protected void b(bx nbt)
	{
		// staff must be set here and in writeSpawnData, because cv is read without a null check.
		nbt.a("The staff", this.staff.cv);
	}

	@Override
	protected void a(bx nbt)
	{
		this.staff = (ItemStaff) yb.g[nbt.e("The staff")];
	}

	@Override
	public void writeSpawnData(ByteArrayDataOutput data)
	{
		data.writeInt(this.staff.cv);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data)
	{
		this.staff = (ItemStaff) yb.g[data.readInt()];
	}
}
