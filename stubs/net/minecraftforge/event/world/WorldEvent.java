// Stand-in for the host (Forge for Minecraft 1.6.2): a world loaded, saved or left.
package net.minecraftforge.event.world;

import net.minecraftforge.event.Event;

import unnamed.abv;

public class WorldEvent extends Event
{
	public final abv world;

	public WorldEvent(abv world)
	{
		this.world = world;
	}

	public static class Load extends WorldEvent
	{
		public Load(abv world)
		{
			super(world);
		}
	}

	public static class Save extends WorldEvent
	{
		public Save(abv world)
		{
			super(world);
		}
	}

	public static class Unload extends WorldEvent
	{
		public Unload(abv world)
		{
			super(world);
		}
	}
}
