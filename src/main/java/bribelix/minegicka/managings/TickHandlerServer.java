package bribelix.minegicka.managings;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import unnamed.abv;

import bribelix.minegicka.core.Manager;

public class TickHandlerServer implements ITickHandler {
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
		// World ticks carry the ticking world first; each one moves the spells on and gives mana
		// back to that world's players.
		if (type.contains(TickType.WORLD)) {
			Manager.instance().onUpdate((abv) tickData[0]);
		}
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.WORLD);
	}

	@Override
	public String getLabel() {
		return "Minegicka 2 TickHandler Server";
	}
}
