// Stand-in for the host (Minecraft 1.6.2): a tile entity, saved under the name its class is registered with.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class asm
{
	public static final Map<String, Class<? extends asm>> byName = new LinkedHashMap<String, Class<? extends asm>>();

	static
	{
		byName.put("Chest", TileChest.class);
	}

	public abv k;
	public int l, m, n;

	/** Each tick. */
	public void h()
	{
	}

	public void a(bx tag)
	{
		l = tag.e("x");
		m = tag.e("y");
		n = tag.e("z");
	}

	public void b(bx tag)
	{
		for (Map.Entry<String, Class<? extends asm>> e : byName.entrySet())
			if (e.getValue() == getClass()) tag.a("id", e.getKey());
		tag.a("x", l);
		tag.a("y", m);
		tag.a("z", n);
	}

	/** The packet that brings its data to the client. */
	public ex m()
	{
		return null;
	}

	public void onDataPacket(cl net, gd packet)
	{
	}

	public double n()
	{
		return 4096.0D;
	}

	public asu getRenderBoundingBox()
	{
		return asu.a(l, m, n, l + 1, m + 1, n + 1);
	}

	public static asm create(bx tag)
	{
		try
		{
			asm tile = byName.get(tag.i("id")).newInstance();
			tile.a(tag);
			return tile;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
