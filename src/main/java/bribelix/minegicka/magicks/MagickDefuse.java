/*
 * On the server, charges 0.6 × rate up front. It then calls w() on every tb within 8 × staff.power
 * and, by chance, writes aqw.ar.cF at the tb's floored cell or the cell above.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.aqw;
import unnamed.oe;
import unnamed.tb;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickDefuse extends Magick{

	public MagickDefuse(int id, String name, Element... es) {
		super(id, name, es);
	}

	@Override
	public void castMagick(oe caster, ItemStaff staff, Side side) {
		if(side== Side.SERVER){
			if (consumeMana(caster,0.6*staff.manaConsumeRate)){
				double range = staff.power*8;
				List<tb> items = caster.q.a(tb.class,caster.E.b(range, range, range));
				for(tb item : items){
					item.w();
					// The chance is 1 in (int) max(1, 5 / power): power 2 gives 1 in 2, power 0.5
					// gives 1 in 10, and power 5 or more always passes.
					if(rnd.nextInt((int) Math.max(1,5/staff.power))==0){
						int x = (int) Math.floor(item.u);
						int y = (int) Math.floor(item.v);
						int z = (int) Math.floor(item.w);
						if(caster.q.c(x, y, z) || caster.q.g(x, y, z).j()){
							caster.q.c(x, y, z, aqw.ar.cF);
						}else{
							// This is tried only when the first cell fails both checks; no higher
							// cell is tried.
							if(caster.q.c(x, y+1, z) || caster.q.g(x, y+1, z).j()){
								caster.q.c(x, y+1, z, aqw.ar.cF);
						}
					}
								}
			}
		}
	}
	}

}
