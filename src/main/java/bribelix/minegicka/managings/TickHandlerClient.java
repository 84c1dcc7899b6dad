/*
 * Client-only tick handler registered for both render and client ticks. At the start of a client
 * tick it calls Manager.onUpdate with Manager's mc.f, and at the end of a render tick it calls
 * onRenderUpdate.
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import bribelix.minegicka.core.Manager;

@SideOnly(Side.CLIENT)
public class TickHandlerClient implements ITickHandler {
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
		// The type set is checked because both tick kinds arrive through the same callbacks.
		if (type.contains(TickType.CLIENT)) {
	        Manager.instance().onUpdate(Manager.instance().mc.f);
		}
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
		if (type.contains(TickType.RENDER)) {
			Manager.instance().onRenderUpdate();
		}
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.RENDER, TickType.CLIENT);
	}

	@Override
	public String getLabel() {
		return "Minegicka 2 TickHandler Client";
	}
}
