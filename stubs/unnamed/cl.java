// Stand-in for the host (Minecraft 1.6.2): a network connection.
package unnamed;

public interface cl
{
}
