/*
 * Holds the mod's machine name and display name as string constants.
 */
package bribelix.minegicka;

class dummy {
	public static final String nameMachine = "minegicka";
	public static final String nameFriendly = "Minegicka 2";
}
