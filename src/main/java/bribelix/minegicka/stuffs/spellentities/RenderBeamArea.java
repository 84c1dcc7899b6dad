/*
 * Renders an area beam entity as one beam per entry in its targets. Each beam is drawn by
 * RenderBeam.drawBeam from the translated render origin, and every beam shares the entity's spell
 * and tick count.
 */
package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticFunc;

public class RenderBeamArea extends bgj
{
	@Override
	protected bjl a(nm entity)
	{
		return null;
	}

	@Override
	public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	{
		renderBeamArea((EntityBeamArea) entity, x, y, z, partialTick);
	}

	public void renderBeamArea(EntityBeamArea area, double x, double y, double z, float partialTick)
	{
		asz from = asz.a(area.u, area.v, area.w);
		// The beams thin out over the ticks the area beam stays.
		double width = 0.08D * area.life / 10.0D;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		for (nm target : area.targets)
		{
			RenderBeam.drawBeam(from.a(StaticFunc.getEntityMidBodyVec(target)), area.spell, width, area.ac + partialTick);
		}
		GL11.glPopMatrix();
	}
}
