/*
 * Places a fan or ring of spell entities around the caster when a shield spell starts; casting and
 * end do nothing. When StaticFunc.isClientThreading() is false and a one-off mana charge succeeds,
 * the element counts pick one kind for every slot: Earth or Ice give walls levelled to nearby
 * ground, else Arcane or Life give mines, else Fire, Water, Cold, Steam or Lightning give storm
 * sprays, else Shield gives shields with rotationY taken from the slot's vector. Each slot's
 * vector comes from look, which gets b(−π/4) first and then b(diffRadian) after every slot. A
 * Force cast fills 4 slots with steps of π/6; an Area cast fills 12 slots with the same step,
 * starting from the same offset.
 */
package bribelix.minegicka.spells;

import net.minecraftforge.common.ForgeDirection;

import unnamed.abv;
import unnamed.asz;
import unnamed.nm;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.spellentities.EntityMine;
import bribelix.minegicka.stuffs.spellentities.EntityShield;
import bribelix.minegicka.stuffs.spellentities.EntityStormSpray;
import bribelix.minegicka.stuffs.spellentities.EntityWall;

/**
 * Spell doer for shield spells
 * 
 */
public class SpellDoerShield extends SpellDoer {

    /** Nothing happens */
    @Override
    public void onSpellCasting(Spell spell) {

    }

    /** Spawns walls, mines, storms or shields around the caster */
    @Override
    public void onSpellStart(Spell spell) {
        if (StaticFunc.isClientThreading()) {
            return;
        }
        abv world = getWorld(spell);
        nm caster = spell.getCastingEntity(world);

        // Cost
        if (!spell.manaFree) {
            double manaCost = 0.1 * Math.pow(spell.spellElements.size(), 0.5) * spell.mcr;
            // A failed payment marks the spell ended and spawns nothing.
            if (!consumeMana(spell, manaCost, true)) {
                spell.ended = true;
                return;
            }
        }

        int fire = spell.getElementCount(Element.Fire);
        int water = spell.getElementCount(Element.Water);
        int cold = spell.getElementCount(Element.Cold);
        int steam = spell.getElementCount(Element.Steam);
        int lightning = spell.getElementCount(Element.Lightning);
        int arcane = spell.getElementCount(Element.Arcane);
        int life = spell.getElementCount(Element.Life);
        int earth = spell.getElementCount(Element.Earth);
        int ice = spell.getElementCount(Element.Ice);
        int shield = spell.getElementCount(Element.Shield);

        asz look = caster.Z() != null ? caster.Z() : asz.a(1.0, 0.0, 0.0);
        int amount = 4;
        double diffRadian = Math.PI / 6;

        // Receives −π/6 × 3/2 = −π/4 before amount and diffRadian can change, so Area casts start
        // from this offset as well.
        look.b((float) (-diffRadian * (amount - 1) / 2));

        // AoE: Spawn around
        if (spell.castType == Spell.CastType.Area) {
            amount = 12;
            // With 12 slots this gives π/6, the same step as Force, and the 12 steps total 2π.
            diffRadian = 2 * Math.PI / amount;
        }

        for (int i = 0; i < amount; ++i) {

            // Only the x and z parts of look are kept, then a() is applied; every entity is placed
            // 4 units out along this vector.
            asz vec = asz.a(look.c, 0, look.e).a();

            // The branches are checked in order, so a spell holding both Earth and Fire builds
            // only walls.
            if (earth + ice > 0) {
                // Wall
                double posX = caster.u + vec.c * 4;
                double posZ = caster.w + vec.e * 4;
                double posY = Math.floor(caster.v);

                // level wall
                int x = (int) Math.floor(posX);
                int z = (int) Math.floor(posZ);
                int y = (int) posY;
                // When the chosen block has no solid top beneath it, or fails both the c() and
                // g().j() tests, offsets from 2 above down to 2 below are tried; the first that
                // passes shifts posY, and if none passes posY stays.
                if (!world.isBlockSolidOnSide(x, y - 1, z, ForgeDirection.UP)
                        || !(world.c(x, y, z)) && !(world.g(x, y, z).j())) {
                    for (int b = 2; b >= -2; --b) {
                        if (world.isBlockSolidOnSide(x, y + b - 1, z, ForgeDirection.UP)
                                && (world.c(x, y + b, z) || world.g(x, y + b, z).j())) {
                            // Example: ground one lower than the caster fails at b = 2, 1 and 0
                            // and passes at b = −1, so posY drops by one.
                            posY += b;
                            break;
                        }
                    }
                }

                EntityWall wall = new EntityWall(world);
                wall.b(posX, posY, posZ);
                wall.setSpell(spell);
                wall.fixPosition();

                world.d(wall);
            } else if (arcane + life > 0) {
                // Mines
                EntityMine mine = new EntityMine(world);
                mine.setSpell(spell);
                mine.b(caster.u + vec.c * 4, caster.v, caster.w + vec.e * 4);
                world.d(mine);
            } else if (fire + water + cold + steam + lightning > 0) {
                // Storm wall
                EntityStormSpray storm = new EntityStormSpray(world);

                double height = 8.0;
                // Lightning lowers the storm from 8 to 4 above v.
                if (lightning > 0) {
                    height = 4.0;
                }

                storm.setSpell(spell);
                storm.b(caster.u + vec.c * 4, caster.v + height, caster.w + vec.e * 4);
                world.d(storm);
            } else if (shield > 0) {
                // Shield
                double angle = StaticFunc.angleBetweenVectors(vec, asz.a(1.0, 0, 0)) / Math.PI * 180.0;
                if (vec.e < 0) {
                    angle += 90 * (vec.c < 0 ? -1 : 1);
                } else {
                    angle = 90 - angle;
                }

                EntityShield sh = new EntityShield(world);
                // life is multiplied by spell.power, so power 0.5 halves it.
                sh.life *= spell.power;
                sh.rotationY = angle;
                sh.b(caster.u + vec.c * 4, caster.v, caster.w + vec.e * 4);
                sh.fixPosition();

                world.d(sh);
            }

            // Runs after every slot, even when no element branch matched.
            look.b((float) diffRadian);
        }
    }

    /** Nothing happens */
    @Override
    public void onSpellEnd(Spell spell) {

    }
}
