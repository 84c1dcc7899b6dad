// Stand-in for the host (Minecraft 1.6.2 with FML): the start. It loads the mods found beside it as FML would, starts
// the client, then the integrated server with a world where the player stands on flat ground, and plays the player
// with commands read from standard input, one a line, printing what the player would see.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IPickupNotifier;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;

public class Start
{
	public static PrintStream out = System.out;

	public final File gameFolder;
	public ats client;
	public MinecraftServer server;
	private final Set<Long> populated = new HashSet<Long>();

	public Start(File gameFolder)
	{
		this.gameFolder = gameFolder;
	}

	public static void print(String line)
	{
		out.println(line);
	}

	public static void main(String[] args) throws Exception
	{
		Start game = new Start(new File(args.length > 0 ? args[0] : "run"));
		game.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			if (!game.command(line)) return;
		game.command("quit");
	}

	public void start() throws Exception
	{
		client = new ats();
		loadMods();
		client.tick();
		startServer();
	}

	/** Builds each @Mod class, sets its instance and proxy fields, registers its channels and runs its load events. */
	private void loadMods() throws Exception
	{
		List<Object> mods = new ArrayList<Object>();
		// FML also searches jars in the mods folder; here only class files under the directory
		// this class came from count.
		File root = new File(Start.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		for (String name : classNames(root, ""))
		{
			Class<?> c = Class.forName(name, false, Start.class.getClassLoader());
			if (!c.isAnnotationPresent(Mod.class)) continue;
			Object mod = c.getDeclaredConstructor().newInstance();
			for (Field field : c.getFields())
			{
				if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
				if (field.isAnnotationPresent(SidedProxy.class)) field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
			}
			// FML also reads NetworkMod's separate client and server packet handler specs; only
			// packetHandler is used here.
			NetworkMod network = c.getAnnotation(NetworkMod.class);
			if (network != null)
			{
				IPacketHandler handler = network.packetHandler().getDeclaredConstructor().newInstance();
				for (String channel : network.channels())
					NetworkRegistry.instance().registerChannel(handler, channel);
			}
			mods.add(mod);
		}
		File config = new File(gameFolder, "config");
		config.mkdirs();
		// FML also sends construction and server start events; here only pre-init, init and
		// post-init run, each to all mods before the next.
		for (Object event : new Object[] { null, new FMLInitializationEvent(), new FMLPostInitializationEvent() })
			for (Object mod : mods)
				for (Method m : mod.getClass().getMethods())
					if (m.isAnnotationPresent(Mod.EventHandler.class))
					{
						// FML gives each mod its own metadata and config file; here each gets a
						// new ModMetadata and the folder.
						Object e = event != null ? event : new FMLPreInitializationEvent(new ModMetadata(), config);
						if (m.getParameterTypes()[0].isInstance(e)) m.invoke(mod, e);
					}
	}

	private static List<String> classNames(File dir, String prefix)
	{
		List<String> names = new ArrayList<String>();
		File[] files = dir.listFiles();
		if (files != null) for (File f : files)
		{
			if (f.isDirectory()) names.addAll(classNames(f, prefix + f.getName() + "."));
			else if (f.getName().endsWith(".class") && !f.getName().contains("$")) names.add(prefix + f.getName().replace(".class", ""));
		}
		return names;
	}

	private void startServer()
	{
		server = new MinecraftServer(new File(gameFolder, "saves/World"));
		MinecraftServer.run(server::load);
		client.join(server.player);
	}

	public void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			// Minecraft ticks client and server on their own threads, twenty times a second; here
			// they alternate, one server tick then one client tick.
			MinecraftServer.run(server::tick);
			client.tick();
		}
	}

	private ue sp()
	{
		return server.player;
	}

	private ue cp()
	{
		return client.h;
	}

	/** Runs one command; false when the game is left. */
	public boolean command(String line)
	{
		String[] a = line.trim().split("\\s+");
		try
		{
			// The server takes these at once, so what the client sent before them is handled first, in order.
			if (a[0].equals("use") || a[0].equals("useon") || a[0].equals("release")) MinecraftServer.run(server::handleInbox);
			switch (a[0])
			{
			case "":
				break;
			case "tick":
				tick(Integer.parseInt(a[1]));
				break;
			case "give":
				yd stack = parseItem(a[1]);
				if (a.length > 2) stack.b = Integer.parseInt(a[2]);
				if (a.length > 3) stack.damage = Integer.parseInt(a[3]);
				print("gave " + stack);
				sp().bn.add(stack);
				break;
			case "hold":
				final int slot = Integer.parseInt(a[1]);
				cp().bn.c = slot;
				server.receive((Runnable) () -> sp().bn.c = slot);
				print("holding " + cp().bx());
				break;
			case "creative":
				sp().bG.d = a[1].equals("on");
				break;
			case "tp":
				final double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
				MinecraftServer.run(() -> sp().b(x, y, z));
				cp().b(x, y, z);
				break;
			case "look":
				sp().yaw = cp().yaw = Float.parseFloat(a[1]);
				sp().pitch = cp().pitch = Float.parseFloat(a[2]);
				break;
			case "key":
				key(rest(a, 1)).e = true;
				tick(1);
				key(rest(a, 1)).e = false;
				tick(1);
				break;
			case "keydown":
				key(rest(a, 1)).e = true;
				break;
			case "keyup":
				key(rest(a, 1)).e = false;
				break;
			case "use":
				use(client.f, cp());
				MinecraftServer.run(() -> use(sp().q, sp()));
				break;
			case "release":
				cp().stopUsingItem();
				MinecraftServer.run(() -> sp().stopUsingItem());
				break;
			case "useon":
				final int bx = Integer.parseInt(a[1]), by = Integer.parseInt(a[2]), bz = Integer.parseInt(a[3]);
				useOn(client.f, cp(), bx, by, bz);
				MinecraftServer.run(() -> useOn(sp().q, sp(), bx, by, bz));
				break;
			case "attack":
				final float amount = a.length > 2 ? Float.parseFloat(a[2]) : 1.0F;
				MinecraftServer.run(() -> {
					nm target = sp().q.a(Integer.parseInt(a[1]));
					if (target != null && target.ae()) print("hit " + target.k + ": " + target.a(na.a(sp()), amount));
					else print("nothing to hit");
				});
				break;
			case "spawn":
				MinecraftServer.run(() -> {
					String name = a[1];
					for (String known : EntityList.byName.keySet())
						if (known.equalsIgnoreCase(a[1])) name = known;
					nm e = EntityList.create(name, sp().q);
					if (e == null)
					{
						print("no such entity: " + a[1]);
						return;
					}
					e.b(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
					sp().q.d(e);
					print("spawned " + e);
				});
				break;
			case "setblock":
				final String[] block = a[4].split(":");
				MinecraftServer.run(() -> sp().q.f(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), parseBlock(block[0]).cF, block.length > 1 ? Integer.parseInt(block[1]) : 0, 3));
				break;
			case "block":
				MinecraftServer.run(() -> showBlock(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
				break;
			case "craft":
				MinecraftServer.run(() -> craft(a));
				break;
			case "pickup":
				MinecraftServer.run(this::pickup);
				break;
			case "chunk":
				MinecraftServer.run(() -> populate(sp().q, Integer.parseInt(a[1]), Integer.parseInt(a[2])));
				break;
			case "screen":
				print(client.n == null ? "no screen" : "screen " + client.n.getClass().getSimpleName());
				if (client.n != null) for (auq button : client.n.i)
					print("  [" + button.f + "]");
				break;
			case "click":
				String label = rest(a, 1);
				auq found = null;
				if (client.n != null) for (auq button : client.n.i)
					if (found == null && button.f != null && button.f.toLowerCase().startsWith(label.toLowerCase())) found = button;
				if (found == null) print("no button " + label);
				else client.n.click(found);
				break;
			case "close":
				client.a(null);
				break;
			case "tooltip":
				yd held = cp().bx();
				if (held == null) print("nothing held");
				else
				{
					List<String> lines = new ArrayList<String>();
					lines.add(held.b().l(held));
					held.b().a(held, cp(), lines, false);
					for (String s : lines)
						print("  " + s.replaceAll("\u00a7.", ""));
				}
				break;
			case "save":
				MinecraftServer.run(server::save);
				print("saved");
				break;
			case "reload":
				MinecraftServer.run(server::stop);
				client.leave();
				startServer();
				print("reloaded");
				break;
			case "status":
				status();
				break;
			case "entities":
				final double radius = a.length > 1 ? Double.parseDouble(a[1]) : 16;
				MinecraftServer.run(() -> {
					for (nm e : sp().q.b(sp(), sp().E.b(radius, radius, radius)))
						print("  " + e);
				});
				break;
			case "quit":
				MinecraftServer.run(server::stop);
				client.leave();
				return false;
			default:
				print("unknown command: " + a[0]);
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			print("error: " + e);
		}
		// Minecraft sends changed slots as packets; here the client's slots are copied from the
		// server's after every command, even one that failed.
		if (cp() != null) cp().bn.follow(sp().bn);
		return true;
	}

	private static String rest(String[] a, int from)
	{
		return String.join(" ", java.util.Arrays.copyOfRange(a, from, a.length));
	}

	private atp key(String description)
	{
		for (atp key : atp.all)
			if (key.description.equalsIgnoreCase(description)) return key;
		throw new IllegalArgumentException("no key binding " + description);
	}

	/** An item by id, by name (with or without the mod's prefix) or by display name; ITEM/N is the Nth stack of its creative tab listing. */
	public static yd parseItem(String token)
	{
		String[] parts = token.split("/");
		yb item = null;
		if (parts[0].matches("\\d+")) item = yb.g[Integer.parseInt(parts[0])];
		for (yb i : yb.g)
			if (item == null && i != null && (named(i.unlocalized, parts[0]) || i.l(new yd(i)).replace(' ', '_').equals(parts[0]))) item = i;
		if (item == null)
		{
			aqw b = parseBlock(parts[0]);
			item = yb.g[b.cF] != null ? yb.g[b.cF] : new zg(b.cF - 256);
		}
		if (parts.length == 1) return new yd(item);
		List<yd> listed = new ArrayList<yd>();
		item.a(item.cv, item.tab, listed);
		return listed.get(Integer.parseInt(parts[1]) - 1);
	}

	private static boolean named(String unlocalized, String name)
	{
		String n = unlocalized.substring(unlocalized.indexOf('.') + 1);
		return n.equals(name) || n.substring(n.indexOf(':') + 1).equals(name);
	}

	public static aqw parseBlock(String token)
	{
		if (token.matches("\\d+")) return aqw.s[Integer.parseInt(token)];
		for (aqw b : aqw.s)
			if (b != null && (named(b.unlocalized, token) || b.name().replace(' ', '_').equals(token))) return b;
		throw new IllegalArgumentException("no such block " + token);
	}

	private static void setHeld(ue player, yd stack)
	{
		player.bn.a[player.bn.c] = stack == null || stack.b <= 0 ? null : stack;
	}

	private static void use(abv world, ue player)
	{
		yd held = player.bx();
		if (held != null) setHeld(player, held.b().a(held, world, player));
	}

	private static void useOn(abv world, ue player, int x, int y, int z)
	{
		aqw b = aqw.s[world.a(x, y, z)];
		if (b != null && b.a(world, x, y, z, player, 1, 0.5F, 1.0F, 0.5F)) return;
		yd held = player.bx();
		if (held != null)
		{
			held.b().a(held, player, world, x, y, z, 1, 0.5F, 1.0F, 0.5F);
			player.bn.clean();
		}
	}

	private void showBlock(int x, int y, int z)
	{
		abv world = sp().q;
		aqw b = aqw.s[world.a(x, y, z)];
		StringBuilder s = new StringBuilder(x + " " + y + " " + z + ": " + (b == null ? "air" : b.name()) + " (" + world.a(x, y, z) + ":" + world.h(x, y, z) + ") biome " + world.a(x, z).name);
		asm tile = world.r(x, y, z);
		if (tile != null) s.append(", tile ").append(tile.getClass().getSimpleName());
		if (tile instanceof mn) for (int i = 0; i < ((mn) tile).j_(); i++)
			if (((mn) tile).a(i) != null) s.append(", ").append(((mn) tile).a(i));
		print(s.toString());
	}

	/** Crafts from three rows (A,B,C) or nine names, "-" for an empty cell, taking the items from the inventory. */
	private void craft(String[] a)
	{
		List<String> names = new ArrayList<String>();
		for (int i = 1; i < a.length; i++)
			names.addAll(java.util.Arrays.asList(a[i].split(",")));
		InventoryBasic grid = new InventoryBasic(9);
		for (int i = 0; i < 9 && i < names.size(); i++)
			if (!names.get(i).equals("-")) grid.a(i, parseItem(names.get(i)));
		yd output = GameRegistry.findMatching(grid.slots);
		if (output == null)
		{
			print("no recipe");
			return;
		}
		for (yd s : grid.slots)
			if (s != null && sp().bn.count(s.d) < count(grid, s.d))
			{
				print("missing " + s.b().l(s));
				return;
			}
		// Minecraft hands back an ingredient's container item, such as a bucket's; here every
		// ingredient is just taken.
		for (yd s : grid.slots)
			if (s != null) sp().bn.take(s.d, 1);
		print("crafted " + output);
		for (ICraftingHandler handler : GameRegistry.craftingHandlers)
			handler.onCrafting(sp(), output, grid);
		sp().bn.add(output);
	}

	private static int count(InventoryBasic grid, int id)
	{
		int n = 0;
		for (yd s : grid.slots)
			if (s != null && s.d == id) n++;
		return n;
	}

	private void pickup()
	{
		// Minecraft collects items only on touch, after a pickup delay, leaving what does not fit;
		// here all in the box are taken at once.
		for (sr item : sp().q.a(sr.class, sp().E.b(4.0D, 2.0D, 4.0D)))
			if (!item.M && item.d() != null)
			{
				print("picked up " + item.d());
				sp().bn.add(item.d().copy());
				for (IPickupNotifier handler : GameRegistry.pickupHandlers)
					handler.notifyPickup(item, sp());
				item.w();
			}
	}

	/** Runs the world generators and the spawn rules of the chunk's biome, once a chunk. */
	public void populate(abv world, int cx, int cz)
	{
		// Minecraft populates each chunk by itself as the world generates; here only the chunk
		// command does it.
		acp biome = world.a(cx * 16, cz * 16);
		if (!populated.add((long) cx << 32 | cz & 0xFFFFFFFFL))
		{
			print("chunk " + cx + " " + cz + " is populated already");
			return;
		}
		// Minecraft mixes the world seed into this seed; here it depends on the chunk alone, so a
		// chunk gets the same numbers in every world.
		Random random = new Random(cx * 341873128712L + cz * 132897987541L);
		for (IWorldGenerator generator : GameRegistry.worldGenerators)
			generator.generate(random, cx, cz, world, world.store, world.store);
		// Minecraft chooses among a biome's entries by relative weight; here each rule is tried
		// alone with weight as a percent chance, so weight 10 spawns a group in about 10 of 100
		// chunks.
		for (EntityRegistry.SpawnRule rule : EntityRegistry.spawns)
			if (rule.biomes.contains(biome) && random.nextInt(100) < rule.weight)
				for (int i = rule.min + random.nextInt(rule.max - rule.min + 1); i > 0; i--)
				{
					int x = cx * 16 + random.nextInt(16), z = cz * 16 + random.nextInt(16), y = 255;
					while (y > 0 && !world.g(x, y - 1, z).solid)
						y--;
					nm e = EntityList.create(EntityList.nameOf(rule.entityClass), world);
					e.b(x + 0.5D, y, z + 0.5D);
					world.d(e);
					print("spawned " + e);
				}
		print("populated chunk " + cx + " " + cz + " (biome " + biome.name + ")");
	}

	private void status()
	{
		final ue p = sp();
		print(String.format("position %.2f %.2f %.2f in dimension %d, looking %.0f %.0f", p.u, p.v, p.w, p.q.t.i, p.yaw, p.pitch));
		print(String.format("health %.1f (server) %.1f (client)", p.health, cp().health));
		MinecraftServer.run(() -> print("mana " + (int) (PlayerData.getMana(p) * 10000) + " (server)"));
		print("mana " + (int) (PlayerData.getMana(cp()) * 10000) + " (client)");
		print("unlocked " + PlayerData.getUnlocked(p));
		print("queued " + Manager.instance().queuedElements);
		print("effects " + p.effects.values() + (p.isBurning() ? " burning" : ""));
		print("achievements " + p.achievements);
		print("creative " + (p.bG.d ? "on" : "off") + ", holding " + cp().bx());
		for (int i = 0; i < p.bn.a.length; i++)
			if (p.bn.a[i] != null) print("  slot " + i + ": " + p.bn.a[i]);
	}
}
