// Stand-in for the host (FML for Minecraft 1.6.2): tick handlers by side.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
	public static final List<ITickHandler> client = new ArrayList<ITickHandler>(), server = new ArrayList<ITickHandler>();

	public static void registerTickHandler(ITickHandler handler, Side side)
	{
		(side == Side.CLIENT ? client : server).add(handler);
	}

	/** Calls the side's handlers that take this kind of tick. */
	public static void tick(Side side, TickType type, boolean end, Object... data)
	{
		EnumSet<TickType> types = EnumSet.of(type);
		for (ITickHandler handler : side == Side.CLIENT ? client : server)
			if (handler.ticks().contains(type))
			{
				if (end) handler.tickEnd(types, data);
				else handler.tickStart(types, data);
			}
	}
}
