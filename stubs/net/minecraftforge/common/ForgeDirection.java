// Stand-in for the host (Forge for Minecraft 1.6.2): a block side.
package net.minecraftforge.common;

public enum ForgeDirection
{
	UP;
}
