package bribelix.minegicka;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import unnamed.Start;

/**
 * One game a test class (each runs in a JVM of its own), started in a fresh game folder; run() plays commands
 * through the start as a player would and gives back what they printed.
 */
public class Game
{
	static Start start;
	static ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public static Start get()
	{
		if (start == null)
		{
			try
			{
				Start.out = new PrintStream(printed, true);
				start = new Start(Files.createTempDirectory("game").toFile());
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
}
