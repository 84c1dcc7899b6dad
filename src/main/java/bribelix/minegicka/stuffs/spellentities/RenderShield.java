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
	public void a(nm entity, double var2, double var3, double var5,
			float var7, float partialTick) {
		renderShield((EntityShield) entity, var2, var3, var5, var7,
				partialTick);
	}

	public void renderShield(EntityShield s, double i,
			double j, double k, double f1, double partialTick) {
		b.e.a(this.a(s));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(i, j, k);
		if (s.fixed) {
			// When fixed, the shield is shifted by fixPos minus s.u, s.v, s.w, on top of the
			// entity translation.
			GL11.glTranslated(s.fixPos[0] - s.u,
					s.fixPos[1] - s.v,
					s.fixPos[2] - s.w);
		}
		// Flips all three axes; rotationY then applies in the flipped frame.
		GL11.glScaled(-1, -1, -1);
		GL11.glRotatef((float) s.rotationY, 0.0F, 1.0F, 0.0F);
		model.render();
		GL11.glPopMatrix();
	}
}
