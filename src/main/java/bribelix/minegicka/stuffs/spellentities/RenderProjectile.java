/*
 * Draws a projectile scaled by pr.scale. An ice projectile is drawn as a line or cube line along
 * headingVec and its reverse, chosen by iceQuality. Any other projectile is drawn as four box
 * copies under cumulative fixed rotations, plus pr.ice*5 ice spikes when pr.ice is positive. The
 * spin values are fixed, and the four random values are drawn once per renderer instance in the
 * constructor.
 */
package bribelix.minegicka.stuffs.spellentities;

import java.util.Random;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.stuffs.ModelCubeBox;

public class RenderProjectile extends bgj {
	bjl iceTexture = new bjl(StaticFields.TEXTUREFOLDER + "spells/ice.png");
	ModelCubeBox model = StaticGraphicFunc.boxModel;
	double spinA, spinB, spinC;
	double randomA, randomB, randomC, randomD;
	public RenderProjectile(){
		super();
		spinA = 0.67;
		spinB = 0.7;
		spinC = 0.134;
		// These are drawn once, so every projectile this renderer draws, in every frame, gets the
		// same spike layout.
		randomA = new Random().nextDouble();
		randomB = new Random().nextDouble();
		randomC = new Random().nextDouble();
		randomD = new Random().nextDouble();
	}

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
		renderProjectile((EntityProjectile) entity, x, y, z, yaw,
				partialTick);
	}

	public void renderProjectile(EntityProjectile pr, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(pr));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(x, y, z);
		GL11.glScaled(pr.scale, pr.scale, pr.scale);
		if (pr.isIce) {
			// The negated components let the ice be drawn from the centre both ways along the
			// heading.
			asz reverse = asz.a(-pr.headingVec.c,
					-pr.headingVec.d, -pr.headingVec.e);
			if (StaticGraphicFunc.iceQuality == 0) {
				StaticGraphicFunc.renderLine(pr.headingVec, 3.0);
				StaticGraphicFunc.renderLine(reverse, 3.0);
			}
			if (StaticGraphicFunc.iceQuality == 1) {
				StaticGraphicFunc.renderCubeLine(pr.headingVec, 0.1, 0.0);
				StaticGraphicFunc.renderCubeLine(reverse, 0.1, 0.0);
			}
			if (StaticGraphicFunc.iceQuality >= 2) {
				// The shared jump step is scaled by 0.7 only for these two calls and divided back
				// afterward.
				StaticGraphicFunc.renderSquareLineJumpStep*= 0.7;
				StaticGraphicFunc.renderCubesLine(pr.headingVec, 3.0, 8.0, 0, false, 0);
				StaticGraphicFunc.renderCubesLine(reverse, 3.0, 8.0, 0, false, 0);
				StaticGraphicFunc.renderSquareLineJumpStep/=0.7;
			}
		}
		else {
			GL11.glPushMatrix();
			model.render();
			// The rotations compound. The second copy turns 60.3°, the third adds 63° and the
			// fourth adds 12.06°, with each turn made about its own diagonal axis.
			GL11.glRotatef((float) (spinA*90.0), 1.0F, 1.0F, 0.0F);
			model.render();
			GL11.glRotatef((float) (spinB*90.0), 0.0F, 1.0F, 1.0F);
			model.render();
			GL11.glRotatef((float) (spinC*90.0), 1.0F, 0.0F, 1.0F);
			model.render();
			GL11.glPopMatrix();
			if(pr.ice>0){
				b.e.a(iceTexture);
				// The spike reach grows slowly with scale: scale 1 gives y = 0.5, and scale 8
				// gives 8^0.3 * 0.5 ≈ 0.933.
				asz vec = asz.a(0, Math.pow(pr.scale, 0.3)*0.5, 0);
				// vec is not rebuilt between passes. Each pass passes vec.a and vec.b the value
				// from one of two random pairs, alternating between even and odd passes.
				for(int o=0; o<pr.ice*5; o++){
					vec.a((float)((o%2==0?randomA:randomC)*Math.PI*10.0));
					vec.b((float)((o%2==0?randomB:randomD)*Math.PI*10.0));
					StaticGraphicFunc.renderSquareLineJumpStep *= 0.7;
					StaticGraphicFunc.renderCubesLine(vec, 1.0, 4.0, 0, false, 0);
					StaticGraphicFunc.renderSquareLineJumpStep /= 0.7;
				}
			}
		}
		GL11.glPopMatrix();
	}
}
