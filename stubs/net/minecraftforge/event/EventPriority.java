// Stand-in for the host (Forge for Minecraft 1.6.2): the order listeners hear an event in.
package net.minecraftforge.event;

public enum EventPriority
{
	HIGH, NORMAL;
}
