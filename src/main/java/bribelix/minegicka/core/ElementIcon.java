/*
 * An on-screen icon for one element. setElement picks textures from the element's name, sizes the
 * icon to Manager.spellIconSize and places it on Element's HUD grid. renderIcon draws it with
 * alpha blending and, optionally, the bound key's name. isPositionInBound tests a point against
 * the same rectangle that is drawn.
 */
package bribelix.minegicka.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.ats;
import unnamed.bfn;
import unnamed.bjl;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticGraphicFunc;

public class ElementIcon {
	public double x, y, w, h;
	public int ticked = 0, maxTick;
	public ElementKeyBinding keyBinding;
	public Element element;
	public boolean useColorOverlay = false;
	public int overlayColor = 0xffffffff;
	public double alpha = 1d;

	private String texture = "";
	bjl textureLocation;
	bjl disabledTextureLocation;

	public ElementIcon() {
		texture = StaticFields.TEXTUREFOLDER + "elements/holder.png";

		this.textureLocation = new bjl(texture);
		this.disabledTextureLocation = new bjl(texture);
	}

	public void setAssociatedKey(ElementKeyBinding eKey) {
		keyBinding = eKey;
	}

	/**
	 * Size must be set before position, because position is the grid index times w and h: size 20
	 * and slot (2,1) give (40,20). Element.initAll must already have run.
	 */
	public void setElement(Element e) {
		this.setElementAndTextureOnly(e);
		this.setSize(Manager.spellIconSize);
		this.setPosition(w * e.getIconPositionIndex().x, h
				* e.getIconPositionIndex().y);
	}

	/**
	 * A null element falls back to the holder image name.
	 */
	public void setElementAndTextureOnly(Element e) {
		element = e;

		texture = StaticFields.TEXTUREFOLDER
				+ "elements/"
				+ (element == null ? "holder.png" : element.name
						.toLowerCase() + ".png");
		this.textureLocation = new bjl(texture);

		// Greyed-out variant of the same icon
		texture = StaticFields.TEXTUREFOLDER
				+ "elements/disabled"
				+ (element == null ? "holder.png" : element.name
						.toLowerCase() + ".png");
		this.disabledTextureLocation = new bjl(texture);
	}

	public void setPosition(double px, double py) {
		this.x = px;
		this.y = py;
	}

	public void setSize(double d) {
		this.h = d;
		this.w = d;
	}

	public boolean isPositionInBound(double px, double py) {
		// Edges are inclusive, so a point exactly on x + w counts as inside.
		return (px >= x && px <= x + w && py >= y && py <= y + h);
	}

	@SideOnly(Side.CLIENT)
	public void renderIcon(ats mc, bfn tessellator,
			boolean showKeyCode) {

		mc.N.a(this.textureLocation);
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4d(1, 1, 1, alpha);

		// Filtering is stored on the bound texture, so it is switched back right after the quad.
		if (Manager.blurElements)
			StaticGraphicFunc.blurTexture();
		StaticGraphicFunc.drawTextureQuad(tessellator, x, y, x + w, y + h, 0,
				0, 1, 1);
		if (Manager.blurElements)
			StaticGraphicFunc.unblurTexture();

		// The key name is drawn in white (0xFFFFFF) at the icon's bottom-right third, (x + 2w/3, y
		// + 2h/3), and only when Manager.enableSpellKey is set.
		if (showKeyCode && this.keyBinding != null) {
			if (Manager.enableSpellKey)
				mc.l.a(
						Keyboard.getKeyName(keyBinding.d), (int) (x + w - w / 3),
						(int) (y + h - h / 3), 16777215);
		}

		// Colour and blending are reset so the icon's alpha doesn't tint later drawing.
		GL11.glColor4d(1, 1, 1, 1);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}
