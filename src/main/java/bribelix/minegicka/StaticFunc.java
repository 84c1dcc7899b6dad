/*
 * Static helpers for box building, ray tracing against entities and blocks, side checks, random
 * chance, colour packing, item dropping and vector angles. The vector helpers read an asz through
 * its c, d and e fields as x, y and z. rotateAroundZ writes its result back into the vector it is
 * given, and rotateVec returns that same object.
 */
package bribelix.minegicka;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.List;
import java.util.Random;

import unnamed.abv;
import unnamed.asu;
import unnamed.asx;
import unnamed.asy;
import unnamed.asz;
import unnamed.lr;
import unnamed.nm;
import unnamed.sr;
import unnamed.yd;

public class StaticFunc
{
	public static void loadStatics()
	{
		
	}
	
	/**
	 * Sorting each axis separately makes the order of the two points irrelevant: (2,0,5) and
	 * (1,3,4) give a min of (1,0,4) and a max of (2,3,5).
	 */
	public static asu getAABBCoverVec(asz pos, asz pos2)
	{
        double minX = Math.min(pos.c, pos2.c), minY = Math.min(pos.d, pos2.d), minZ = Math.min(pos.e, pos2.e);
        double maxX = Math.max(pos.c, pos2.c), maxY = Math.max(pos.d, pos2.d), maxZ = Math.max(pos.e, pos2.e);
        return asu.a(minX, minY, minZ, maxX, maxY, maxZ);
	}
	
	public static asx fullRayTrace(abv world, List<? extends nm> entityList, asz worldPosition, asz worldDirection, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox)
	{
		asx mop = null;
        nm foundEntity = null;
        // worldDirection is an end point, not a heading: a start of (0,64,0) with worldDirection
        // (0,64,10) gives dirVec (0,0,10).
        asz dirVec = asz.a(worldDirection.c - worldPosition.c, worldDirection.d - worldPosition.d, worldDirection.e - worldPosition.e);
        asz hitVec = null;
        double worldDirLen = dirVec.b();
        // shortestDistance starts at worldDirLen squared and only shrinks, because each accepted
        // entity replaces it with its own currentDistance.
        double shortestDistance = worldDirLen * worldDirLen;
        if (!entityList.isEmpty())
        {
            for (int i = 0; i < entityList.size(); i++)
            {
                nm currentEntity = entityList.get(i);
                asu currentCollisionBB = currentEntity.E;

                // Takes the first non-null box from E, then D(), then g(null), and finally one
                // built from u, v, w and U, V, W.
                if (currentCollisionBB == null)
                	currentCollisionBB = currentEntity.D();	
                if (currentCollisionBB == null)
                	currentCollisionBB = currentEntity.g(null);
                if (currentCollisionBB == null)
                	currentCollisionBB = asu.a(currentEntity.u, currentEntity.v, currentEntity.w, currentEntity.U, currentEntity.V, currentEntity.W).b(currentEntity.Y(), currentEntity.Y(), currentEntity.Y());
                
                if (currentCollisionBB != null)
                	currentCollisionBB.b(currentEntity.Y(), currentEntity.Y(), currentEntity.Y());
                
                currentCollisionBB.a(dirVec);
               
                double currentDistance = currentEntity.e(worldPosition.c, worldPosition.d, worldPosition.e);
                
                // With <=, a later entity at an equal currentDistance replaces the earlier one.
                if (currentDistance <= shortestDistance)
                {
                    // The test point lies along dirVec at sqrt(currentDistance)/worldDirLen of its
                    // length: with worldDirLen 10 and currentDistance 25, that is 0.5, the halfway
                    // point.
                    double distanceProportion = Math.sqrt(currentDistance) / worldDirLen;
                    asz minimumDirectionVector = asz.a(dirVec.c * distanceProportion, dirVec.d * distanceProportion, dirVec.e * distanceProportion);
                    asz minimumDirectionPoint = worldPosition.c(minimumDirectionVector.c, minimumDirectionVector.d, minimumDirectionVector.e);
                    if (currentCollisionBB.a(minimumDirectionPoint))
                    {
                        foundEntity = currentEntity;
                        shortestDistance = currentDistance;
                        hitVec = minimumDirectionPoint;
                    }
                }
            }
        }
        
        // The world trace always runs. A found entity nearer than the block hit overwrites the
        // fields of its result, and null is returned only when neither produced a hit.
        mop = world.a(worldPosition, worldDirection, stopOnLiquid, ignoreBlockWithoutBoundingBox);
        
        if (foundEntity != null && (mop == null || worldPosition.a(hitVec).b() < worldPosition.a(mop.f).b()))
        {
        	// With no block hit, a fresh asx is built around the entity. In both cases g, a and f
        	// are then set, so callers read the same fields whether the hit is an entity or a
        	// block.
        	if (mop == null) mop = new asx(foundEntity);
        	mop.g = foundEntity;
        	mop.a = asy.b;
        	mop.f = hitVec;
        }
        
        return mop;
	}
	
