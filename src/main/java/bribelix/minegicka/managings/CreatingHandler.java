/*
 * Reacts to crafting or picking up the magik book by calling the player's a method with
 * ModBase.obtBook; smelting does nothing.
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IPickupNotifier;

import unnamed.mn;
import unnamed.sr;
import unnamed.ue;
import unnamed.yd;

import bribelix.minegicka.ModBase;

public class CreatingHandler implements ICraftingHandler, IFuelHandler,
		IPickupNotifier {

	@Override
	public void onCrafting(ue player, yd item, mn grids) {
		if (item.b() == ModBase.magikBook) {
			player.a(ModBase.obtBook);
		}
	}

	@Override
	public void onSmelting(ue player, yd item) {
	}

	@Override
	public int getBurnTime(yd fuel) {
		// A burn time of zero means this handler makes no item usable as furnace fuel.
		return 0;
	}

	@Override
	public void notifyPickup(sr item, ue player) {
		// Pickup is checked through the stack the item entity holds, so any pickup of a magik book
		// stack triggers it, whatever its size.
		if (item.d().b() == ModBase.magikBook) {
			player.a(ModBase.obtBook, 1);
		}
	}

}
