// Stand-in for the host (Minecraft 1.6.2): a world, the server's or the client's (I set), for one dimension. Its blocks
// live in the dimension's shared BlockStore; its entities and tile entities are its own.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world for one dimension that keeps entities and tile entities in plain lists and maps, with no
 * chunks, lighting or networking, and does less than Forge's world where noted below.
 */
public class abv implements ace
{
	public final boolean I;
	public final WorldProvider t;
	public final BlockStore store;
	public final WorldInfo info;
	public final List<nm> entities = new ArrayList<nm>();
	public final Map<Integer, nm> byId = new HashMap<Integer, nm>();
	public final List<ue> h = new ArrayList<ue>();
	public final Map<Long, asm> tiles = new LinkedHashMap<Long, asm>();
	public final List<int[]> pendingTiles = new ArrayList<int[]>();
	public final Random random = new Random();

	public abv(BlockStore store, WorldInfo info, int dimension, boolean client)
	{
		this.store = store;
		this.info = info;
		t = new WorldProvider(dimension);
		I = client;
		store.worlds.add(this);
	}

	private static long pos(int x, int y, int z)
	{
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | y & 0xFFF;
	}

	public int a(int x, int y, int z)
	{
		return store.get(x, y, z) >> 4;
	}

	public int h(int x, int y, int z)
	{
		return store.get(x, y, z) & 15;
	}

	public boolean c(int x, int y, int z)
	{
		return a(x, y, z) == 0;
	}

	public boolean c(int x, int y, int z, int id)
	{
		return f(x, y, z, id, 0, 3);
	}

	/**
	 * Stores id and meta and returns true for any position, ignoring the flags, while the host's
	 * world returns false for y outside 0 to 255 and uses the flags to notify neighbours and
	 * clients.
	 */
	public boolean f(int x, int y, int z, int id, int meta, int flags)
	{
		store.set(x, y, z, id, meta);
		return true;
	}

	public boolean i(int x, int y, int z)
	{
		return c(x, y, z, 0);
	}

	public ajz g(int x, int y, int z)
	{
		aqw block = aqw.s[a(x, y, z)];
		return block == null ? ajz.air : block.material;
	}

	public boolean isBlockSolidOnSide(int x, int y, int z, ForgeDirection side)
	{
		aqw block = aqw.s[a(x, y, z)];
		return block != null && block.material.solid && block.c();
	}

	public void blockChanged(int x, int y, int z)
	{
		tiles.remove(pos(x, y, z));
		aqw block = aqw.s[a(x, y, z)];
		if (block != null && block.hasTile()) pendingTiles.add(new int[] { x, y, z });
	}

	public asm r(int x, int y, int z)
	{
		asm tile = tiles.get(pos(x, y, z));
		aqw block = aqw.s[a(x, y, z)];
		if (tile == null && block != null && block.hasTile())
		{
			tile = ((amt) block).b(this);
			setTile(x, y, z, tile);
		}
		return tile;
	}

	public void setTile(int x, int y, int z, asm tile)
	{
		tile.k = this;
		tile.l = x;
		tile.m = y;
		tile.n = z;
		tiles.put(pos(x, y, z), tile);
	}

	/** Sends a tile entity's data to the client. */
	public void j(int x, int y, int z)
	{
		asm tile = I ? null : r(x, y, z);
		ex packet = tile == null ? null : tile.m();
		if (packet instanceof gd) ats.w().receive(packet);
	}

	public int R()
	{
		return 256;
	}

	public acp a(int x, int z)
	{
		return acp.forChunk(x >> 4, z >> 4);
	}

	public nm a(int id)
	{
		return byId.get(id);
	}

	/**
	 * Adds the entity whatever the event gives, while Forge's world returns false and drops the
	 * entity when the EntityJoinWorldEvent is canceled.
	 */
	public boolean d(nm entity)
	{
		entity.q = this;
		entities.add(entity);
		byId.put(entity.k, entity);
		if (entity instanceof ue) h.add((ue) entity);
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
		return true;
	}

