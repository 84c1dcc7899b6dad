/*
 * Declares a static noviceHat field and the preInit, init and postInit setup hooks.
 */
package bribelix.minegicka.stuffs.objects.hats;

import unnamed.yb;

public class HatsManager {

	public static yb noviceHat;

	public static void preInit()
	{
		int startID = 22830;
	}

	public static void init()
	{

	}

	public static void postInit()
	{

	}
}
