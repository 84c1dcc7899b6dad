// Stand-in for the host (FML for Minecraft 1.6.2): a player, as the network layer names it.
package cpw.mods.fml.common.network;

public interface Player
{
}
