package bribelix.minegicka;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MinecraftServer;
import unnamed.Start;
import unnamed.abv;
import unnamed.nm;
import unnamed.ue;

/**
 * One game a test class (each runs in a JVM of its own), started in a fresh game folder. run() plays commands
 * through the start as a player would and gives back what they printed.
 */
public class Game
{
	static Start start;
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public static Start get()
	{
		return start(null);
	}

	/** Starts the game, first writing the given lines into the mod's config file when there are any. */
	public static Start start(String config)
	{
		if (start == null)
		{
			try
			{
				File folder = Files.createTempDirectory("game").toFile();
				if (config != null)
				{
					new File(folder, "config").mkdirs();
					Files.write(new File(folder, "config/minegicka.cfg").toPath(), config.getBytes());
				}
				Start.out = new PrintStream(printed, true);
				start = new Start(folder);
				start.start();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		return start;
	}

	public static String run(String... commands)
	{
		get();
		printed.reset();
		for (String c : commands)
			start.command(c);
		return printed.toString();
	}

	public static File folder()
	{
		return get().gameFolder;
	}

	public static ue player()
	{
		return get().server.player;
	}

	public static ue clientPlayer()
	{
		return get().client.h;
	}

	public static abv world()
	{
		return player().q;
	}

	public static abv clientWorld()
	{
		return get().client.f;
	}

	/** Runs work on the server thread, as the game's own server work runs. */
	public static void onServer(Runnable work)
	{
		MinecraftServer.run(work);
	}

	/** Summons an entity through the start and gives back the server's copy. */
	public static nm spawn(String name, double x, double y, double z)
	{
		Matcher m = Pattern.compile("spawned (\\d+) ").matcher(run("spawn " + name + " " + x + " " + y + " " + z));
		if (!m.find()) throw new IllegalStateException("nothing spawned: " + name);
		return world().a(Integer.parseInt(m.group(1)));
	}

	/** Gives the player the magik book (slot 0) and the staff (slot 1), held. */
	public static void mage(String staff)
	{
		run("give magikBook", "give " + staff, "hold 1");
	}

	/** Queues elements with their keys, in creative mode so that none is locked. */
	public static void queue(String... elements)
	{
		run("creative on");
		for (String e : elements)
			run("key Spell " + (e.equals("Lightning") ? "Lighting" : e));
		run("creative off");
	}
}
