// Stand-in for the host (Minecraft 1.6.2): a packet.
package unnamed;

public abstract class ex
{
}
