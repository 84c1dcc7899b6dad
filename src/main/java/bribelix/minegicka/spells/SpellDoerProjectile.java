/*
 * Handles projectile spells in two modes. A Force cast charges while held: each onSpellCasting
 * call bumps a per-caster counter, in chargeTimeMap when isServerThreading() is true and in
 * chargeTimeMapClient when isClientThreading() is true, and the client side also spawns Earth or
 * Ice cube particles aimed at a point near the caster that start closer to it as charge grows. In
 * onSpellEnd the server side pays mana, turns its counter into a power from 0 to 1 scaled by
 * spell.power, and fires one projectile when any Earth is present or else 6 + 5 × Ice jittered
 * ones. Each side then zeroes its own counter. An Area cast instead sweeps ground blocks around
 * the caster in onSpellStart, spawning particles on the client side and applying element effects
 * to the entities found on the server side.
 */
package bribelix.minegicka.spells;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.abv;
import unnamed.asu;
import unnamed.asz;
import unnamed.na;
import unnamed.nh;
import unnamed.ni;
import unnamed.nm;
import unnamed.nv;
import unnamed.oe;
import unnamed.ue;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;
import bribelix.minegicka.stuffs.spellentities.EntityGroundIce;
import bribelix.minegicka.stuffs.spellentities.EntityProjectile;

/**
 * Spell doer for projectile spells
 * 
 */
public class SpellDoerProjectile extends SpellDoer {

    /** Charge time of force spells per caster, server side */
    public static Map<Integer, Integer> chargeTimeMap = new HashMap<Integer, Integer>();
    /** Client version of above */
    public static Map<Integer, Integer> chargeTimeMapClient = new HashMap<Integer, Integer>();

    /** How fast the force spell charges up */
    double maxChargeTime = 100;

    /** Charging up force spells, creating particles */
    @Override
    public void onSpellCasting(Spell spell) {
        // Only Force casts charge here; Area casts do all their work in onSpellStart.
        if (spell.castType == Spell.CastType.Force) {
            abv world = getWorld(spell);
            // These two counts set the color mix of the charging particles.
            int ice = spell.getElementCount(Element.Ice);
            int earth = spell.getElementCount(Element.Earth);

            /** Charge up the projectile */
            if (StaticFunc.isServerThreading()) {
                // A caster with no entry starts at 0; the maps are static, so counts are keyed by
                // casterID and shared by every instance of this class.
                int charged = !chargeTimeMap.containsKey(spell.casterID) ? 0 : chargeTimeMap.get(spell.casterID);
                chargeTimeMap.put(spell.casterID, charged + 1);
            }

            /** Local particles and effects as charging up */
            if (StaticFunc.isClientThreading()) {
                // Kept apart from chargeTimeMap because each side bumps and resets its own
                // counter.
                int charged = !chargeTimeMapClient.containsKey(spell.casterID) ? 0 : chargeTimeMapClient.get(spell.casterID);

                // Power reaches 1.0 after maxChargeTime (100) calls, e.g. 50 calls give 0.5. It is read
                // before the increment, so the first call sees 0.
                double power = Math.min(charged / maxChargeTime, 1.0);
                chargeTimeMapClient.put(spell.casterID, charged + 1);

                nm entity = spell.getCaster(world);
                // The default target point averages each pair of E fields; an oe caster overrides
                // it below.
                double px = (entity.E.a + entity.E.d) / 2;
                double py = (entity.E.b + entity.E.e) / 2;
                double pz = (entity.E.c + entity.E.f) / 2;
                if (entity instanceof oe) {
                    asz vec = entity.Z();
                    // For an oe caster the target moves 1/2.4 of the Z() vector past u, v and w: a
                    // Z() of (1, 0, 0) puts px about 0.42 past u.
                    px = entity.u + vec.c / 2.4;
                    pz = entity.w + vec.e / 2.4;
                    py = entity.v + vec.d / 2.4 + entity.f() - 0.2;
                }

                Random rnd = new Random();
                // rnd.nextInt(3) is drawn again on every test of the loop condition, so each call
                // spawns zero, one or two particles, never three.
                for (int i = 0; i < rnd.nextInt(3); ++i) {
                    EntityCubeParticle p = new EntityCubeParticle(world);
                    // With no Ice every particle is Earth, with Ice but no Earth every one is Ice,
                    // and otherwise Earth wins with chance earth/(earth + ice): 2 Earth and 1 Ice
                    // give Earth two times in three.
                    Element el = ice <= 0 ? Element.Earth : (earth <= 0 ? Element.Ice : (rnd.nextInt(earth + ice) < earth ? Element.Earth : Element.Ice));
                    p.setColorToElement(el);
                    p.gravity = 0D;
                    p.scale /= 8D;
                    p.life = 20;
                    // The start offset is up to ±0.5 per axis times (1 − power), so at power 0.5
                    // particles start within 0.25 of the target and at full charge exactly on it.
                    p.b(px + (rnd.nextDouble() - 0.5) * (1.0 - power), py + (rnd.nextDouble() - 0.5) * (1.0 - power), pz + (rnd.nextDouble() - 0.5) * (1.0 - power));
                    // The gap to the target is divided by life (20) and by speedRetaining to give
                    // each velocity component.
                    p.x = (px - p.u) / p.life / p.speedRetaining;
                    p.y = (py - p.v) / p.life / p.speedRetaining;
                    p.z = (pz - p.w) / p.life / p.speedRetaining;

                    world.d(p);
                }
            }
        }
    }

