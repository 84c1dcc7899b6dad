/*
 * Emits spray entities on every onSpellCasting call; start and end do nothing. Each call pays mana
 * and ends the spell on failure, then takes a start point a third of the look vector past the
 * caster and a velocity vector scaled by a range that grows with the spray element count. It
 * spawns a batch of fire, water, cold and steam sprays, one kind per element present. An Area cast
 * repeats the batch 15 times with a flattened vector, passing look.b a step before each repeat
 * after the first. Batch sizes are larger when world.I, held in client, is true.
 */
package bribelix.minegicka.spells;

import java.util.Random;

import unnamed.abv;
import unnamed.asz;
import unnamed.nm;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.spellentities.EntitySpray;
import bribelix.minegicka.stuffs.spellentities.EntitySprayCold;
import bribelix.minegicka.stuffs.spellentities.EntitySprayFire;
import bribelix.minegicka.stuffs.spellentities.EntitySpraySteam;
import bribelix.minegicka.stuffs.spellentities.EntitySprayWater;

/**
 * Spell doer for spray spells
 * 
 */
public class SpellDoerSpray extends SpellDoer {

    @Override
    public void onSpellCasting(Spell spell) {

        if (spell == null) {
            return;
        }

        abv world = getWorld(spell);
        boolean client = world.I;
        nm caster = spell.getCastingEntity(world);
        if (caster == null) {
            return;
        }

        int firee = spell.getElementCount(Element.Fire);
        int watere = spell.getElementCount(Element.Water);
        int colde = spell.getElementCount(Element.Cold);
        int steame = spell.getElementCount(Element.Steam);

        // Only these four elements set the range and mana cost; other elements in the spell do not
        // count.
        int rangeEleAmount = steame + firee + watere + colde;

        // Mana cost
        if (!spell.manaFree) {
            // 4 spray elements with mcr 1 cost 0.0005 × 2 = 0.001 per call, or 0.03 for an Area
            // cast.
            double manaCost = 0.0005 * Math.pow(firee + watere + colde + steame, 0.5) * spell.mcr;
            if (spell.castType == Spell.CastType.Area) {
                manaCost *= 30.0;
            }
            if (!consumeMana(spell, manaCost, false)) {
                spell.ended = true;
                return;
            }
        }

        // Range is count^0.6: 4 elements give about 2.3.
        double range = Math.pow(rangeEleAmount, 0.6);

        // vec
        asz look = caster.Z();
        if (look == null) {
            look = asz.a(1.0, 0.0, 0.0);
        }
        double x = (caster.E.d + caster.E.a) / 2 + look.c / 3;
        double z = (caster.E.f + caster.E.c) / 2 + look.e / 3;
        double y = caster.v + caster.f() + look.d / 3;

        int loop = 1;
        // The i < amount × k tests round batch sizes up: with 0.6, 0.9 gives 1 fire spray and 1.5
        // gives 2 water sprays; with 1.7, 2.55 gives 3 and 4.25 gives 5.
        double amount = client ? 1.7 : 0.6;
        double jitter = range * 0.6;
        if (spell.castType == Spell.CastType.Area) {
            loop = 15;
            amount = client ? 8.0 : 2.0;
            jitter = range * 0.6;
            // Area keeps only the y part, damped by 0.7, and sets x to 1 and z to 0.
            look = asz.a(1.0, look.d * 0.7, 0.0);
        }
        // Scaled by 0.8 × range: a unit vector with range 2.3 becomes about 1.84 long.
        look.c *= 0.8 * range;
        look.d *= 0.8 * range;
        look.e *= 0.8 * range;

        asz posVec = asz.a(x, y, z);

        for (int cou = 0; cou < loop; ++cou) {

            // The first pass uses look as set; each later pass first hands 2π/15 to look.b.
            if (cou > 0) {
                look.b((float) (2 * Math.PI / loop));
            }

            if (firee > 0) {
                for (int i = 0; i < amount * 1.5; ++i) {
                    // The last argument is drawn from 25 to 69, with a new Random for every spray.
                    EntitySpray s = new EntitySprayFire(world, spell, posVec, look, 25 + new Random().nextInt(45));
                    s.jitterMotion(jitter);

                    world.d(s);
                }
            }

            if (watere > 0) {
                for (int i = 0; i < amount * 2.5; ++i) {
                    EntitySpray s = new EntitySprayWater(world, spell, posVec, look, 25 + new Random().nextInt(45));
                    s.jitterMotion(jitter);

                    world.d(s);
                }
            }

            if (colde > 0) {
                for (int i = 0; i < amount * 2.0; ++i) {
                    EntitySpray s = new EntitySprayCold(world, spell, posVec, look, 25 + new Random().nextInt(45));
                    s.jitterMotion(jitter);

                    world.d(s);
                }
            }

            if (steame > 0) {
                for (int i = 0; i < amount * 1.5; ++i) {
                    EntitySpray s = new EntitySpraySteam(world, spell, posVec, look, 25 + new Random().nextInt(45));
                    s.jitterMotion(jitter);

                    world.d(s);
                }
            }
        }
    }

    @Override
    public void onSpellStart(Spell spell) {

    }

    @Override
    public void onSpellEnd(Spell spell) {

    }
}
