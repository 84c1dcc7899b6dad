/*
 * Static OpenGL drawing helpers: texture filter toggles, flat screen quads, and 3D lines drawn
 * either as a tapered box (renderCubeLine) or as a chain of scaled ModelCubeBox renders
 * (renderCubesLine). loadStatics copies graphics settings from ModBase.graphicConfig into the
 * public static fields and builds boxModel. It must therefore run before renderCubesLine, which
 * uses both boxModel and renderSquareLineJumpStep. drawAABBEdges draws its edges through
 * renderCubeLine. drawQuad and renderCubeLine push and pop the matrix and turn back on what they
 * disabled, so callers keep their transform.
 */
package bribelix.minegicka;

import org.lwjgl.opengl.GL11;

import unnamed.asu;
import unnamed.asz;
import unnamed.bfn;

import bribelix.minegicka.stuffs.ModelCubeBox;

public class StaticGraphicFunc extends StaticFunc {

	/**
	 * Primitive mode used by renderCubeLine; its vertex layout relies on quad-strip pairing, where
	 * each new vertex pair closes a quad with the previous pair.
	 */
	public static int glDrawMode = GL11.GL_QUAD_STRIP;
	/**
	 * Radians-to-degrees factor for glRotatef, e.g. PI/2 * RADDEG = 90.
	 */
	public static double RADDEG = 180 / Math.PI;
	/**
	 * Scales the gap between boxes in renderCubesLine; a lower value packs the boxes more densely.
	 */
	public static double renderSquareLineJumpStep;
	public static int lightningUpdateRate;
	public static int lightningQuality;
	public static int beamQuality;
	public static int iceQuality;
	public static ModelCubeBox boxModel;

	public static void loadStatics() {
		// stepLength in renderCubesLine is proportional to this value, so a value of 0 or less
		// would stop the loop from advancing; the floor of 0.1 keeps it moving.
		renderSquareLineJumpStep = Math.max(
				0.1,
				ModBase.graphicConfig.getDouble("Lines continuity", 0.6,
						"The lower the denser Quality-Level-2(spinning boxes)."));
		lightningUpdateRate = ModBase.graphicConfig.getInt("Lightning rate", 3,
				"The lower the faster lightnings change shape.");
		beamQuality = ModBase.graphicConfig.getInt("Beam quality", 1,
				"0: simple line, 1: single box per segment, 2: spinning boxes.");
		lightningQuality = ModBase.graphicConfig.getInt("Lightning quality", 1,
				"0: simple line, 1: single box per segment, 2: spinning boxes.");
		iceQuality = ModBase.graphicConfig.getInt("Ice quality", 1,
				"0: simple line, 1: single box per segment, 2: spinning boxes.");

		boxModel = new ModelCubeBox();
	}

