package bribelix.minegicka.stuffs.spellentities;

import org.lwjgl.opengl.GL11;

import unnamed.bfn;

public class ModelWall {

	/**
	 * Draws one piece: a unit cube centred on the offset, turned in degrees about x, y then z, and
	 * stretched by the sizes.
	 */
	public void render(float ox, float oy, float oz, float sx, float sy, float sz, float rx, float ry, float rz) {
		GL11.glPushMatrix();
		GL11.glTranslatef(ox, oy, oz);
		GL11.glRotatef(rx, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(ry, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(rz, 0.0F, 0.0F, 1.0F);
		GL11.glScalef(sx, sy, sz);

		// Each face is wound counter-clockwise seen from outside and takes the whole texture.
		bfn t = bfn.a;
		t.b();
		// Top
		t.a(-0.5, 0.5, -0.5, 0, 0);
		t.a(-0.5, 0.5, 0.5, 0, 1);
		t.a(0.5, 0.5, 0.5, 1, 1);
		t.a(0.5, 0.5, -0.5, 1, 0);
		// Bottom
		t.a(-0.5, -0.5, -0.5, 0, 0);
		t.a(0.5, -0.5, -0.5, 1, 0);
		t.a(0.5, -0.5, 0.5, 1, 1);
		t.a(-0.5, -0.5, 0.5, 0, 1);
		// North
		t.a(-0.5, -0.5, -0.5, 1, 1);
		t.a(-0.5, 0.5, -0.5, 1, 0);
		t.a(0.5, 0.5, -0.5, 0, 0);
		t.a(0.5, -0.5, -0.5, 0, 1);
		// South
		t.a(-0.5, -0.5, 0.5, 0, 1);
		t.a(0.5, -0.5, 0.5, 1, 1);
		t.a(0.5, 0.5, 0.5, 1, 0);
		t.a(-0.5, 0.5, 0.5, 0, 0);
		// West
		t.a(-0.5, -0.5, -0.5, 0, 1);
		t.a(-0.5, -0.5, 0.5, 1, 1);
		t.a(-0.5, 0.5, 0.5, 1, 0);
		t.a(-0.5, 0.5, -0.5, 0, 0);
		// East
		t.a(0.5, -0.5, -0.5, 1, 1);
		t.a(0.5, 0.5, -0.5, 1, 0);
		t.a(0.5, 0.5, 0.5, 0, 0);
		t.a(0.5, -0.5, 0.5, 0, 1);
		t.a();

		GL11.glPopMatrix();
	}
}
