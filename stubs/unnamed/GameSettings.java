// Stand-in for the host (Minecraft 1.6.2): the game's key bindings, the mods' ones added on load.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GameSettings
{
	public final atp drop = new atp("Drop", Keyboard.KEY_Q);
	public final List<atp> keyBindings = new ArrayList<atp>();

	public GameSettings()
	{
		keyBindings.add(drop);
	}
}
