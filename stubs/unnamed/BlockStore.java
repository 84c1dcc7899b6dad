// Stand-in for the host (Minecraft 1.6.2): the blocks of one dimension, in chunks generated flat on first use,
// which the server's and the client's world of that dimension both read.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockStore implements adn
{
	public final Map<Long, int[]> chunks = new HashMap<Long, int[]>();
	public final List<abv> worlds = new ArrayList<abv>();

	private static long key(int cx, int cz)
	{
		return (long) cx << 32 | cz & 0xFFFFFFFFL;
	}

	/** A chunk's blocks, id << 4 | meta, indexed (y * 16 + z) * 16 + x. */
	public synchronized int[] chunk(int cx, int cz)
	{
		int[] c = chunks.get(key(cx, cz));
		if (c == null)
		{
			c = new int[16 * 256 * 16];
			for (int i = 0; i < 256; i++)
			{
				c[i] = aqw.E.cF << 4;
				c[256 + i] = c[512 + i] = aqw.dirt.cF << 4;
				c[768 + i] = aqw.grass.cF << 4;
			}
			chunks.put(key(cx, cz), c);
		}
		return c;
	}

	public int get(int x, int y, int z)
	{
		if (y < 0 || y > 255) return 0;
		return chunk(x >> 4, z >> 4)[(y * 16 + (z & 15)) * 16 + (x & 15)];
	}

	public void set(int x, int y, int z, int id, int meta)
	{
		if (y < 0 || y > 255) return;
		chunk(x >> 4, z >> 4)[(y * 16 + (z & 15)) * 16 + (x & 15)] = id << 4 | meta & 15;
		for (abv world : worlds)
			world.blockChanged(x, y, z);
	}

	public void write(bx tag)
	{
		int i = 0;
		for (Map.Entry<Long, int[]> e : chunks.entrySet())
		{
			bx c = new bx();
			c.a("X", (int) (e.getKey() >> 32));
			c.a("Z", (int) (long) e.getKey());
			c.a("Blocks", e.getValue());
			tag.a("" + i++, c);
		}
	}

	public void read(bx tag)
	{
		for (int i = 0; tag.b("" + i); i++)
		{
			bx c = tag.l("" + i);
			chunks.put(key(c.e("X"), c.e("Z")), c.k("Blocks"));
		}
	}
}
