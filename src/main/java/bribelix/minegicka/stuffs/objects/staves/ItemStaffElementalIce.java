/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalIce extends ItemStaffElemental {

	public ItemStaffElementalIce(int id) {
		super(id);
	}
}
