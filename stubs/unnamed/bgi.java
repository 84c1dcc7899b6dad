// Stand-in for the host (Minecraft 1.6.2): the render manager, which keeps a renderer for each entity class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bgi
{
	public static final bgi a = new bgi();

	public final TextureManager e = new TextureManager();
	public final Map<Class<?>, bgj> renderers = new HashMap<Class<?>, bgj>();
	private final bgj none = new bgj()
	{
		public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
		{
		}

		protected bjl a(nm entity)
		{
			return null;
		}
	};

	public bgj a(nm entity)
	{
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass())
			if (renderers.containsKey(c)) return renderers.get(c);
		return none;
	}
}
