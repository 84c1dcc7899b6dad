/*
 * Traces a segment of length 8 × staff.power from the caster's position, raised by f(), along Z().
 * When the first hit is an oe, the server charges mana and sets both caster and target to the mean
 * of their aM() values. The client instead makes ten pairs of "heart" calls on caster.q around
 * both.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.asu;
import unnamed.asx;
import unnamed.asz;
import unnamed.oe;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickBalanceHealth extends Magick {

	public MagickBalanceHealth(int id, String name, Element... es) {
		super(id, name, es);
	}

	@Override
	public void castMagick(oe caster, ItemStaff staff, Side side) {
		double size = staff.power*8;
		asz source = asz.a(caster.u, caster.v+caster.f(), caster.w);
		asz destination = asz.a(source.c+caster.Z().c*size, source.d+caster.Z().d*size, source.e+caster.Z().e*size);
		asu aabb = StaticFunc.getAABBCoverVec(source,destination);
		aabb = aabb.b(1, 1, 1);
		List<oe> list = caster.q.a(oe.class,aabb);
		// The caster is dropped so it is not among the candidates handed to the trace.
		list.remove(caster);
		asx hitresult = StaticFunc.fullRayTrace(caster.q, list, source, destination,false,false);
		if(hitresult == null){}else{
			if (hitresult.g instanceof oe){
				oe target = (oe) hitresult.g;
				// Only the server charges mana and changes health; the client shows the hearts.
				if(side != Side.SERVER || consumeMana(caster,1*staff.manaConsumeRate)){
					if(side== Side.SERVER){
						float targetHealth = target.aM();
						float casterHealth = caster.aM();
						// Example: values of 4 and 16 both become 10.
						float meanHealth = (targetHealth+casterHealth)/2;
						target.g(meanHealth);
						caster.g(meanHealth);
					}else{
						for(int i=0;i<10;i++){
							// Each axis offset lies in [-1, 1). The last three arguments are that
							// offset halved and negated, and each pair uses the same offset at
							// both entities.
							double x = (rnd.nextDouble()-0.5)*2;
							double y = (rnd.nextDouble()-0.5)*2;
							double z = (rnd.nextDouble()-0.5)*2;
							caster.q.a("heart",
									caster.u + x, caster.v + caster.f() + y, caster.w + z,
									-x/2, -y/2, -z/2);
							caster.q.a("heart",
									target.u + x, target.v + target.f() + y, target.w + z,
									-x/2, -y/2, -z/2);
						}
					}
				}
			}
			}
		
	}

}
