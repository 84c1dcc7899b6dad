/*
 * Elemental staff base that raises power to 2 and lowers mana rate to 0.7, after ItemStaff has set
 * both to 1, and reports rarity yp.d instead of the stored value.
 */
package bribelix.minegicka.stuffs.objects.staves;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.yd;
import unnamed.yp;

public class ItemStaffElemental extends ItemStaff {
	public ItemStaffElemental(int id) {
		super(id);
		setManaConsumeRate(.7);
		setPower(2);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public yp f(yd stack)
	{
		return yp.d;
	}
}
