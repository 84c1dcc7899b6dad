// Stand-in for the host (Minecraft 1.6.2): a chunk provider.
package unnamed;

public interface adn
{
}
