// Stand-in for the host (Forge for Minecraft 1.6.2): an entity joins a world.
package net.minecraftforge.event.entity;

import net.minecraftforge.event.Event;

import unnamed.abv;
import unnamed.nm;

public class EntityJoinWorldEvent extends Event
{
	public final nm entity;
	public final abv world;

	public EntityJoinWorldEvent(nm entity, abv world)
	{
		this.entity = entity;
		this.world = world;
	}
}
