/*
 * Draws a mine. Three copies of the shared box model in the Shield element's colour spin around
 * the y, x and z axes. Above them sits a ring of small boxes, one per spell element other than
 * Shield, each in its element's colour. The ring is drawn with texturing off, then texturing is
 * turned back on for the spinning boxes.
 */
package bribelix.minegicka.stuffs.spellentities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.stuffs.ModelCubeBox;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class RenderMine extends bgj {
	ModelCubeBox model = StaticGraphicFunc.boxModel;
	/**
	 * This particle is shared across calls and serves only to provide element colours through
	 * setColorToElement.
	 */
	EntityCubeParticle colorP = new EntityCubeParticle(null);

	@Override
	protected bjl a(nm entity) {
		return entity instanceof EntityWithTexture ? new bjl(((EntityWithTexture) entity).getTexture()) : null;
	}

	@Override
	public void a(nm entity, double x, double y, double z,
			float yaw, float partialTick) {
		renderMine((EntityMine) entity, x, y, z, yaw,
				partialTick);
	}

	public void renderMine(EntityMine mine, double x,
			double y, double z, double yaw, double partialTick) {
		b.e.a(this.a(mine));
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslated(x, y, z);
		Spell spell = mine.spell;
		asz vec = null;
		Element mainE = spell.spellElements.contains(Element.Arcane) ? Element.Arcane : Element.Life;
		List<Element> elements = new ArrayList<>();
		elements.addAll(spell.spellElements);
		// removeAll drops every Shield entry. Other elements that appear more than once each keep
		// their own box.
		elements.removeAll(Arrays.asList(
				Element.Shield
				));
		if(elements.isEmpty()==false){
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			vec = asz.a(0.5, 0.0, 0.0);
			// The ring turns 2 degrees per unit of mine.ac + partialTick, converted to radians.
			vec.b((float)((Math.PI/180)*(mine.ac+partialTick)*2.0));
			// The angular step is 2π divided by the element count. For example, three elements
			// give about 2.094 radians each.
			float angle = (float)((Math.PI*2)/elements.size());
			for(int o=0; o<elements.size(); o++){
				GL11.glPushMatrix();
				colorP.setColorToElement(elements.get(o));
				GL11.glColor4d(colorP.red, colorP.green, colorP.blue, colorP.alpha);
				// Each box uses vec's c and e for its place on the ring at a fixed height of 0.4,
				// and is shrunk to a fifth of the model's size.
				GL11.glTranslated(vec.c, 0.4, vec.e);
				GL11.glScaled(0.2, 0.2, 0.2);
				model.render();
				GL11.glPopMatrix();
				vec.b(angle);
			}
		}
		// Texturing is turned on here whether or not the ring branch turned it off.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		colorP.setColorToElement(Element.Shield);
		GL11.glColor4d(colorP.red, colorP.green, colorP.blue, colorP.alpha);
		GL11.glPushMatrix();
		// glRotatef takes degrees, so each copy turns -2 degrees per unit of mine.ac. Separate
		// push and pop pairs keep the three rotations from compounding.
		GL11.glRotatef(-mine.ac*2, 0, 1, 0);
		model.render();
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		GL11.glRotatef(-mine.ac*2, 1, 0, 0);
		model.render();
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		GL11.glRotatef(-mine.ac*2, 0, 0, 1);
		model.render();
		GL11.glPopMatrix();
		GL11.glPopMatrix();

	}
}
