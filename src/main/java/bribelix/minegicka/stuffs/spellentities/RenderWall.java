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
	public void a(nm entity, double var2, double var3, double var5,
			float var7, float partialTick) {
		renderWall((EntityWall) entity, var2, var3, var5, var7,
				partialTick);
	}

	public void renderWall(EntityWall w, double i,
			double j, double k, double f1, double partialTick) {
		b.e.a(this.a(w));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(i, j, k);
		// When fixed, the wall is shifted by fixPos minus w.u, w.v, w.w, on top of the entity
		// translation.
		if (w.fixed) {
			GL11.glTranslated(w.fixPos[0] - w.u,
					w.fixPos[1] - w.v,
					w.fixPos[2] - w.w);
		}
		GL11.glDisable(GL11.GL_LIGHTING);
		// This scale applies to every piece in the loop.
		GL11.glScaled(EntityWall.RENDER_SCALE, EntityWall.RENDER_SCALE, EntityWall.RENDER_SCALE);
		for (int o = 0; o < w.modelProperties.size(); o++) {
			// Each entry needs at least nine non-null values; a shorter array or a null element
			// throws.
			Float[] props = w.modelProperties.get(o);
			model.render(props[0], props[1], props[2], props[3], props[4], props[5], props[6], props[7], props[8]);
		}

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}
