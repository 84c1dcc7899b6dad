// Stand-in for the host (FML for Minecraft 1.6.2): the second load event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
