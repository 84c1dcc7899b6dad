/*
 * Draws a ground ice entity as a set of blades, one per entry in ice.blades, each drawn from its
 * own position toward its direction. The direction is scaled by a phase that rises from 0 to 1
 * over the first half of ice.life and falls back to 0 over the second half. renderGroundIce does
 * the work, and the a override only casts and forwards to it.
 */
package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.PositionDirection;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.stuffs.ModelCubeBox;

public class RenderGroundIce extends bgj {
	ModelCubeBox model = StaticGraphicFunc.boxModel;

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
		renderGroundIce((EntityGroundIce) entity, x, y, z, yaw,
				partialTick);

	}

	public void renderGroundIce(EntityGroundIce ice, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(ice));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(x, y, z);
		// The phase is (ac + partialTick) divided by life, times two. At or past the midpoint it
		// is folded back as 2 - phase. With life 40 and ac 10: 2*10.5/40 gives 0.525. With ac 30:
		// 1.525 folds to 0.475.
		double phase = 2.0 * ((ice.ac + partialTick) / ice.life);
		if(phase>1.0)
			phase = 2.0-phase;
		for(int i=0; i<ice.blades.size(); i++){
			PositionDirection pd = ice.blades.get(i);
			asz pos = pd.getPosition();
			// A fresh asz is built from the stored direction's c, d and e, so the phase scaling
			// below leaves the blade's stored direction untouched.
			asz direction = asz.a(pd.getDirection().c, pd.getDirection().d, pd.getDirection().e);
			direction.c*=phase;
			direction.d*=phase;
			direction.e*=phase;
			double length = direction.b();
			GL11.glPushMatrix();
			GL11.glTranslated(pos.c, pos.d, pos.e);
			// The three iceQuality branches do not overlap. A negative quality draws no blade, but
			// the outer push and pop still run.
			if(StaticGraphicFunc.iceQuality==0){
				StaticGraphicFunc.renderLine(direction, 20.0);
			}
			if(StaticGraphicFunc.iceQuality==1){
				StaticGraphicFunc.renderCubeLine(direction, length/16.0, 0.01875);
			}
			if(StaticGraphicFunc.iceQuality>=2){
				StaticGraphicFunc.renderCubesLine(direction, 1.0, length*4.0, 0, false, 0);
			}
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();
	}
}
