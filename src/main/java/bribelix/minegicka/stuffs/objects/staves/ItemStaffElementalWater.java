/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalWater extends ItemStaffElemental {

	public ItemStaffElementalWater(int id) {
		super(id);
	}
}
