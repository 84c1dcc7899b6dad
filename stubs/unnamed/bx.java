// Stand-in for the host (Minecraft 1.6.2): an NBT compound, a map of named values.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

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
}
