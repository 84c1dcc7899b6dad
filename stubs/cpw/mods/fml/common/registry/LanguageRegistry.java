// Stand-in for the host (FML for Minecraft 1.6.2): display names by key.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.aqw;
import unnamed.yb;

public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	public final Map<String, String> names = new HashMap<String, String>();

	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}

	public void addStringLocalization(String key, String value)
	{
		names.put(key, value);
	}

	public static void addName(Object o, String name)
	{
		// Non-yb, non-aqw objects fail this cast; FML also accepts item stacks.
		INSTANCE.addStringLocalization((o instanceof yb ? ((yb) o).unlocalized : ((aqw) o).unlocalized) + ".name", name);
	}

	public String translate(String key, String fallback)
	{
		return names.containsKey(key) ? names.get(key) : fallback;
	}
}
