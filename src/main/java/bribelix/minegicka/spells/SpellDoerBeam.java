/*
 * Runs beam spells. For Force casts, each onSpellCasting call charges mana and ends the spell when
 * payment fails, while onSpellStart creates an EntityBeam and keeps it in spell.oneSpawn for
 * onSpellEnd to pass to its q.e. For Area casts, onSpellStart charges one larger cost and creates
 * an EntityBeamArea at the casting entity, which is not stored. Start and end return at once when
 * StaticFunc.isClientThreading() is true.
 */
package bribelix.minegicka.spells;

import unnamed.abv;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.stuffs.spellentities.EntityBeam;
import bribelix.minegicka.stuffs.spellentities.EntityBeamArea;

/**
 * Spell doer for beam spells
 * 
 */
public class SpellDoerBeam extends SpellDoer {

    /** Casts and consumes mana */
    @Override
    public void onSpellCasting(Spell spell) {
        if (!spell.manaFree && spell.castType == Spell.CastType.Force) {
            // The cost per call grows with the square root of the element count: four elements
            // with mcr 1 cost 0.0009 × 2 = 0.0018.
            double manaCost = 0.0009 * Math.pow(spell.spellElements.size(), 0.5) * spell.mcr;
            if (!consumeMana(spell, manaCost, false)) {
                spell.ended = true;
            }
        }
    }

    /** Spawns the beam entity */
    @Override
    public void onSpellStart(Spell spell) {
        if (StaticFunc.isClientThreading()) {
            return;
        }
        abv world = getWorld(spell);
        if (spell.castType == Spell.CastType.Force) {
            EntityBeam beam = new EntityBeam(world);
            beam.setSpell(spell);
            world.d(beam);
            spell.oneSpawn = beam;
        }
        if (spell.castType == Spell.CastType.Area) {
            if (!spell.manaFree) {
                // Charged once per start: nine elements with mcr 1 cost 0.2 × 3 = 0.6.
                double manaCost = 0.2 * Math.pow(spell.spellElements.size(), 0.5) * spell.mcr;
                spell.ended = !consumeMana(spell, manaCost, true);
            }
            // A spell that had already ended, as a mine's has, runs again once the mana is paid.
            if (spell.ended) {
                return;
            }
            EntityBeamArea beam = new EntityBeamArea(world);
            beam.setSpell(spell);
            beam.setAtCaster(spell.getCastingEntity(world));
            world.d(beam);
        }
    }

    /** Removes the beam entity */
    @Override
    public void onSpellEnd(Spell spell) {
        if (StaticFunc.isClientThreading()) {
            return;
        }
        if (spell.oneSpawn != null) {
            spell.oneSpawn.q.e(spell.oneSpawn);
        }
    }
}
