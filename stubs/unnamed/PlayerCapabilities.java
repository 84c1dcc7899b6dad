// Stand-in for the host (Minecraft 1.6.2): a player's game mode.
package unnamed;

public class PlayerCapabilities
{
	public boolean d;
}
