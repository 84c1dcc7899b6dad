/*
 * Hands id, power and mana consume rate straight to ItemStaff, adding nothing.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffPower extends ItemStaff {

	public ItemStaffPower(int id, double power, double manaConsumeRate) {
		super(id, power, manaConsumeRate);
	}
}
