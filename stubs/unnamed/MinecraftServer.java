// Stand-in for the host (Minecraft 1.6.2): the integrated server. Its work runs on a thread of its own; it keeps a
// world for dimension 0 and one for -1, handles the packets that came in, runs the tick handlers and the worlds,
// makes the client's copies of its entities follow its own, and saves into the save folder.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer
{
	public static MinecraftServer instance;
	private static Thread thread;
	private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		thread = new Thread(r, "Server thread");
		thread.setDaemon(true);
		return thread;
	});

	public final File saveDir;
	public final WorldInfo info;
	public final Map<Integer, jr> worlds = new LinkedHashMap<Integer, jr>();
	public final ConcurrentLinkedQueue<Object> inbox = new ConcurrentLinkedQueue<Object>();
	public final Set<Integer> tracked = new HashSet<Integer>();
	public ue player;

	public MinecraftServer(File saveDir)
	{
		this.saveDir = saveDir;
		info = new WorldInfo(saveDir.getName());
	}

	public static boolean isServerThread()
	{
		return Thread.currentThread() == thread;
	}

	/** Runs the work on the server thread and waits for it. */
	public static void run(Runnable work)
	{
		if (isServerThread())
		{
			work.run();
			return;
		}
		try
		{
			executor.submit(work).get();
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		catch (ExecutionException e)
		{
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		}
	}

	public jr a(int dimension)
	{
		return worlds.get(dimension);
	}

	public void receive(Object message)
	{
		inbox.add(message);
	}

	/** Loads both worlds and the player, from the save folder where it holds them. */
	public void load()
	{
		// Minecraft sets its static server in the constructor; here it is set only when load runs.
		instance = this;
		bx saved = read("level.dat");
		info.raining = saved.n("Raining");
		info.weatherDuration = saved.e("Weather");
		// Minecraft also loads the End, dimension 1; only these two exist here, so a transfer to
		// any other dimension does nothing.
		for (int dimension : new int[] { 0, -1 })
		{
			jr world = new jr(new BlockStore(), info, dimension);
			worlds.put(dimension, world);
			world.readFrom(read("dim" + dimension + ".dat"));
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		}
		bx p = saved.l("Player");
		jr world = a(p.e("Dimension"));
		player = new ue(world);
		player.b(0.5D, 4.0D, 0.5D);
		if (saved.b("Player"))
		{
			player.readAll(p);
			for (int i = 0; i < player.bn.a.length; i++)
				player.bn.a[i] = yd.a(p.l("Slot" + i));
			player.bn.c = p.e("Selected");
			player.bG.d = p.n("Creative");
			for (String s : p.i("Achievements").split(";"))
				if (!s.isEmpty()) player.achievements.add(s);
		}
		world.d(player);
	}

	private bx read(String name)
	{
		File file = new File(saveDir, name);
		try
		{
			return file.exists() ? ch.a(file) : new bx();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void save()
	{
		saveDir.mkdirs();
		try
		{
			for (jr world : worlds.values())
			{
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
				bx tag = new bx();
				world.writeTo(tag);
				// Minecraft keeps chunks in region files; here each dimension is written whole
				// into one file.
				ch.b(tag, new File(saveDir, "dim" + world.t.i + ".dat"));
			}
			bx level = new bx();
			level.a("Raining", info.raining);
			level.a("Weather", info.weatherDuration);
			bx p = new bx();
			player.writeAll(p);
			p.a("Dimension", player.q.t.i);
			for (int i = 0; i < player.bn.a.length; i++)
				if (player.bn.a[i] != null) p.a("Slot" + i, player.bn.a[i].b(new bx()));
			p.a("Selected", player.bn.c);
			p.a("Creative", player.bG.d);
			p.a("Achievements", String.join(";", player.achievements));
			level.a("Player", p);
			ch.b(level, new File(saveDir, "level.dat"));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Handles what the client sent last, saves, then leaves the worlds. */
	public void stop()
	{
		handleInbox();
		save();
		for (jr world : worlds.values())
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
	}

	/** Handles what came in from the client, in the order it came. */
	public void handleInbox()
	{
		for (Object m; (m = inbox.poll()) != null;)
		{
			if (m instanceof Runnable) ((Runnable) m).run();
			else if (m instanceof dz) NetworkRegistry.instance().handle((dz) m, player);
		}
	}

	public void tick()
	{
		handleInbox();
		TickRegistry.tick(Side.SERVER, TickType.SERVER, false);
		for (jr world : new ArrayList<jr>(worlds.values()))
		{
			TickRegistry.tick(Side.SERVER, TickType.WORLD, false, world);
			world.tick();
			TickRegistry.tick(Side.SERVER, TickType.WORLD, true, world);
		}
		TickRegistry.tick(Side.SERVER, TickType.SERVER, true);
		track();
	}

	/** Moves an entity to the world of another dimension; the player's client follows. */
	public void transfer(nm entity, int dimension)
	{
		jr target = a(dimension);
		if (target == null || entity.q == target) return;
		entity.q.remove(entity);
		target.d(entity);
		if (entity == player)
		{
			tracked.clear();
			ats.w().receive((Runnable) () -> ats.w().enter(target));
		}
	}

	/** Spawns, moves and removes the client's copies of the entities in the player's world. */
	private void track()
	{
		final ats client = ats.w();
		jr world = (jr) player.q;
		Set<Integer> present = new HashSet<Integer>();
		// Unlike Minecraft's entity tracker, every entity of the player's world is sent on every
		// tick, with no tracking range or update interval.
		for (final nm e : world.entities)
		{
			if (e.M || e == player) continue;
			present.add(e.k);
			final double[] state = { e.u, e.v, e.w, e.x, e.y, e.z, e.yaw, e.pitch, e.fire, e instanceof oe ? ((oe) e).health : 0 };
			if (tracked.add(e.k))
			{
				final byte[] data;
				final bx tag = new bx();
				if (e instanceof IEntityAdditionalSpawnData)
				{
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					((IEntityAdditionalSpawnData) e).writeSpawnData(out);
					data = out.toByteArray();
				}
				else
				{
					data = null;
					if (e.getClass().getPackage() == nm.class.getPackage()) e.b(tag);
				}
				client.receive((Runnable) () -> client.spawnCopy(e.getClass(), e.k, state, data, tag));
			}
			else client.receive((Runnable) () -> client.moveCopy(e.k, state));
		}
		final List<Integer> gone = new ArrayList<Integer>();
		for (int id : tracked)
			if (!present.contains(id)) gone.add(id);
		tracked.removeAll(gone);
		final double[] p = { player.u, player.v, player.w, player.x, player.y, player.z, player.yaw, player.pitch, player.fire, player.health };
		client.receive((Runnable) () -> {
			for (int id : gone)
				client.removeCopy(id);
			client.moveCopy(client.h.k, p);
		});
	}
}
