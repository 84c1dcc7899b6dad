/*
 * Scans a cube around the caster's floored position for blocks whose isLeaves returns true. The
 * server calls a(...) on each with rnd. The client only records that one was found and then makes
 * two calls on the caster with aqw.j's values.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import unnamed.aqw;
import unnamed.ara;
import unnamed.oe;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickDeleaf extends Magick{

	public MagickDeleaf(int id, String name, Element... es) {
		super(id, name, es);
	}

	@Override
	public void castMagick(oe caster, ItemStaff staff, Side side) {
		// Charged on the server before any block is checked, even when no leaves are found.
		if(side != Side.SERVER || consumeMana(caster,0.35*staff.manaConsumeRate)){
			boolean has = false;
			double range = staff.power*8;
			int x1 = (int) Math.floor(caster.u);
			int y1 = (int) Math.floor(caster.v);
			int z1 = (int) Math.floor(caster.w);
			// With power 1, range 8 gives 17 values per axis, so 4913 cells.
			for(int x = (int) (x1-range);x<=x1+range;x++){
				for(int y = (int) (y1-range);y<=y1+range;y++){
					for(int z = (int) (z1-range);z<=z1+range;z++){
						int id = caster.q.a(x, y, z);
						aqw block = aqw.s[id];
						if(block !=null && block.isLeaves(caster.q,x,y,z)){
							if(side==Side.SERVER){
								block.a(caster.q, x, y, z, rnd);
							}else{has=true;}
					}
				}
			}
		}
			// has is set only on the client, so the server never reaches these calls.
			if(has){
				ara sound = aqw.j;
				caster.a(sound.e(), sound.c()*3, sound.d());
				caster.a(sound.a(), sound.c()*2, sound.d()*2);
		}
		}
	}

}
