/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalShield extends ItemStaffElemental {

	public ItemStaffElementalShield(int id) {
		super(id);
	}
}
