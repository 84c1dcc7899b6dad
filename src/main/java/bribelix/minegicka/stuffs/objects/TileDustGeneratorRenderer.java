/*
 * Draws a dust generator's effects with GL11: a rotating ring of lines that close toward a centre
 * point as the next dust accumulates, and a two-layer vertical beam up to height 256. The ring's
 * line count and radius grow with speedRate. The ring's closure is interpolated by partialTick
 * between the tile's previous and current generated ratios. The blend, texture and lighting states
 * changed here are set back at the end, and the colour is reset to opaque white.
 */
package bribelix.minegicka.stuffs.objects;

import java.util.Random;

import org.lwjgl.opengl.GL11;

import unnamed.asm;
import unnamed.asz;
import unnamed.bjb;

import bribelix.minegicka.StaticGraphicFunc;

public class TileDustGeneratorRenderer extends bjb{

    Random rnd = new Random();

    @Override
    public void a(asm tile, double x, double y, double z, float partialTick){
        this.renderDustGenerator((TileDustGenerator) tile, x, y, z, partialTick);
    }

    public void renderDustGenerator(TileDustGenerator generator, double parX, double parY, double parZ, float partialTick){
        // speedRate and the generated ratios divide by bl fields, so tiles without them are
        // skipped.
        if(generator.bl == null || generator.bl.dust == null){
            return; // DONT RENDER
        }
        double speedRatePerSec = generator.speedRate();
        // For example, speedRate 0.5 gives 8 lines on a radius of 0.4*sqrt(0.5), about 0.28;
        // speedRate 0 gives no lines.
        int cones = (int) Math.ceil(16D*speedRatePerSec);
        double radius = 0.4D*Math.pow(Math.max(speedRatePerSec, 0D), 0.5D);

        GL11.glPushMatrix();
        {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);

            GL11.glTranslated(parX+0.5D, parY+1D, parZ+0.5D);
            
            // The effects are raised by 0.9 when k.c returns false for the block above.
            if(!generator.k.c(generator.l, generator.m+1, generator.n)){
                GL11.glTranslated(0D, 0.9D, 0D);
            }

            double convergeY = 0.35D;

            if(speedRatePerSec > 0D){
                asz vec = asz.a(radius, 0D, 0D);

                // Interpolating by partialTick keeps the ring's closure smooth between updates.
                double ratio = generator.prevGeneratedRatio() + (generator.generatedRatio() - generator.prevGeneratedRatio())*partialTick;

                GL11.glPushMatrix();
                GL11.glRotated((generator.ticks+partialTick)*2, 0D, 1D, 0D);
                GL11.glColor4d(1D, 1D, 1D, 0.7D);

                for(int i=0; i<cones; i++){
                    // The vector is turned by 2π/cones before each line after the first, so the
                    // lines are evenly spaced.
                    if(i>0)
                        vec.b((float) ((Math.PI*2D)/(double)cones));

                    GL11.glPushMatrix();
                    GL11.glTranslated(vec.c, 0.0D, vec.e);

                    // Each line runs from its ring point toward the centre, at height convergeY,
                    // scaled by ratio. At ratio 0 it has no length, near 1 it reaches that point,
                    // and its last argument shrinks toward 0.
                    StaticGraphicFunc.renderCubeLine(asz.a(-vec.c*ratio, convergeY*ratio, -vec.e*ratio), 0.035D, 0.035*(1D-ratio));

                    GL11.glPopMatrix();
                }

                GL11.glPopMatrix();
            }

            double brightness = 1.0D;
            // The beam never falls below 0.01 wide, e.g. radius 0.28 gives 0.028.
            double beamRadius = 0.1D*Math.max(0.1D, radius);

            GL11.glTranslated(0D, -0.2D, 0D);

            GL11.glPushMatrix();
            GL11.glRotated((generator.ticks*2)+partialTick, 0.0D, 1.0D, 0.0D);
            GL11.glColor4d(brightness, brightness, brightness, 0.8D);

            // The length 256 - m makes the beam end at height 256. The inner beam spins, and the
            // outer one is twice as wide at half the alpha.
            StaticGraphicFunc.renderCubeLine(asz.a(0D, 256 - generator.m, 0D), beamRadius);

            GL11.glPopMatrix();

            GL11.glColor4d(brightness, brightness, brightness, 0.4D);

            StaticGraphicFunc.renderCubeLine(asz.a(0D, 256 - generator.m, 0D), beamRadius*2D);

            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);

            GL11.glColor4d(1D, 1D, 1D, 1D);
        }
        GL11.glPopMatrix();

    }

}
