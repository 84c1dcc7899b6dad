package bribelix.minegicka.stuffs.spellentities;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class RenderBeam extends bgj
{
	static EntityCubeParticle colorP = new EntityCubeParticle(null);

	@Override
	protected bjl a(nm entity)
	{
		return null;
	}

	@Override
	public void a(nm entity, double x, double y, double z, float yaw, float partialTick)
	{
		renderBeam((EntityBeam) entity, x, y, z, partialTick);
	}

	public void renderBeam(EntityBeam beam, double x, double y, double z, float partialTick)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		drawBeam(beam.toTargetVec, beam.spell, 0.08D, beam.ac + partialTick);
		GL11.glPopMatrix();
	}

	/**
	 * Draws vec from the current origin once per element of the spell, the main one (Arcane before
	 * Life) widest and the others nested inside it; width is the widest half-width in blocks.
	 */
	public static void drawBeam(asz vec, Spell spell, double width, float ticks)
	{
		// A zero vector gives no direction to turn the line to.
		if (vec.b() <= 0.0D)
		{
			return;
		}
		List<Element> elements = new ArrayList<Element>();
		elements.add(spell.spellElements.contains(Element.Arcane) ? Element.Arcane : Element.Life);
		for (Element e : spell.spellElements)
		{
			if (e != Element.Shield && !elements.contains(e))
			{
				elements.add(e);
			}
		}

		int quality = StaticGraphicFunc.beamQuality;
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		for (int i = 0; i < elements.size(); i++)
		{
			colorP.setColorToElement(elements.get(i));
			GL11.glColor4d(colorP.red, colorP.green, colorP.blue, colorP.alpha);
			double size = width * (elements.size() - i) / elements.size();
			if (quality == 0)
			{
				// Line width in pixels: 0.08 gives about 5.
				StaticGraphicFunc.renderLine(vec, size * 60.0D);
			}
			if (quality == 1)
			{
				StaticGraphicFunc.renderCubeLine(vec, size);
			}
			if (quality >= 2)
			{
				// A base size of 32 * size makes cubes as wide as the single box of quality 1.
				StaticGraphicFunc.renderCubesLine(vec, size * 32.0D, size * 32.0D, (int) (ticks * 8.0F), true, 1.0D);
			}
		}
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}
