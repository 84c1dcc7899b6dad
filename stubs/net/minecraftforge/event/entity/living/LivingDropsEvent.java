// Stand-in for the host (Forge for Minecraft 1.6.2): a living entity died; the drops are spawned after the listeners have had them.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;

import net.minecraftforge.event.Event;

import unnamed.na;
import unnamed.oe;
import unnamed.sr;

public class LivingDropsEvent extends Event
{
	public final oe entityLiving;
	public final na source;
	public final ArrayList<sr> drops;

	public LivingDropsEvent(oe entity, na source, ArrayList<sr> drops)
	{
		entityLiving = entity;
		this.source = source;
		this.drops = drops;
	}
}
