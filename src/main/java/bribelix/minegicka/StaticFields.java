/*
 * Holds texture path strings and one config value. altarGenerationChance stays 0 until loadStatics
 * runs, which needs ModBase.config to be set.
 */
package bribelix.minegicka;

public class StaticFields
{
	public static String TEXTUREFOLDER = "minegicka:textures/";
	/**
	 * These paths are joined once, when the class loads, so a later change to TEXTUREFOLDER does
	 * not reach them.
	 */
	public static String guiFolder = TEXTUREFOLDER + "guis/";
	public static String buttonPng = guiFolder + "buttons.png";
	
	public static int altarGenerationChance;
	
	public static void loadStatics()
	{
		altarGenerationChance = ModBase.config.getInt("Magik Altar generation chance", 100, "The higher the value, the less chance you'll see a Magik Altar.");
	}
}
