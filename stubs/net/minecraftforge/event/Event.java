// Stand-in for the host (Forge for Minecraft 1.6.2): an event.
package net.minecraftforge.event;

public class Event
{
}
