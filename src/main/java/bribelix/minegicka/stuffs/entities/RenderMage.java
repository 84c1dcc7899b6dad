/*
 * Renders with a bbg model created in the constructor, passing 0.5F to bgr, and returns the same
 * steve.png resource from a.
 */
package bribelix.minegicka.stuffs.entities;

import unnamed.bbg;
import unnamed.bgr;
import unnamed.bjl;
import unnamed.nm;

public class RenderMage extends bgr
{
	public static final bjl	resource	= new bjl("textures/entity/steve.png");

	public RenderMage()
	{
		super(new bbg(), 0.5F);
	}

	@Override
	protected bjl a(nm entity)
	{
		return resource;
	}
}
