/*
 * Draws a shield model at the entity's render position, optionally moved to a fixed position. The
 * model is scaled by -1 on every axis and turned about y by shield.rotationY. Blending is enabled
 * with standard alpha blending and is left enabled.
 */
package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

public class RenderShield extends bgj {
	ModelShield model = new ModelShield();

	/**
	 * Returns the render texture
	 */
	@Override
	protected bjl a(nm entity) {
		return entity instanceof EntityWithTexture ? new bjl(((EntityWithTexture) entity).getTexture()) : null;
	}


	@Override
	public void a(nm entity, double x, double y, double z,
			float yaw, float partialTick) {
		renderShield((EntityShield) entity, x, y, z, yaw,
				partialTick);
	}

	public void renderShield(EntityShield shield, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(shield));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(x, y, z);
		if (shield.fixed) {
			// When fixed, the shield is shifted by fixPos minus shield.u, shield.v, shield.w, on top of
			// the entity translation.
			GL11.glTranslated(shield.fixPos[0] - shield.u,
					shield.fixPos[1] - shield.v,
					shield.fixPos[2] - shield.w);
		}
		// GL applies later transforms to the vertices first, so the model is turned by rotationY
		// and then negated on all three axes.
		GL11.glScaled(-1, -1, -1);
		GL11.glRotatef((float) shield.rotationY, 0.0F, 1.0F, 0.0F);
		model.render();
		GL11.glPopMatrix();
	}
}
