/*
 * Implements nv by returning the given entity's own F result from a.
 */
package bribelix.minegicka.stuffs;

import unnamed.nm;
import unnamed.nv;

public class EntitySelectorWet implements nv
{
	public boolean a(nm entity)
    {
        return entity.F() ;
    }
}