	public void e(nm entity)
	{
		entity.w();
	}

	public void remove(nm entity)
	{
		entities.remove(entity);
		byId.remove(entity.k);
		h.remove(entity);
	}

	public <T> List<T> a(Class<T> c, asu box)
	{
		return a(c, box, null);
	}

	public <T> List<T> a(Class<T> c, asu box, nv selector)
	{
		List<T> list = new ArrayList<T>();
		for (nm e : entities)
			if (c.isInstance(e) && e.E.intersects(box) && (selector == null || selector.a(e))) list.add(c.cast(e));
		return list;
	}

	public List<nm> b(nm except, asu box)
	{
		List<nm> list = a(nm.class, box);
		list.remove(except);
		return list;
	}

	public asx a(asz from, asz to)
	{
		return a(from, to, false, false);
	}

	/** The first block on the line from one point to the other, stepping a twentieth of a block. */
	public asx a(asz from, asz to, boolean stopOnLiquid, boolean ignoreBlocksWithoutBox)
	{
		asz dir = from.a(to);
		double length = dir.b();
		int px = (int) Math.floor(from.c), py = (int) Math.floor(from.d), pz = (int) Math.floor(from.e);
		for (double step = 0; step <= length; step += 0.05D)
		{
			asz at = from.c(dir.c * step / length, dir.d * step / length, dir.e * step / length);
			int bx = (int) Math.floor(at.c), by = (int) Math.floor(at.d), bz = (int) Math.floor(at.e);
			aqw block = aqw.s[a(bx, by, bz)];
			// Only each block's top bound is tested, at points a twentieth of a block apart, while
			// the host's ray trace checks every block it crosses against its full bounds.
			if (block != null && (block.material.solid && at.d - by <= block.bounds[4] || stopOnLiquid && block.material.liquid))
			{
				int side = by != py ? (py < by ? 0 : 1) : bx != px ? (px < bx ? 4 : 5) : bz != pz ? (pz < bz ? 2 : 3) : 1;
				return new asx(bx, by, bz, side, at);
			}
			px = bx;
			py = by;
			pz = bz;
		}
		return null;
	}

	/**
	 * Draws nothing, while the host's client world spawns the particle.
	 */
	public void a(String particle, double x, double y, double z, double mx, double my, double mz)
	{
	}

	public ue a(nm entity, double distance)
	{
		return a(entity.u, entity.v, entity.w, distance);
	}

	public ue a(double x, double y, double z, double distance)
	{
		ue closest = null;
		for (ue p : h)
			if ((distance < 0 || p.e(x, y, z) <= distance * distance) && (closest == null || p.e(x, y, z) < closest.e(x, y, z))) closest = p;
		return closest;
	}

	/** Whether any block of the material lies in the box. */
	public boolean a(asu box, ajz material, nm entity)
	{
		for (int x = (int) Math.floor(box.a); x <= Math.floor(box.d); x++)
			for (int y = (int) Math.floor(box.b); y <= Math.floor(box.e); y++)
				for (int z = (int) Math.floor(box.c); z <= Math.floor(box.f); z++)
					if (g(x, y, z) == material) return true;
		return false;
	}

	public boolean canSeeSky(int x, int y, int z)
	{
		for (int i = Math.max(y, 0); i < 256; i++)
			if (g(x, i, z).solid) return false;
		return true;
	}

	public boolean isRaining()
	{
		return info.raining;
	}

	public WorldInfo N()
	{
		return info;
	}

