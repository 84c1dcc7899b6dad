package bribelix.minegicka;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Plain text config: # comment lines and one key=value a line, in the order the keys were first
 * asked for. Nothing reaches the file until save().
 */
public class ConfigFile
{
	private static final String NEWLINE = System.lineSeparator();

	private String header;
	private File file;
	private Properties values = new Properties();
	private List<String> keys = new ArrayList<>();
	private Map<String, String> comments = new HashMap<>();

	public void setConfigHeader(String header)
	{
		this.header = header;
	}

	public void loadUsing(File file)
	{
		this.file = file;
		if(!file.exists())
			return;
		try(Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
		{
			values.load(in);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public int getInt(String key, int def)
	{
		return getInt(key, def, null);
	}

	public int getInt(String key, int def, String comment)
	{
		return Integer.parseInt(get(key, String.valueOf(def), comment).trim());
	}

	public double getDouble(String key, double def, String comment)
	{
		return Double.parseDouble(get(key, String.valueOf(def), comment).trim());
	}

	public void setInt(String key, int value)
	{
		remember(key);
		values.setProperty(key, String.valueOf(value));
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		// Keys read from the file but never asked for are kept, after the asked ones.
		List<String> order = new ArrayList<>(keys);
		for(String key : new TreeSet<>(values.stringPropertyNames()))
			if(!order.contains(key))
				order.add(key);
		try(Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
		{
			out.write("# " + header + NEWLINE);
			for(String key : order)
			{
				if(comments.containsKey(key))
					out.write(NEWLINE + "# " + comments.get(key) + NEWLINE);
				// Properties reads a space escaped with a backslash as part of the key.
				out.write(key.replace(" ", "\\ ") + "=" + values.getProperty(key) + NEWLINE);
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	private String get(String key, String def, String comment)
	{
		remember(key);
		if(comment != null)
			comments.put(key, comment);
		if(values.getProperty(key) == null)
			values.setProperty(key, def);
		return values.getProperty(key);
	}

	private void remember(String key)
	{
		if(!keys.contains(key))
			keys.add(key);
	}
}
