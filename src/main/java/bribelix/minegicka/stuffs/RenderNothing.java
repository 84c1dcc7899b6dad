/*
 * A bgj subclass whose a draw override has an empty body and whose a(nm) returns null.
 */
package bribelix.minegicka.stuffs;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

public class RenderNothing extends bgj
{
	  public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	  {

	  }
	  
	  protected bjl a(nm entity)
	  {
	    return null;
	  }
}
