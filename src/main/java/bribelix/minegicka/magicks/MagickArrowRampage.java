/*
 * On the server only, gathers every oe within 12 × staff.power of the caster, charges mana once
 * for the whole group, then adds two ug objects per target to caster.q, the second weaker (power /
 * 1.75) and redirected above the target.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import unnamed.asz;
import unnamed.oe;
import unnamed.ug;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickArrowRampage extends Magick{

	public MagickArrowRampage(int id, String name, Element... es) {
		super(id, name, es);
	}

	@Override
	public void castMagick(oe caster, ItemStaff staff, Side side) {
		if(side== Side.SERVER){
			double range = 12*staff.power;
			List<oe> targets = caster.q.a(oe.class, caster.E.b(range, range, range));
			targets.remove(caster);
			// The caster was removed first, so it is neither targeted nor counted. The cost is 0.2
			// × rate per started group of ten: 15 targets give ceil(1.5) = 2, so 0.4 × rate.
			if(!consumeMana(caster, 0.2*Math.ceil(targets.size() /10.0)*staff.manaConsumeRate)){return;}
			for(int i = 0;i<targets.size();i++){
				oe target = targets.get(i);
				ug arrow1 = new ug(caster.q,caster,target,(float)staff.power,0.0f);
				arrow1.a = 0;
				caster.q.d(arrow1);
				// direction aimed 14 blocks above the target, for the falling second arrow
				asz vec = asz.a(target.u-caster.u,(target.v-caster.v)+14,target.w-caster.w).a();
				ug arrow2 = new ug(caster.q,caster,target,(float)(staff.power/1.75),0.0f);
				arrow2.a = 0;
				arrow2.c(vec.c,vec.d,vec.e,(float) staff.power/2, 0.0F);
				caster.q.d(arrow2);
			}
		}
	}

}
