// Stand-in for the host (Minecraft 1.6.2): the block renderer, handed to block rendering handlers.
package unnamed;

public class bfo
{
}
