package bribelix.minegicka.stuffs.objects;

import org.lwjgl.opengl.GL11;

import unnamed.asm;
import unnamed.ats;
import unnamed.bfn;
import unnamed.bjb;
import unnamed.bjl;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticGraphicFunc;

/**
 * Draws the altar's book floating above the block, turned toward the nearest player and opened
 * as far as the tile's bookSpread.
 */
public class TileMagikAltarRender extends bjb
{
	/**
	 * The left half of the texture is the cover, the right half a page.
	 */
	bjl bookTexture = new bjl(StaticFields.TEXTUREFOLDER + "blocks/altarBook.png");

	@Override
	public void a(asm tileentity, double x, double y, double z, float partialTick)
	{
		this.renderBook((TileMagikAltar) tileentity, x, y, z, partialTick);
	}

	public void renderBook(TileMagikAltar altar, double x, double y, double z, float partialTick)
	{
		float time = altar.ticks + partialTick;
		// The turn since the last tick is wrapped into [-π, π), as TileMagikAltar.h() does, so the
		// book doesn't spin the long way round when the angle wraps.
		float turn = altar.bookRotation - altar.bookRotationPrev;
		while(turn >= (float) Math.PI)
			turn -= (float) Math.PI * 2F;
		while(turn < -(float) Math.PI)
			turn += (float) Math.PI * 2F;
		float rotation = altar.bookRotationPrev + turn * partialTick;
		float spread = altar.bookSpreadPrev + (altar.bookSpread - altar.bookSpreadPrev) * partialTick;
		float flip = altar.pageFlipPrev + (altar.pageFlip - altar.pageFlipPrev) * partialTick;
		// Each cover stands 5 degrees off the closed position at spread 0 and 80 at spread 1. The
		// flipping page crosses from one page stack to the other once per whole step of pageFlip.
		float coverAngle = 5F + spread * 75F;
		float pageAngle = coverAngle * 0.9F;
		float pageTurn = flip - (float) Math.floor(flip);

		GL11.glPushMatrix();
		// The altar is half a block tall; the book floats above it, bobbing 0.05 up and down.
		GL11.glTranslated(x + 0.5D, y + 0.85D + Math.sin(time * 0.1D) * 0.05D, z + 0.5D);
		// rotation is measured from +x toward +z, the opposite sense of a turn about +y, so it is
		// negated. The open side of the book (+x) then faces the player.
		GL11.glRotatef((float) (-rotation * StaticGraphicFunc.RADDEG), 0F, 1F, 0F);
		// Leans the top back so the pages tilt up toward the reader.
		GL11.glRotatef(20F, 0F, 0F, 1F);

		GL11.glDisable(GL11.GL_LIGHTING);
		// Culling is off so each leaf shows from both sides.
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		ats.w().N.a(bookTexture);

		bfn tessellator = bfn.a;
		drawLeaf(tessellator, coverAngle, 0.375D, 0.3125D, 0D, 0.5D);
		drawLeaf(tessellator, -coverAngle, 0.375D, 0.3125D, 0D, 0.5D);
		drawLeaf(tessellator, pageAngle, 0.34D, 0.28D, 0.5D, 1D);
		drawLeaf(tessellator, -pageAngle, 0.34D, 0.28D, 0.5D, 1D);
		drawLeaf(tessellator, -pageAngle + 2F * pageAngle * pageTurn, 0.34D, 0.28D, 0.5D, 1D);

		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	/**
	 * One flat leaf hinged on the spine (the y axis). It reaches width back along -x, then is
	 * turned by angle degrees about the spine; u runs from uSpine at the spine to uEdge at the
	 * outer edge.
	 */
	private void drawLeaf(bfn tessellator, float angle, double width, double halfHeight, double uSpine, double uEdge)
	{
		GL11.glPushMatrix();
		GL11.glRotatef(angle, 0F, 1F, 0F);
		tessellator.b();
		tessellator.a(0D, -halfHeight, 0D, uSpine, 1D);
		tessellator.a(-width, -halfHeight, 0D, uEdge, 1D);
		tessellator.a(-width, halfHeight, 0D, uEdge, 0D);
		tessellator.a(0D, halfHeight, 0D, uSpine, 0D);
		tessellator.a();
		GL11.glPopMatrix();
	}
}
