/*
 * Draws a spray entity's box model with additive blending (SRC_ALPHA, ONE). The model is scaled
 * uniformly by spray.scale and turned 180° about the axis given by spray.rotations. Blending is
 * switched off again before the matrix is popped.
 */
package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.stuffs.ModelCubeBox;

public class RenderSpray extends bgj {

	ModelCubeBox model = StaticGraphicFunc.boxModel;

	/**
	 * Returns the render texture
	 */
	@Override
	protected bjl a(nm entity) {
		return entity instanceof EntityWithTexture ? new bjl(((EntityWithTexture) entity).getTexture()) : null;
	}

	@Override
	public void a(nm entity, double x,
			double y, double z, float yaw, float partialTick) {
		renderSpray((EntitySpray) entity, x, y, z, yaw,
				partialTick);
	}

	public void renderSpray(EntitySpray spray, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(spray));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GL11.glTranslated(x, y, z);
		GL11.glScalef(spray.scale, spray.scale, spray.scale);
		// rotations must hold at least three entries. They serve as the axis, not as angles.
		GL11.glRotatef(180, spray.rotations[0],
				spray.rotations[1], spray.rotations[2]);

		model.a(spray, (float) x, (float) y, (float) z, 0, 0, 0);

		// Unlike the ground ice, mine, projectile and shield renderers, this one leaves blending
		// disabled after it draws.
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();

	}
}
