// Stand-in for the host (Minecraft 1.6.2): read access to blocks.
package unnamed;

public interface ace
{
}
