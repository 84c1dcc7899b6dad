/*
 * Passes the item id unchanged to ItemStaffElemental, inheriting all its behaviour.
 */
package bribelix.minegicka.stuffs.objects.staves;

public class ItemStaffElementalSteam extends ItemStaffElemental {

	public ItemStaffElementalSteam(int id) {
		super(id);
	}
}
