package bribelix.minegicka.stuffs;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

public class RenderNothing extends bgj
{
	  /**
	   * The body is empty, so entities given this renderer draw nothing.
	   */
	  public void a(nm entity, double d0, double d1, double d2, float f, float f1)
	  {

	  }
	  
	  protected bjl a(nm entity)
	  {
	    return null;
	  }
}