	/** Breaks the blocks within the power's reach and hurts and pushes the entities within twice that. */
	public void newExplosion(nm source, double x, double y, double z, float power, boolean flaming)
	{
		// Clears a plain sphere, sparing only bedrock, while in the host's explosion each block's
		// resistance weakens the rays that break blocks.
		if (I) return;
		int r = (int) Math.ceil(power);
		int cx = (int) Math.floor(x), cy = (int) Math.floor(y), cz = (int) Math.floor(z);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++)
					if (dx * dx + dy * dy + dz * dz <= power * power && a(cx + dx, cy + dy, cz + dz) != aqw.E.cF)
					{
						i(cx + dx, cy + dy, cz + dz);
						if (flaming && random.nextInt(3) == 0 && g(cx + dx, cy + dy - 1, cz + dz).solid) c(cx + dx, cy + dy, cz + dz, aqw.aw.cF);
					}
		double reach = power * 2;
		na damage = source instanceof oe ? na.a((oe) source) : na.explosion;
		for (nm e : b(source, asu.a(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach)))
		{
			double impact = 1 - Math.sqrt(e.e(x, y, z)) / reach;
			if (impact <= 0) continue;
			e.a(damage, (float) (impact * 7 * power));
			asz push = asz.a(e.u - x, e.v - y, e.w - z).a();
			e.g(push.c * impact, push.d * impact, push.e * impact);
		}
	}

	/** The boxes of solid blocks in the area, and those other entities put in the way of the given one. */
	public List<asu> collidingBoxes(nm entity, asu area)
	{
		List<asu> boxes = new ArrayList<asu>();
		for (int x = (int) Math.floor(area.a); x <= Math.floor(area.d); x++)
			for (int y = (int) Math.floor(area.b); y <= Math.floor(area.e); y++)
				for (int z = (int) Math.floor(area.c); z <= Math.floor(area.f); z++)
				{
					aqw block = aqw.s[a(x, y, z)];
					if (block != null && block.material.solid) boxes.add(asu.a(x + block.bounds[0], y + block.bounds[1], z + block.bounds[2], x + block.bounds[3], y + block.bounds[4], z + block.bounds[5]));
				}
		for (nm e : entities)
			if (e != entity && !e.M)
			{
				asu box = e.D();
				if (box != null && box.intersects(area)) boxes.add(box);
				box = e.g(entity);
				if (box != null && box.intersects(area)) boxes.add(box);
			}
		return boxes;
	}

	public void tick()
	{
		for (int[] p : new ArrayList<int[]>(pendingTiles))
			r(p[0], p[1], p[2]);
		pendingTiles.clear();
		// Rain here only counts down and ends, while the host's world also starts rain and thunder
		// at random.
		if (!I && t.i == 0 && info.raining && --info.weatherDuration <= 0) info.raining = false;
		for (asm tile : new ArrayList<asm>(tiles.values()))
			tile.h();
		for (nm e : new ArrayList<nm>(entities))
			if (!e.M)
			{
				e.U = e.u;
				e.V = e.v;
				e.W = e.w;
				e.ac++;
				e.l_();
			}
		for (nm e : new ArrayList<nm>(entities))
			if (e.M && !(e instanceof ue)) remove(e);
	}

	public void writeTo(bx tag)
	{
		bx blocks = new bx();
		store.write(blocks);
		tag.a("Blocks", blocks);
		bx list = new bx();
		int i = 0;
		for (nm e : entities)
			if (!e.M && !(e instanceof ue))
			{
				bx entity = new bx();
				e.writeAll(entity);
				list.a("" + i++, entity);
			}
		tag.a("Entities", list);
		list = new bx();
		i = 0;
		for (asm tile : tiles.values())
		{
			bx t = new bx();
			tile.b(t);
			list.a("" + i++, t);
		}
		tag.a("Tiles", list);
	}

	public void readFrom(bx tag)
	{
		store.read(tag.l("Blocks"));
		bx list = tag.l("Tiles");
		for (int i = 0; list.b("" + i); i++)
		{
			asm tile = asm.create(list.l("" + i));
			setTile(tile.l, tile.m, tile.n, tile);
		}
		list = tag.l("Entities");
		for (int i = 0; list.b("" + i); i++)
		{
			nm e = EntityList.create(list.l("" + i).i("id"), this);
			e.readAll(list.l("" + i));
			if (!e.M) d(e);
		}
	}
}
