// Stand-in for the host (Minecraft 1.6.2): entity classes by name, for spawning, saving and tracking.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityList
{
	public static final Map<String, Class<? extends nm>> byName = new LinkedHashMap<String, Class<? extends nm>>();

	static
	{
		byName.put("monster", tl.class);
		byName.put("animal", ro.class);
		byName.put("Item", sr.class);
		byName.put("FallingBlock", sq.class);
		byName.put("PrimedTnt", tb.class);
		byName.put("Arrow", ug.class);
		byName.put("Fireball", un.class);
		byName.put("SmallFireball", ul.class);
		byName.put("LightningBolt", LightningBolt.class);
	}

	public static String nameOf(Class<?> c)
	{
		for (Map.Entry<String, Class<? extends nm>> e : byName.entrySet())
			if (e.getValue() == c) return e.getKey();
		// Unregistered classes get their simple name; Minecraft's lookup gives null.
		return c.getSimpleName();
	}

	public static nm create(String name, abv world)
	{
		Class<? extends nm> c = byName.get(name);
		if (c == null) return null;
		try
		{
			return c.getConstructor(abv.class).newInstance(world);
		}
		catch (ReflectiveOperationException e)
		{
			// Minecraft logs such failures and returns null.
			throw new RuntimeException(e);
		}
	}
}
