// Stand-in for the host (Minecraft 1.6.2): the client: its player, its world for the player's dimension, the open
// screen, the font renderer and the settings. Each tick it handles what came from the server, runs the client tick
// and key handlers, its world's entities and tile entities, and the screen, then takes the server's inventory where
// it differs from its own. Nothing is drawn.
package unnamed;

import java.util.EnumSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.io.ByteStreams;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class ats
{
	private static ats instance;

	public ue h;
	public abv f;
	public awb n;
	public final avf l = new avf();
	public final GameSettings u = new GameSettings();
	public int d = 854, e = 480;
	public final TextureManager N = bgi.a.e;
	public final ConcurrentLinkedQueue<Object> inbox = new ConcurrentLinkedQueue<Object>();
	private boolean dropHeld;

	public ats()
	{
		instance = this;
	}

	public static ats w()
	{
		return instance;
	}

	/** Opens a screen, or closes the open one with null. */
	public void a(awb screen)
	{
		if (n != null) n.b();
		n = screen;
		if (screen != null) screen.open(this, d / 2, e / 2);
	}

	public void receive(Object message)
	{
		inbox.add(message);
	}

	/** Joins the server's world of the player's dimension with a player of the same id and name. */
	public void join(ue serverPlayer)
	{
		h = new ue(null, serverPlayer.bu, new InventoryPlayer(), serverPlayer.bG, serverPlayer.achievements);
		h.k = serverPlayer.k;
		h.bn.follow(serverPlayer.bn);
		h.bn.c = serverPlayer.bn.c;
		enter((jr) serverPlayer.q);
	}

	public void enter(jr serverWorld)
	{
		if (f != null)
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(f));
			f.store.worlds.remove(f);
		}
		f = new abv(serverWorld.store, serverWorld.info, serverWorld.t.i, true);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(f));
		h.q = f;
		h.b(MinecraftServer.instance.player.u, MinecraftServer.instance.player.v, MinecraftServer.instance.player.w);
		f.d(h);
	}

	public void leave()
	{
		if (f != null)
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(f));
			f.store.worlds.remove(f);
		}
		f = null;
		h = null;
		inbox.clear();
		a(null);
	}

	public void tick()
	{
		for (Object m; (m = inbox.poll()) != null;)
		{
			if (m instanceof Runnable) ((Runnable) m).run();
			else if (m instanceof dz && h != null) NetworkRegistry.instance().handle((dz) m, h);
			else if (m instanceof gd && f != null)
			{
				gd packet = (gd) m;
				asm tile = f.r(packet.a, packet.b, packet.c);
				if (tile != null) tile.onDataPacket(null, packet);
			}
		}
		EnumSet<TickType> types = EnumSet.of(TickType.CLIENT);
		TickRegistry.tick(Side.CLIENT, TickType.CLIENT, false);
		for (KeyBindingRegistry.KeyHandler handler : KeyBindingRegistry.handlers)
			if (handler.ticks().contains(TickType.CLIENT)) handler.keyTick(types, false);
		if (u.drop.e && !dropHeld && h != null) dropHeldStack();
		dropHeld = u.drop.e;
		if (f != null) f.tick();
		if (n != null) n.c();
		for (KeyBindingRegistry.KeyHandler handler : KeyBindingRegistry.handlers)
			if (handler.ticks().contains(TickType.CLIENT)) handler.keyTick(types, true);
		TickRegistry.tick(Side.CLIENT, TickType.CLIENT, true);
		if (h != null) h.bn.follow(MinecraftServer.instance.player.bn);
	}

	/** The drop key throws the held stack in front of the player. */
	private void dropHeldStack()
	{
		if (h.bx() == null) return;
		h.bn.a[h.bn.c] = null;
		MinecraftServer.run(() -> {
			ue p = MinecraftServer.instance.player;
			yd stack = p.bx();
			if (stack == null) return;
			p.bn.a[p.bn.c] = null;
			asz look = p.Z();
			sr item = new sr(p.q, p.u + look.c, p.v + p.f() - 0.3D, p.w + look.e, stack);
			item.b = 40;
			item.h(look.c * 0.3D, 0.1D, look.e * 0.3D);
			p.q.d(item);
		});
	}

	public void spawnCopy(Class<? extends nm> c, int id, double[] state, byte[] data, bx tag)
	{
		try
		{
			nm copy = c.getConstructor(abv.class).newInstance(f);
			copy.k = id;
			if (data != null) ((IEntityAdditionalSpawnData) copy).readSpawnData(ByteStreams.newDataInput(data));
			else if (!tag.map.isEmpty()) copy.a(tag);
			follow(copy, state);
			f.d(copy);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void moveCopy(int id, double[] state)
	{
		nm copy = f == null ? null : f.a(id);
		if (copy != null) follow(copy, state);
	}

	private static void follow(nm copy, double[] state)
	{
		copy.b(state[0], state[1], state[2]);
		copy.h(state[3], state[4], state[5]);
		copy.yaw = (float) state[6];
		copy.pitch = (float) state[7];
		copy.fire = (int) state[8];
		if (copy instanceof oe) ((oe) copy).health = (float) state[9];
	}

	public void removeCopy(int id)
	{
		nm copy = f == null ? null : f.a(id);
		if (copy != null)
		{
			copy.w();
			f.remove(copy);
		}
	}
}
