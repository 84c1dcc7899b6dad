/*
 * Draws an EntityCubeParticle as a ModelCubeBox tinted with the particle's red, green, blue and
 * alpha and scaled by its scale field. Texturing is off and alpha blending is on around the model
 * draw, and both are switched back afterwards. Everything happens inside a pushed matrix, so the
 * translate and scale stay local to this particle.
 */
package bribelix.minegicka.stuffs.entities;

import org.lwjgl.opengl.GL11;

import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.stuffs.ModelCubeBox;

public class RenderCubeParticle extends bgj
{
	ModelCubeBox model = new ModelCubeBox();

	public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	{
		// The cast throws ClassCastException for any entity that is not an EntityCubeParticle.
		this.renderCubeParticle((EntityCubeParticle)entity, x, y, z, yaw, partialTick);
	}

	public void renderCubeParticle(EntityCubeParticle entity, double x, double y, double z, double yaw, double partialTick)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		GL11.glColor4d(entity.red, entity.green, entity.blue, entity.alpha);
		GL11.glScaled(entity.scale, entity.scale, entity.scale);

		this.model.a(entity, (float)x, (float)y, (float)z, 0F, 0F, 0F);

		// Blending is left disabled afterwards, whatever its state was before this call.
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		GL11.glPopMatrix();
	}

	@Override
	protected bjl a(nm entity)
	{
		return null;
	}
}
