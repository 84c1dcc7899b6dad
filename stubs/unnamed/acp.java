// Stand-in for the host (Minecraft 1.6.2): biomes. Each chunk takes one of the named biomes by a plain rule.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class acp
{
	public static final List<acp> list = new ArrayList<acp>();
	public static final acp c = new acw("c"), d = new acy("d"), e = new adb("e"), f = new adc("f"), g = new ade("g"), h = new adh("h"),
			j = new adi("j"), l = new acp("l"), m = new acp("m"), n = new acp("n"), o = new acp("o"), p = new acp("p"), s = new acp("s"),
			t = new acp("t"), w = new acp("w"), x = new acp("x");

	public final String name;

	public acp(String name)
	{
		this.name = name;
		list.add(this);
	}

	public static acp forChunk(int cx, int cz)
	{
		return list.get(Math.floorMod(cx * 7 + cz * 13, list.size()));
	}
}
