/*
 * Tests ConfigFile round trips, each in a fresh temporary folder. Values asked for with a default,
 * values set, and values left unasked in the file must all be saved and read back by a new
 * ConfigFile.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigFileTest
{
	static final String NL = System.lineSeparator();

	static File file() throws Exception
	{
		// The config subfolder does not exist yet; the first test leaves it to save, the second
		// creates it itself.
		return new File(Files.createTempDirectory("config").toFile(), "config/test.cfg");
	}

	static ConfigFile load(File file)
	{
		ConfigFile config = new ConfigFile();
		config.setConfigHeader("Test");
		config.loadUsing(file);
		return config;
	}

	@Test
	public void defaultsAreStoredWithTheirCommentsAndReadBack() throws Exception
	{
		File file = file();
		ConfigFile config = load(file);
		assertEquals(5, config.getInt("Some id", 5, "Ids of things"));
		assertEquals(0.25, config.getDouble("Rate", 0.25, null), 0);
		config.save();
		String text = new String(Files.readAllBytes(file.toPath()));
		assertTrue(text, text.startsWith("# Test" + NL));
		// Spaces in keys are escaped, a comment goes on the line above its key, and a null comment
		// writes no line.
		assertTrue(text, text.contains(NL + "# Ids of things" + NL + "Some\\ id=5" + NL + "Rate=0.25" + NL));
		ConfigFile again = load(file);
		assertEquals(5, again.getInt("Some id", 7));
		assertEquals(0.25, again.getDouble("Rate", 1, null), 0);
	}

	@Test
	public void changedSetAndUnaskedValuesAreReadBack() throws Exception
	{
		File file = file();
		file.getParentFile().mkdirs();
		// Spaces around = are accepted, so Some id reads 9 rather than the default 5; Old key is
		// never asked for but must survive save.
		Files.write(file.toPath(), ("# Test" + NL + "Old\\ key=3" + NL + "Some\\ id = 9" + NL).getBytes());
		ConfigFile config = load(file);
		assertEquals(9, config.getInt("Some id", 5));
		config.setInt("Count", 4);
		config.save();
		ConfigFile again = load(file);
		assertEquals(4, again.getInt("Count", 0));
		assertEquals(3, again.getInt("Old key", 0));
		assertEquals(9, again.getInt("Some id", 0));
	}
}
