/*
 * Draws lightning arcs for a lightning entity. Each target gets one arc, starting either at the
 * caster or at the nearest entity from the previous jump. renderLightning sets up the GL state (no
 * texture, no lighting, additive blend), picks the start entity and draws 2 to 5 jagged bolts per
 * target through renderTheLightning. renderTheLightning rebuilds the segment list for each target
 * in lightning.grips only on some ticks, so the bolt shape persists between rebuilds. The static
 * StaticGraphicFunc.renderSquareLineJumpStep is scaled up for each target and divided back
 * afterward.
 */
package bribelix.minegicka.stuffs.spellentities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

import unnamed.asz;
import unnamed.bgj;
import unnamed.bjl;
import unnamed.nm;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;

public class RenderLightning extends bgj {
    /**
     * Only rotateABit uses this field. renderLightning and renderTheLightning each create their
     * own local Random.
     */
    Random rnd = new Random();

    /**
	 * Renders the given lightning entity.
	 */
    @Override
    public void a(nm entity, double x,
            double y, double z, float yaw, float partialTick) {
	    this.renderLightning((EntityLightning) entity, x, y, z, yaw, partialTick);
    }

    @Override
    protected bjl a(nm entity) {
        return null;
    }

    public void renderLightning(EntityLightning lightning, double x,
            double y, double z, float yaw, float partialTick) {
        Random rnd = new Random();
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glTranslated(x, y, z);
        nm caster = lightning.spell.getCastingEntity(lightning.q);
        if (!lightning.targets.isEmpty()) {
            for (nm e : lightning.targets) {
                // Every target must have an entry in targetsJumpIndex. A missing entry unboxes
                // null here and throws a NullPointerException.
                int jumpIndex = lightning.targetsJumpIndex.get(e);
                // A jump index of 0 or less means a first jump. The empty list then leaves the
                // caster as the start point. Otherwise the entities from the previous jump are the
                // candidates.
                List<nm> previousJump = jumpIndex <= 0 ? new ArrayList<>()
                        : lightning.targetsJumpLists.get(jumpIndex - 1);
                nm lightningFrom = caster;
                if (!previousJump.isEmpty()) {
                    // The value -1 marks that no candidate is chosen yet, so the first candidate
                    // is always taken. A later one replaces it only when its other.e(e) is
                    // strictly smaller. With values 9, 4, 4 the second entity wins.
                    double distSqr = -1.0;
                    nm closest = null;
                    for (nm other : previousJump) {
                        if (distSqr == -1.0 || other.e(e) < distSqr) {
                            distSqr = other.e(e);
                            closest = other;
                        }
                    }
                    lightningFrom = closest;
                }
                asz fromVec = StaticFunc.getEntityMidBodyVec(lightningFrom);
                asz toVec = StaticFunc.getEntityMidBodyVec(e);
                // When either end has no mid-body position, this target gets no arc, and the GL
                // state is left unchanged for it.
                if (fromVec != null && toVec != null) {
                    GL11.glPushMatrix();
                    GL11.glTranslated(fromVec.c - lightning.u, fromVec.d - lightning.v, fromVec.e - lightning.w);
                    // size falls in [1.5, 2.49] and initSize = 3.5 - size falls in [1.01, 2.0], so
                    // the two always sum to 3.5. For example, size 2.0 gives initSize 1.5.
                    double size = 1.5 + (new Random().nextInt(100) / 100.0);
                    // One target gives 1.1. Ten targets give 1.1 * 10^0.3 ≈ 2.19.
                    double jumpStepMult = 1.1 * Math.pow(Math.max(1, lightning.targets.size()), 0.3);
                    // The division after the bolts undoes this scaling, so other renderers see the
                    // shared step unchanged apart from rounding.
                    StaticGraphicFunc.renderSquareLineJumpStep*=jumpStepMult;
                    if (!lightning.grips.containsKey(e)) {
                        lightning.grips.put(e, new ArrayList<asz>());
                    }
                    // The bound is redrawn on every pass and is always between 2 and 5. Passes 0
                    // and 1 therefore always run and no more than five ever run. All bolts of a
                    // target share one grips list.
                    for (int i1 = 0; i1 < 2 + rnd.nextInt(4); i1++) {
                        this.renderTheLightning(lightning, lightning.grips.get(e), this.rotateABit(fromVec.a(toVec)), size, 3.5 - size, 0);
                    }
                    StaticGraphicFunc.renderSquareLineJumpStep/=jumpStepMult;
                    GL11.glPopMatrix();
                }
            }
        }
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Passes vec.a, vec.b and vec.c each a random float in [-5°, +5°), expressed in radians as 10°
     * times a value in [-0.5, 0.5). It returns the same instance it was given.
     */
    public asz rotateABit(asz vec) {
        double angle = Math.PI / 180 * 10.0;
        vec.a((float) ((rnd.nextFloat() - 0.5f) * angle));
        vec.b((float) ((rnd.nextFloat() - 0.5f) * angle));
        vec.c((float) ((rnd.nextFloat() - 0.5f) * angle));
        return vec;
    }

    public void renderTheLightning(EntityLightning lightning, List<asz> grips,
            asz vec, double size, double initSize, int rotateIncrement) {
        int quality = StaticGraphicFunc.lightningQuality;
        GL11.glPushMatrix();
        Random rnd = new Random();
        // The target's grips are rebuilt only on matching ticks and reused otherwise, so its bolt
        // keeps its shape between updates. lightningUpdateRate must stay positive: 0 with a draw
        // of 0 divides by zero.
        if(lightning.ac % (StaticGraphicFunc.lightningUpdateRate+rnd.nextInt(3))==0){
            grips.clear();
            // Walks vec.b() in random steps of 0.4 to 0.8, clamping the last step to what remains.
            // With 2.0 the steps could be 0.6, 0.7, 0.5 and 0.2. Each step adds a copy of vec
            // given three random values within ±π/4, with c, d and e scaled by step / total. A
            // total of 0 or less adds no steps.
            double maxLengthPassed = vec.b();
            double lengthPassed = 0.0;
            double maxPartialLength = 0.8;
            double minPartialLength = 0.4;
            double partialLength = minPartialLength + (rnd.nextDouble() * (maxPartialLength-minPartialLength));
            double maxJitter = Math.PI/4.0;
            while(lengthPassed<maxLengthPassed){
                partialLength = Math.min(maxLengthPassed - lengthPassed, partialLength);
                asz directionVec = asz.a(vec.c, vec.d, vec.e);
                directionVec.a((float)((rnd.nextDouble()-0.5) * maxJitter * 2.0));
                directionVec.b((float)((rnd.nextDouble()-0.5) * maxJitter * 2.0));
                directionVec.c((float)((rnd.nextDouble()-0.5) * maxJitter * 2.0));
                directionVec.c *= partialLength / maxLengthPassed;
                directionVec.d *= partialLength / maxLengthPassed;
                directionVec.e *= partialLength / maxLengthPassed;
                grips.add(directionVec);
                lengthPassed+=partialLength;
                partialLength = minPartialLength + (rnd.nextDouble() * (maxPartialLength-minPartialLength));
            }
            // The draw loop below covers entries 0 to size-2, so this last entry only raises the
            // loop bound.
            grips.add(vec);
        }
        // This particle is used only for the colour that setColorToElement gives it.
        EntityCubeParticle p = new EntityCubeParticle(lightning.q);
        for (int i1 = 0; i1 < grips.size() - 1; i1++) {
            // The default colour is red 1, green 1, blue randomly 0 or 1, alpha 0.8. Half the
            // segments instead take a random spell element's colour, which needs spellElements to
            // be non-empty, or nextInt(0) throws.
            GL11.glColor4f(1.0F, 1.0F, rnd.nextInt(2), 0.8F);
            if (rnd.nextInt(2) == 0) {
                Element element =
                        lightning.spell.spellElements.get(rnd.nextInt(lightning.spell.spellElements.size()));
                p.setColorToElement(element);
                GL11.glColor4d(p.red, p.green, p.blue, p.alpha);
            }
            // There is no push or pop inside the loop, so these translations accumulate. Each
            // segment therefore starts where the previous entries have led.
            if(i1>0){
                asz prev = grips.get(i1-1);
                GL11.glTranslated(prev.c, prev.d, prev.e);
            }
            if (quality == 0) {
                StaticGraphicFunc.renderLine(grips.get(i1), size * 10.0);
            }
            if (quality == 1) {
                StaticGraphicFunc.renderCubeLine(grips.get(i1),
                        size / 50.0);
            }
            // Odd segments swap the two size arguments.
            if (quality >= 2) {
                StaticGraphicFunc.renderCubesLine(grips.get(i1),
                        (i1 % 2 == 0 ? size : initSize),
                        (i1 % 2 == 0 ? initSize : size),
                        rotateIncrement, false, 0);
            }
        }
        GL11.glPopMatrix();
    }
}
