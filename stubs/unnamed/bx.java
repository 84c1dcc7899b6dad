// Stand-in for the host (Minecraft 1.6.2): an NBT compound, a map of named values.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class bx
{
	public final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void a(String key, int value)
	{
		map.put(key, value);
	}

	public void a(String key, double value)
	{
		map.put(key, value);
	}

	public void a(String key, String value)
	{
		map.put(key, value);
	}

	public void a(String key, boolean value)
	{
		map.put(key, value);
	}

	public void a(String key, bx value)
	{
		map.put(key, value);
	}

	public void a(String key, int[] value)
	{
		map.put(key, value);
	}

	public boolean b(String key)
	{
		return map.containsKey(key);
	}

	/**
	 * A value that is not a number gives 0 here, and a double is truncated; the game throws a
	 * ReportedException for a tag of the wrong type.
	 */
	public int e(String key)
	{
		Object o = map.get(key);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public double h(String key)
	{
		Object o = map.get(key);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public String i(String key)
	{
		Object o = map.get(key);
		return o instanceof String ? (String) o : "";
	}

	public int[] k(String key)
	{
		Object o = map.get(key);
		return o instanceof int[] ? (int[]) o : new int[0];
	}

	public bx l(String key)
	{
		Object o = map.get(key);
		return o instanceof bx ? (bx) o : new bx();
	}

	public boolean n(String key)
	{
		Object o = map.get(key);
		return o instanceof Boolean && (Boolean) o;
	}

	public bx copy()
	{
		bx tag = new bx();
		for (Map.Entry<String, Object> entry : map.entrySet())
		{
			Object o = entry.getValue();
			tag.map.put(entry.getKey(), o instanceof bx ? ((bx) o).copy() : o instanceof int[] ? ((int[]) o).clone() : o);
		}
		return tag;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof bx) || !map.keySet().equals(((bx) o).map.keySet())) return false;
		for (String key : map.keySet())
			if (!Objects.deepEquals(map.get(key), ((bx) o).map.get(key))) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return map.keySet().hashCode();
	}
}