	/**
	 * Filter settings are stored on the currently bound texture, not globally, so unblurTexture
	 * must follow to put nearest filtering back.
	 */
	public static void blurTexture() {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
				GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
				GL11.GL_LINEAR);
	}

	public static void unblurTexture() {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
				GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
				GL11.GL_NEAREST);
	}

	/**
	 * Min and max are taken separately for positions and UVs, so the corners can come in any
	 * order; U always maps to the left edge, which means swapped UVs don't mirror the image.
	 * Example: x1=10, x2=0 gives X=0, X2=10.
	 */
	public static void drawTextureQuad(bfn tessellator, double x1, double y1,
			double x2, double y2, double u1, double v1, double u2, double v2) {

		double X = Math.min(x1, x2);
		double Y = Math.min(y1, y2);
		double X2 = Math.max(x1, x2);
		double Y2 = Math.max(y1, y2);
		double U = Math.min(u1, u2);
		double V = Math.min(v1, v2);
		double U2 = Math.max(u1, u2);
		double V2 = Math.max(v1, v2);
		tessellator.b();
		tessellator.a(X, Y2, 0.0D, U, V2);
		tessellator.a(X2, Y2, 0.0D, U2, V2);
		tessellator.a(X2, Y, 0.0D, U2, V);
		tessellator.a(X, Y, 0.0D, U, V);
		tessellator.a();
	}

	/**
	 * Translates to (a, b, c) and draws three edges of lengths d-a, e-b and f-c along +x, +y and
	 * +z. It then moves to (d, e, f) and draws three edges back, six in all. A null argument draws
	 * nothing.
	 */
	public static void drawAABBEdges(asu aabb, double width) {

		if (aabb == null)
			return;

		GL11.glPushMatrix();
		GL11.glTranslated(aabb.a, aabb.b, aabb.c);
		renderCubeLine(asz.a(aabb.d - aabb.a, 0, 0), width);
		renderCubeLine(asz.a(0, aabb.e - aabb.b, 0), width);
		renderCubeLine(asz.a(0, 0, aabb.f - aabb.c), width);

		GL11.glTranslated(aabb.d - aabb.a, aabb.e - aabb.b,
				aabb.f - aabb.c);
		renderCubeLine(asz.a(-aabb.d + aabb.a, 0, 0), width);
		renderCubeLine(asz.a(0, -aabb.e + aabb.b, 0), width);
		renderCubeLine(asz.a(0, 0, -aabb.f + aabb.c), width);

		GL11.glPopMatrix();
	}

	/**
	 * Draws at z 0 with texturing off and alpha blending on. Afterwards texturing is on, blending
	 * is off and the colour is white, whatever they were before the call.
	 */
	public static void drawQuad(bfn tessellator, double x1, double y1,
			double x2, double y2, double r, double g, double b, double a) {
		double X = Math.min(x1, x2);
		double Y = Math.min(y1, y2);
		double X2 = Math.max(x1, x2);
		double Y2 = Math.max(y1, y2);

		GL11.glPushMatrix();

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4d(r, g, b, a);

		tessellator.b();
		tessellator.a(X, Y2, 0.0D);
		tessellator.a(X2, Y2, 0.0D);
		tessellator.a(X2, Y, 0.0D);
		tessellator.a(X, Y, 0.0D);
		tessellator.a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4d(1, 1, 1, 1);
		GL11.glPopMatrix();
	}

	/**
	 * Draws one GL line from the current origin to (v.c, v.d, v.e); the line width stays set after
	 * return.
	 */
	public static void renderLine(asz v, double size) {
		GL11.glPushMatrix();
		GL11.glLineWidth((float) size);
		bfn tessellator = bfn.a;
		tessellator.b(GL11.GL_LINES);
		tessellator.a(0, 0, 0);
		tessellator.a(v.c, v.d, v.e);
		tessellator.a();
		GL11.glPopMatrix();
	}

	public static void renderCubeLine(asz v, double size) {
		renderCubeLine(v, size, size);
	}

	/**
	 * Builds a tube along local z, with half-width size1 at 0 and size2 at length = v.b(). It then
	 * turns z onto v: azimuth about z is atan2(d, c) and elevation about y is acos(e / length).
	 * Example: v = (0,0,5) gives no rotation. A zero-length v makes the elevation NaN.
	 */
	public static void renderCubeLine(asz v, double size1, double size2) {
		double length = v.b();
		float azimuth = (float) (Math.atan2(v.d, v.c) * RADDEG);
		float elevation = (float) (Math.acos(v.e / length) * RADDEG);

		GL11.glPushMatrix();
		// With culling off, the faces show from both sides whatever their winding.
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glRotatef(azimuth, 0, 0, 1);
		GL11.glRotatef(elevation, 0, 1, 0);
		bfn tessellator = bfn.a;
		// The first strip covers the start cap, the +x side, the end cap and the -x side, closing
		// the loop by repeating its first pair; the two strips below add the +y and -y sides.
		tessellator.b(glDrawMode);
		tessellator.a(-size1, -size1, 0);
		tessellator.a(-size1, size1, 0);
		tessellator.a(size1, -size1, 0);
		tessellator.a(size1, size1, 0);
		tessellator.a(size2, -size2, length);
		tessellator.a(size2, size2, length);
		tessellator.a(-size2, -size2, length);
		tessellator.a(-size2, size2, length);
		tessellator.a(-size1, -size1, 0);
		tessellator.a(-size1, size1, 0);
		tessellator.a();
		tessellator.b(glDrawMode);
		tessellator.a(size1, size1, 0);
		tessellator.a(-size1, size1, 0);
		tessellator.a(size2, size2, length);
		tessellator.a(-size2, size2, length);
		tessellator.a();
		tessellator.b(glDrawMode);
		tessellator.a(size1, -size1, 0);
		tessellator.a(-size1, -size1, 0);
		tessellator.a(size2, -size2, length);
		tessellator.a(-size2, -size2, length);
		tessellator.a();

		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
	}

	public static void renderCubesLine(double x, double y, double z,
			double baseSize, double startSize, int rotate, boolean spinning,
			double spinScale) {
		renderCubesLine(asz.a(x, y, z), baseSize, startSize, rotate, spinning, spinScale);
	}

	/**
	 * Renders boxes along v, resized from startSize to baseSize. scale = baseSize/16, and the base
	 * step is renderSquareLineJumpStep*baseSize*scale/8, multiplied by the current size ratio.
	 * Example: baseSize 16, startSize 8, jump 0.6 gives scale 1 and step 1.2; with ratio 0.5, i
	 * advances 0.6.
	 */
	public static void renderCubesLine(asz v, double baseSize,
			double startSize, int rotate, boolean spinning, double spinScale) {
		double scale = baseSize * 1 / 16D;
		double multiplierFactor = startSize / baseSize;
		double stepLength = renderSquareLineJumpStep * baseSize
				* scale / 8;
		double length = v.b();
		GL11.glPushMatrix();
		// i is the distance covered along v; a zero length draws nothing.
		for (double i = 0; i < length; i += stepLength * multiplierFactor) {
			multiplierFactor = (startSize + i / length * (baseSize - startSize))
					/ baseSize;
			// Translations pile up in the outer matrix, so each box sits one step past the
			// previous one and the first box stays at the origin.
			if (i > 0) {
				GL11.glTranslated(stepLength * multiplierFactor * v.c / length,
						stepLength * multiplierFactor * v.d / length,
						stepLength * multiplierFactor * v.e / length);
			}
			GL11.glPushMatrix();
			GL11.glRotatef(
					(float) (angleYZBetweenVectors(asz.a(0, 1, 0), v)
							/ Math.PI * 180), 1, 0, 0);
			GL11.glRotatef(
					(float) (angleXZBetweenVectors(asz.a(1, 0, 0), v)
							/ Math.PI * 180), 0, 1, 0);
			GL11.glScaled(scale * multiplierFactor, scale * multiplierFactor,
					scale * multiplierFactor);
			// The spin angle is (i/length)*RADDEG*spinScale, so with spinScale 1 the last box
			// turns about 57 degrees more than the first, whatever the line's length.
			GL11.glRotatef((float) (rotate
					+ (spinning ? (i / length) / Math.PI * 180 * spinScale : 0)),
					1, 1, 1);
			boxModel.render();
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();
	}

}
