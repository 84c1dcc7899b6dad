// Stand-in for the host (FML for Minecraft 1.6.2): a mod's network settings: its packet handler and channels.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
	boolean clientSideRequired() default false;

	boolean serverSideRequired() default false;

	Class<? extends IPacketHandler> packetHandler();

	String[] channels();
}
