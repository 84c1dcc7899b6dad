/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalLife extends ItemStaffElemental {

	public ItemStaffElementalLife(int id) {
		super(id);
	}
}