	public static boolean canEntitiesSeeEachOther(nm entity1, nm entity2)
	{
		// Both points are raised by each entity's f(), and both are traced in entity1's world q;
		// only a null trace result counts as a clear line.
		asz vec1 = asz.a(entity1.u, entity1.v+entity1.f(), entity1.w);
		asz vec2 = asz.a(entity2.u, entity2.v+entity2.f(), entity2.w);
		asx mop = entity1.q.a(vec1, vec2);
		return mop == null;
	}
	
	/**
	 * These report the effective side of the calling thread.
	 */
	public static boolean isServerThreading() {return FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER;}
	public static boolean isClientThreading() {return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT;}
	
	/**
	 * @param inverseChance the lower, the more chance of true
	 * @return true 1 time every {@code inverseChance} times
	 */
	public static boolean chanceOf(int inverseChance)
	{
		// Values of 1 or less, including 0 and negatives, return true without drawing, so nextInt
		// never gets the non-positive bound it rejects. For 100, nextInt yields 0 to 99 and only 0
		// passes.
		if (inverseChance <= 1) return true;
		else
		{
			Random rand = new Random();
			if (rand.nextInt(inverseChance) == 0) return true;
		}
		return false;
	}
	
	public static int rgbaToHex(int r, int g, int b, int a)
	{
		 // Packs as ARGB with alpha in the top byte. The masks keep each channel to 8 bits, so
		 // r=256 adds 0, and (255,0,0,255) gives 0xFFFF0000.
		 return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF) << 0;
	}
	public static int[] hexToRGBA(int hex)
	{
	    // The masks run after the shifts, so the sign bits that >> copies in are dropped and an
	    // alpha of 0xFF reads 255, not -1; the channels come back in r, g, b, a order.
	    int r = (hex >> 16) & 0xFF;
	    int g = (hex >>  8) & 0xFF;
	    int b = (hex      ) & 0xFF;
	    int a = (hex >> 24) & 0xFF;
	    return new int[]{r,g,b,a};
	}
	public static double[] hexToRGBA_d(int hex)
	{
	    // Same split scaled to 0.0 to 1.0, so 0x80 gives 128/255, about 0.502.
	    double r = ((hex >> 16) & 0xFF)/255.0;
	    double g = ((hex >>  8) & 0xFF)/255.0;
	    double b = ((hex      ) & 0xFF)/255.0;
	    double a = ((hex >> 24) & 0xFF)/255.0;
	    return new double[]{r,g,b,a};
	}

	/**
	 * Two nulls are equal and one null is not. Otherwise an equal size plus list2 containing every
	 * element of list1 decides it, so order is ignored and repeat counts are not compared: [a,a,b]
	 * and [a,b,b] count as equal.
	 */
	public static boolean listEqual(List list1, List list2)
	{
		if (list1 == null && list2 == null) return true;
		else if ((list1 == null && list2 != null) || (list1 != null && list2 == null)) return false;
		else if (list1.size() == list2.size() && list2.containsAll(list1)) return true;
		return false;
	}
	
	public static double limitValue(double max, double min, double value)
	{
		// The first argument is the upper bound. When min exceeds max the result is max, so
		// limitValue(1, 5, 3) gives 1.
		return Math.min(max, Math.max(min, value));
	}
	
	public static void spawnItemAt(nm entity, yd stack)
	{
		// Spawns 0.3 below the entity's w-aligned point at height v plus f().
		spawnItemAt(entity.q, entity.u, entity.v - 0.3D + entity.f(), entity.w, stack);
	}
	public static void spawnItemAt(abv world, double x, double y, double z, yd stack)
	{
        if (world != null && !world.I)
        {
            if (stack != null && stack.b > 0)
            {
                sr entityitem = createEntityItemAt(world, x, y, z, stack);
                entityitem.b = 30;
                world.d(entityitem);
            }
        }
	}
	public static sr createEntityItemAt(abv world, double x, double y, double z, yd stack)
	{
		return new sr(world, x, y, z, stack);
	}
	
	public static asz getEntityMidBodyVec(nm ent)
	{
		if (ent == null) return null;
		double x = ent.u, y = ent.v, z = ent.w;
		// With E present, each axis is the midpoint of the pairs a/d, b/e and c/f, so a=0 and d=1
		// give x 0.5; without E, u, v and w are used as they stand.
		if (ent.E != null)
		{
			x = (ent.E.a + ent.E.d) / 2D;
			y = (ent.E.b + ent.E.e) / 2D;
			z = (ent.E.c + ent.E.f) / 2D;
		}
		return asz.a(x, y, z);
	}
	
	public static asz jitterVec(asz vec, float jitterValue)
    {
		Random rnd = new Random();
		// Each of the three angles falls in [-jitterValue, jitterValue): with a jitter of 0.1, a
		// draw of 0.75 gives (0.75-0.5)*2*0.1 = 0.05.
		return rotateVec(vec, (rnd.nextFloat() - 0.5F) * 2.0F * jitterValue, (rnd.nextFloat() - 0.5F) * 2.0F * jitterValue, (rnd.nextFloat() - 0.5F) * 2.0F * jitterValue);
    }
    public static asz rotateVec(asz vec, float theta, float phi, float beta)
    {
        // Applies a(theta), then b(phi), then rotateAroundZ(beta), in that order, to the vector
        // passed in.
        vec.a(theta);
        vec.b(phi);
        rotateAroundZ(vec, beta);
        return vec;
    }
    /**
     * rotates clockwise!
     * @param vec vec to be rotated
     * @param angle angle
     */
    public static void rotateAroundZ(asz vec, float angle)
    {
        float cos = lr.b(angle);
        float sin = lr.a(angle);

        // x and y go into locals first, so the new x does not feed into the y formula. With cos 0
        // and sin 1, (1,0,z) becomes (0,-1,z).
        double x = vec.c * cos + vec.d * sin;
        double y = vec.d * cos - vec.c * sin;
        double z = vec.e;
        vec.c = x;
        vec.d = y;
        vec.e = z;
    }
    public static float angleXYBetweenVectors(asz vec1, asz vec2)
    {
    	// Both vectors are projected by zeroing one axis, and small1 is the unsigned angle between
    	// them. The sign comes from comparing the angle after pvec2.c(small1) with the angle after
    	// a further pvec2.c(-2*small1). The result is -small1 when the first is smaller. The XZ
    	// and YZ versions use b and a the same way.
    	asz pvec1 = asz.a(vec1.c, vec1.d, 0D).a();
    	asz pvec2 = asz.a(vec2.c, vec2.d, 0D).a();
    	float small1 = angleBetweenVectors(pvec1, pvec2);
    	pvec2.c(small1);
    	float smallMid = angleBetweenVectors(pvec1, pvec2);
    	pvec2.c(-small1 * 2F);
    	float small2 = angleBetweenVectors(pvec1, pvec2);
    	return smallMid < small2 ? -small1 : small1;
    }
    public static float angleXZBetweenVectors(asz vec1, asz vec2)
    {
    	asz pvec1 = asz.a(vec1.c, 0D, vec1.e).a();
    	asz pvec2 = asz.a(vec2.c, 0D, vec2.e).a();
    	float small1 = angleBetweenVectors(pvec1, pvec2);
    	pvec2.b(small1);
    	float smallMid = angleBetweenVectors(pvec1, pvec2);
    	pvec2.b(-small1 * 2F);
    	float small2 = angleBetweenVectors(pvec1, pvec2);
    	return smallMid < small2 ? -small1 : small1;
    }
    public static float angleYZBetweenVectors(asz vec1, asz vec2)
    {
    	asz pvec1 = asz.a(0D, vec1.d, vec1.e).a();
    	asz pvec2 = asz.a(0D, vec2.d, vec2.e).a();
    	float small1 = angleBetweenVectors(pvec1, pvec2);
    	pvec2.a(small1);
    	float smallMid = angleBetweenVectors(pvec1, pvec2);
    	pvec2.a(-small1 * 2F);
    	float small2 = angleBetweenVectors(pvec1, pvec2);
    	return smallMid < small2 ? -small1 : small1;
    }
    public static float angleBetweenVectors(asz vec1, asz vec2)
    {
    	double dotProduct = vec1.b(vec2);
    	// Takes the ratio of vec1.b(vec2) to the product of vec1.b() and vec2.b(); Math.acos then
    	// gives 0 to π, or NaN when the ratio lies outside -1 to 1.
    	return (float) Math.acos(dotProduct / (vec1.b() * vec2.b()));
    }
    public static asz[] getPerpendiculars(asz vec)
    {
    	asz[] pps = new asz[3];
    	// Each result has a zero sum of products with vec. For (1,2,3), pps[0] is (-5,1,1), since
    	// -5+2+3 = 0. The == 0 branches avoid dividing by that component.
    	if (vec.c == 0D) pps[0] = asz.a(0D, -vec.e, vec.d);
    	else pps[0] = asz.a((-vec.e-vec.d) / vec.c, 1D, 1D);
    	if (vec.d == 0D) pps[1] = asz.a(-vec.e, 0D, vec.c);
    	else pps[1] = asz.a(1D, (-vec.e-vec.c) / vec.d, 1D);
    	if (vec.e == 0D) pps[2] = asz.a(-vec.d, vec.c, 0D);
    	else pps[2] = asz.a(1D, 1D, (-vec.c-vec.d) / vec.e);
    	return pps;
    }
}
