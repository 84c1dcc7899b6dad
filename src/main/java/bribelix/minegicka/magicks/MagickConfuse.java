/*
 * On the server, for each of within 16 × staff.power of the caster, calls d with a random entry of
 * that same list. Mana is charged per success at a rising cost.
 */
package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.List;
import java.util.Random;

import unnamed.oe;
import unnamed.of;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class MagickConfuse extends Magick{

	public MagickConfuse(int id, String name, Element... es) {
		super(id, name, es);
	}

	@Override
	public void castMagick(oe caster, ItemStaff staff, Side side) {
		if(side== Side.SERVER){
			double range = 16*staff.power;
			List<oe> targets = caster.q.a(oe.class, caster.E.b(range, range, range));
			targets.remove(caster);
			int amount=0;
			if(!targets.isEmpty()){
				for(int i = 0;i<targets.size();i++){
					oe target = targets.get(i);
					// amount counts successes, so costs run 0, 0.05, 0.1 and so on. Four targets
					// cost 0.3 in total, unscaled by manaConsumeRate. notify=false suppresses the
					// shortfall message.
					if(target instanceof of && consumeMana(caster,0.05*amount,false)){
						((of) target).d(targets.get(new Random().nextInt(targets.size())));
						amount++;
					}
				
				}
			}
		}
	}

}
