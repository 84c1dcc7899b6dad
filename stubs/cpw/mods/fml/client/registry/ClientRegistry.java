// Stand-in for the host (FML for Minecraft 1.6.2): tile entity renderers, kept and never called.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.asm;
import unnamed.bjb;

public class ClientRegistry
{
	public static final Map<Class<? extends asm>, bjb> tileRenderers = new HashMap<Class<? extends asm>, bjb>();

	public static void bindTileEntitySpecialRenderer(Class<? extends asm> tileClass, bjb renderer)
	{
		tileRenderers.put(tileClass, renderer);
	}
}
