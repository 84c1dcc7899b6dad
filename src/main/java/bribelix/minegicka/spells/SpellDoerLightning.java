/*
 * Runs lightning spells: every onSpellCasting call charges mana and ends the spell when payment
 * fails, and onSpellStart, skipped when StaticFunc.isClientThreading() is true, creates one
 * EntityLightning and stores it in spell.oneSpawn, which onSpellEnd later passes to its q.e.
 */
package bribelix.minegicka.spells;

import unnamed.abv;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.stuffs.spellentities.EntityLightning;

/**
 * Spell doer for lightning spells
 * 
 */
public class SpellDoerLightning extends SpellDoer {

    /** Casts and consumes mana */
    @Override
    public void onSpellCasting(Spell spell) {
        if (!spell.manaFree) {
            double manaCost = 0.001 * Math.pow(spell.spellElements.size(), 0.5) * spell.mcr;
            // Four elements with mcr 1 cost 0.001 × 2 = 0.002 per call for Force and 0.007 for
            // Area.
            if (spell.castType == Spell.CastType.Area) manaCost *= 3.5;
            if (!consumeMana(spell, manaCost, false)) {
                spell.ended = true;
            }
        }
    }

    @Override
    public void onSpellStart(Spell spell) {
        if (StaticFunc.isClientThreading()) {
            return;
        }
        abv world = getWorld(spell);
        EntityLightning lght = new EntityLightning(world);
        lght.setSpell(spell);
        world.d(lght);
        spell.oneSpawn = lght;
    }

    /** Removes entity */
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
