// Stand-in for the host (Minecraft 1.6.2): the controls screen, a button for each key binding and Done.
package unnamed;

import org.lwjgl.input.Keyboard;

public class auv extends awb
{
	private final awb parent;
	private final GameSettings settings;

	public auv(awb parent, GameSettings settings)
	{
		this.parent = parent;
		this.settings = settings;
	}

	public void A_()
	{
		int n = 0;
		for (atp key : settings.keyBindings)
			i.add(new auq(n, 0, 20 * n++, 150, 20, key.description + ": " + Keyboard.getKeyName(key.d)));
		i.add(new auq(200, 0, 20 * n, 200, 20, "Done"));
	}

	protected void a(auq button)
	{
		if (button.id == 200) f.a(parent);
	}
}
