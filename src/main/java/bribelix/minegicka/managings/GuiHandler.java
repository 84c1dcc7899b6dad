/*
 * GUI handler that opens no screen: both the server and client lookups return null for every ID
 * and position.
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.abv;
import unnamed.ue;

public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, ue player, abv world,
			int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, ue player, abv world,
			int x, int y, int z) {
		return null;
	}

}
