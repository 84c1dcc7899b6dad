// Stand-in for the host (FML for Minecraft 1.6.2): key handlers, told at the start and the end of the tick in which a key goes down, and when it comes up.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.TickType;

import unnamed.ats;
import unnamed.atp;

public class KeyBindingRegistry
{
	public static final List<KeyHandler> handlers = new ArrayList<KeyHandler>();

	public static void registerKeyBinding(KeyHandler handler)
	{
		handlers.add(handler);
		ats.w().u.keyBindings.addAll(Arrays.asList(handler.keyBindings));
	}

	public static abstract class KeyHandler
	{
		public final atp[] keyBindings;
		private final boolean[] repeatings, down;

		public KeyHandler(atp[] keyBindings, boolean[] repeatings)
		{
			this.keyBindings = keyBindings;
			this.repeatings = repeatings;
			down = new boolean[keyBindings.length];
		}

		public abstract void keyDown(EnumSet<TickType> types, atp kb, boolean tickEnd, boolean isRepeat);

		public abstract void keyUp(EnumSet<TickType> types, atp kb, boolean tickEnd);

		public abstract EnumSet<TickType> ticks();

		public abstract String getLabel();

		public void keyTick(EnumSet<TickType> types, boolean tickEnd)
		{
			for (int i = 0; i < keyBindings.length; i++)
			{
				boolean state = keyBindings[i].e;
				if (state != down[i] || state && repeatings[i])
				{
					if (state) keyDown(types, keyBindings[i], tickEnd, state == down[i]);
					else keyUp(types, keyBindings[i], tickEnd);
					if (tickEnd) down[i] = state;
				}
			}
		}
	}
}