    /**
     * Area spell: affects living entities standing on the ground around the caster
     */
    @Override
    public void onSpellStart(Spell spell) {
        // Only Area casts act here; Force casts fire from onSpellEnd.
        if (spell.castType == Spell.CastType.Area) {
            abv world = getWorld(spell);
            nm castEntity = spell.getCastingEntity(world);

            // With no casting entity nothing happens and no mana is charged.
            if (castEntity != null) {
                int spellCount = spell.spellElements.size();
                // mana cost
                if (!spell.manaFree) {
                    // Five elements with mcr 1 cost 0.2 × 5^0.3 ≈ 0.32; a failed payment returns
                    // without touching spell.ended, and the third argument is true exactly when
                    // world.I is false.
                    double manaCost = 0.2 * Math.pow(spellCount, 0.3) * spell.mcr;
                    if (!consumeMana(spell, manaCost, !world.I)) {
                        return;
                    }
                }

                // X Z range
                int hrange = (int) (3 + spellCount / 1.5);
                // Y range
                int vrange = (int) Math.ceil(spellCount / 2.0);
                // For five elements hrange = (int)(3 + 3.33) = 6, vrange = ceil(2.5) = 3 and
                // targetvrange = 2.5, so the sweep covers 13 × 13 columns over 7 layers.
                double targetvrange = 1 + 0.3 * spellCount;

                // X and Z round to the nearest integer while Y is floored.
                int castX = (int) Math.round(castEntity.u);
                int castY = (int) Math.floor(castEntity.v);
                if (world.I && castEntity instanceof ue) {
                    castY = (int) Math.floor(castEntity.v - castEntity.N);
                }
                int castZ = (int) Math.round(castEntity.w);

                // Eles
                int fire = spell.getElementCount(Element.Fire);
                int water = spell.getElementCount(Element.Water);
                int cold = spell.getElementCount(Element.Cold);
                int steam = spell.getElementCount(Element.Steam);
                int lightn = spell.getElementCount(Element.Lightning);
                int arcane = spell.getElementCount(Element.Arcane);
                int life = spell.getElementCount(Element.Life);
                int earth = spell.getElementCount(Element.Earth);
                int ice = spell.getElementCount(Element.Ice);
                // The order must match the es field, because groundParticlesAt pairs
                // elementCounts[i] with es[i] and reads Ice at index 8.
                int elements[] = { fire, water, cold, steam, lightn, arcane, life, earth, ice };

                // Filled only when isServerThreading() is true; otherwise it stays empty and the
                // method returns at the isEmpty check before any effect.
                List<oe> inRange = new ArrayList<oe>();

                for (int y = castY - vrange; y <= castY + vrange; ++y) {
                    for (int x = castX - hrange; x <= castX + hrange; ++x) {
                        for (int z = castZ - hrange; z <= castZ + hrange; ++z) {
                            if (world.isBlockSolidOnSide(x, y, z, ForgeDirection.UP)) {
                                if (world.c(x, y + 1, z) || world.g(x, y + 1, z).j()) {
                                    // on client, display particle at this range
                                    if (StaticFunc.isClientThreading()) {
                                        // Called once per qualifying block, so a larger sweep
                                        // spawns more particles.
                                        this.groundParticlesAt(world, x, y, z, y + targetvrange, elements);
                                    }

                                    if (StaticFunc.isServerThreading()) {
                                        // The search box covers the block's x and z and reaches
                                        // from y up to y + targetvrange.
                                        asu aabb = asu.a(x, y, z, x + 1, y + targetvrange, z + 1);
                                        List<oe> l = world.a(oe.class, aabb, nv.a);
                                        for (int i = 0; i < l.size(); ++i) {
                                            oe entity = l.get(i);
                                            // An entity found through several ground boxes is
                                            // added once, so it is affected once per cast; the
                                            // caster is never added.
                                            if (entity != castEntity && !inRange.contains(entity)) {
                                                inRange.add(entity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // effects on all the objects in range
                inRange.remove(castEntity);
                if (inRange.isEmpty()) {
                    return;
                }

                if (world.I) {
                    return;
                }

                // Base value before the per-entity bonus and power scaling: 2 Fire, 1 Cold and 1
                // Lightning give 2 + 1 + (int)1.5 = 4, while 2 Life alone give −4.
                int damage = fire + (cold > 0 ? 1 : 0) + (int) (lightn * 1.5) + (steam + arcane - life + ice) * 2;

                for (int i = 0; i < inRange.size(); ++i) {
                    oe entity = inRange.get(i);
                    int entityDamage = damage;

                    // Clears x, y and z, then sets y to earth/3.5, positive when F is true and
                    // negative otherwise: 7 Earth give ±2.
                    entity.z = entity.y = entity.x = 0;
                    entity.y = (earth / 3.5) * (entity.F ? 1 : -1);

                    // When F() is true Lightning counts a second time: 2 Lightning add (int)3.0 =
                    // 3.
                    if (entity.F()) {
                        entityDamage += (int) (lightn * 1.5);
                    }

                    // Scaling truncates: 4 at spell.power 0.6 becomes (int)2.4 = 2, and a value
                    // that drops to 0 takes neither branch below.
                    entityDamage = (int) (entityDamage * spell.power);

                    if (entityDamage > 0) {
                        entity.a(castEntity instanceof oe ? na.a((oe) castEntity) : na.j, entityDamage);
                    }
                    if (entityDamage < 0 && entity instanceof oe) {
                        entity.f(-entityDamage);
                    }

                    // Called for every entity in range, with 0 when there is no Fire.
                    entity.d(fire * 2);

                    if (steam + water + cold > 0) {
                        entity.A();
                    }

                    if (cold + ice > 0 && entity instanceof oe) {
                        // The second ni argument adds 100 per Cold and 30 per Ice: 1 Cold and 2
                        // Ice give 160.
                        entity.c(new ni(nh.d.H, 100 * cold + 30 * ice));
                    }
                }
            }
        }
    }

    /**
     * Indexed in step with the elements array built in onSpellStart, so the two orders must stay
     * the same.
     */
    public Element[] es = { Element.Fire, Element.Water, Element.Cold, Element.Steam, Element.Lightning, Element.Arcane,
            Element.Life, Element.Earth, Element.Ice };

    /** Create client particles */
    @SideOnly(Side.CLIENT)
    public void groundParticlesAt(abv world, int x, int y, int z, double y2, int[] elementCounts) {
        // A non-null array needs at least nine entries, since index 8 is read for Ice.
        if (elementCounts == null) {
            return;
        }

        Random rnd = new Random();

        // Ice runs on ground surface
        int ice = elementCounts[8];
        if (ice > 0) {
            // One call in five spawns an EntityGroundIce whose box reaches range 2 past the block
            // on each x and z side and runs from y to y2.
            if (rnd.nextInt(5) == 0) {
                double range = 2.0;
                EntityGroundIce gi = new EntityGroundIce(world, x - range, y, z - range, x + 1 + range, y2, z + 1 + range);
                world.d(gi);
            }
        }

        // Other particles
        for (int i = 0; i < elementCounts.length; ++i) {
            Element e = es[i];
            int elementCount = elementCounts[i];
            // Each element is skipped one time in five at random, and Ice always, since Ice is
            // handled above.
            if (rnd.nextInt(5) == 0 || e == Element.Ice) {
                continue;
            }

            // The count is ceil(1.5 × elementCount): 3 Fire give 5 particles (b = 0 to 4), and a
            // count of 0 gives none.
            for (int b = 0; b < elementCount * 1.5; ++b) {
                EntityCubeParticle p = new EntityCubeParticle(world);
                p.setColorToElement(e);
                // The height is y2 plus 0.7 of (y2 − y), spread by ±1/6 of it: y = 64 and y2 =
                // 66.5 give about 68.25 ± 0.42.
                p.b(x + rnd.nextDouble(), y2 + (y2 - y) * 0.7 + (rnd.nextDouble() - 0.5)
                        * (y2 - y) / 3.0, z + rnd.nextDouble());
                // Half of the particles instead get v set to the block's y and a gravity of
                // −0.0125.
                if (rnd.nextInt(2) == 0) {
                    p.v = y;
                    p.gravity = -0.0125;
                }

                p.life = 10;
                p.scale *= rnd.nextDouble() + 0.5;

                world.d(p);
            }
        }
    }

    /** Server spawns projectiles, client resets charge time counter */
    @Override
    public void onSpellEnd(Spell spell) {

        // The server branch does the firing; the else branch only zeroes the client counter.
        if (StaticFunc.isServerThreading()) {

            abv world = getWorld(spell);
            oe caster = spell.getCaster(world);

            // A Force cast with no caster fires nothing but still has its counter reset below.
            if (spell.castType == Spell.CastType.Force && caster != null) {
                // Cost
                boolean conti = true;
                if (!spell.manaFree) {
                    // Five elements with mcr 1 cost 0.07 × 5^0.3 ≈ 0.11, paid once on release.
                    double manaCost = 0.07 * Math.pow(spell.spellElements.size(), 0.3) * spell.mcr;
                    if (!consumeMana(spell, manaCost, true)) {
                        conti = false;
                    }
                }
                // Create projectile
                if (conti) {
                    asz vec = caster.Z();

                    // Reads the count left by the server side of onSpellCasting: 30 calls give
                    // 0.3.
                    int charged = !chargeTimeMap.containsKey(spell.casterID) ? 0 : chargeTimeMap.get(spell.casterID);
                    double power = Math.min(charged / maxChargeTime, 1.0);
                    // Scaling comes after the cap, so power can pass 1: 0.3 with spell.power 2
                    // becomes 0.6, and full charge with 2 becomes 2.
                    power *= spell.power;

                    int earth = spell.getElementCount(Element.Earth);
                    int ice = spell.getElementCount(Element.Ice);

                    // Without Earth, 6 + 5 × Ice jittered shots fire, so 2 Ice give 16; with any
                    // Earth a single shot follows vec exactly.
                    if (earth == 0) {
                        for (int i = 0; i < 6 + ice * 5; ++i) {
                            asz v = asz.a(vec.c, vec.d, vec.e);
                            // The spread angle is π/12 divided by power: 15° at power 1 and 30° at
                            // 0.5. A release before any charge counts as one call's charge.
                            StaticFunc.jitterVec(v, (float) (Math.PI * 2 / 3 / 8 / Math.max(power, 1 / maxChargeTime)));
                            EntityProjectile projectile = new EntityProjectile(world);
                            projectile.setSpell(spell);
                            // Every shot in the volley starts at the same point, 2.4 times the vec
                            // components past u, v + f() and w.
                            projectile.b(caster.u + vec.c * 2.4, caster.v + caster.f()
                                    + vec.d * 2.4, caster.w + vec.e * 2.4);
                            // The speed factor is 3 × (0.5 + power/2): 1.5 with no charge and 3 at
                            // power 1.
                            projectile.x = v.c * (0.5 + power / 2) * 3;
                            projectile.y = v.d * (0.5 + power / 2) * 3;
                            projectile.z = v.e * (0.5 + power / 2) * 3;
                            world.d(projectile);
                        }
                    } else {
                        EntityProjectile projectile = new EntityProjectile(world);
                        projectile.setSpell(spell);
                        projectile.b(caster.u + vec.c * 2.4, caster.v + caster.f()
                                + vec.d * 2.4, caster.w + vec.e * 2.4);
                        projectile.x = vec.c * (0.5 + power / 2) * 3;
                        projectile.y = vec.d * (0.5 + power / 2) * 3;
                        projectile.z = vec.e * (0.5 + power / 2) * 3;
                        world.d(projectile);
                    }
                }
            }

            // Reset even when mana fails or no caster is found, so the next Force cast charges
            // from zero.
            chargeTimeMap.put(spell.casterID, 0);
        } else {
            chargeTimeMapClient.put(spell.casterID, 0);
        }
    }
}
