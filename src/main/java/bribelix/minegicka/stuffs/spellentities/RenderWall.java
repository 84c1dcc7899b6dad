/*
 * Draws a wall as a series of ModelWall pieces, one for each entry in wall.modelProperties, each
 * rendered from the entry's first nine values. The pieces are optionally shifted to the wall's
 * fixed position, scaled uniformly by EntityWall.RENDER_SCALE and drawn with lighting off.
 */
package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class RenderWall extends bgj {
	ModelWall model = new ModelWall();
	EntityCubeParticle p = new EntityCubeParticle(null);

	/**
	 * Returns the render texture
	 */
	@Override
	protected bjl a(nm entity) {
		return entity instanceof EntityWithTexture ?
				new bjl(((EntityWithTexture) entity).getTexture()) : null;
	}

	@Override
	public void a(nm entity, double x, double y, double z,
			float yaw, float partialTick) {
		renderWall((EntityWall) entity, x, y, z, yaw,
				partialTick);
	}

	public void renderWall(EntityWall wall, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(wall));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(x, y, z);
		// When fixed, the wall is shifted by fixPos minus wall.u, wall.v, wall.w, on top of the entity
		// translation.
		if (wall.fixed) {
			GL11.glTranslated(wall.fixPos[0] - wall.u,
					wall.fixPos[1] - wall.v,
					wall.fixPos[2] - wall.w);
		}
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glScaled(EntityWall.RENDER_SCALE, EntityWall.RENDER_SCALE, EntityWall.RENDER_SCALE);
		for (int o = 0; o < wall.modelProperties.size(); o++) {
			// Each entry must hold at least nine values, or indexing props[8] throws
			// ArrayIndexOutOfBoundsException.
			Float[] props = wall.modelProperties.get(o);
			model.render(props[0], props[1], props[2], props[3], props[4], props[5], props[6], props[7], props[8]);
		}

		// After this, lighting is on and blending is off whatever their state was before the call.
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}
