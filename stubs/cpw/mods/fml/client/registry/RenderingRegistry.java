// Stand-in for the host (FML for Minecraft 1.6.2): entity renderers, kept and never called.
package cpw.mods.fml.client.registry;

import unnamed.bgi;
import unnamed.bgj;
import unnamed.nm;

public class RenderingRegistry
{
	public static void registerEntityRenderingHandler(Class<? extends nm> entityClass, bgj renderer)
	{
		bgi.a.renderers.put(entityClass, renderer);
	}
}
