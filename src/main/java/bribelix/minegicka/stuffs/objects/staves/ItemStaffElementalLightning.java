/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalLightning extends ItemStaffElemental {

	public ItemStaffElementalLightning(int id) {
		super(id);
	}
}
