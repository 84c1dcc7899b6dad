/*
 * Hands id, power and mana consume rate straight to ItemStaff, adding nothing.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffMana extends ItemStaff {

	public ItemStaffMana(int id, double power, double manaConsumeRate) {
		super(id, power, manaConsumeRate);
	}
}
