/*
 * Checks the Spell class without casting. The element list decides the spell type. The cast type
 * and the elements decide the maximum duration and whether the spell lasts. A spell survives an
 * NBT round trip, and equality compares the caster, the cast type and the element counts. Only the
 * NBT test starts the game, because it needs a staff item from ModBase.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import unnamed.bx;
import unnamed.yd;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.spells.Spell.CastType;
import bribelix.minegicka.spells.Spell.SpellType;

public class SpellTest
{
	static Spell spell(CastType type, Element... elements)
	{
		return new Spell(Arrays.asList(elements), type);
	}

	static SpellType type(Element... elements)
	{
		return Spell.getSpellType(Arrays.asList(elements));
	}

	@Test
	public void theSpellTypeGoesByTheStrongestElement()
	{
		// Any Shield makes the spell a Shield spell. Without it, Ice or Earth gives Projectiles,
		// and Steam with Lightning and Life, or Arcane alone, gives Beams. Water with Lightning
		// gives Lightning, each single spray element gives Spray, and an empty list gives null.
		assertEquals(SpellType.Shield, type(Element.Fire, Element.Lightning, Element.Life, Element.Ice, Element.Shield));
		assertEquals(SpellType.Projectiles, type(Element.Fire, Element.Lightning, Element.Life, Element.Ice));
		assertEquals(SpellType.Projectiles, type(Element.Arcane, Element.Earth));
		assertEquals(SpellType.Beams, type(Element.Steam, Element.Lightning, Element.Life));
		assertEquals(SpellType.Beams, type(Element.Arcane));
		assertEquals(SpellType.Lightning, type(Element.Water, Element.Lightning));
		for (Element e : new Element[] { Element.Fire, Element.Water, Element.Cold, Element.Steam })
			assertEquals(SpellType.Spray, type(e));
		assertNull(type());
	}

	@Test
	public void theDurationGoesByCastTypeAndElementCount()
	{
		// These are fixed expected values for each mix, for example 640 for a lone Earth in Force.
		// Shield in Force, Arcane in Area, and any Self cast give 0.
		assertEquals(288, spell(CastType.Force, Element.Fire, Element.Water, Element.Cold, Element.Steam).getSpellMaxTime());
		assertEquals(136, spell(CastType.Force, Element.Lightning, Element.Lightning, Element.Steam).getSpellMaxTime());
		assertEquals(296, spell(CastType.Force, Element.Arcane, Element.Life, Element.Fire).getSpellMaxTime());
		assertEquals(640, spell(CastType.Force, Element.Earth).getSpellMaxTime());
		assertEquals(0, spell(CastType.Force, Element.Shield).getSpellMaxTime());
		assertEquals(4, spell(CastType.Area, Element.Fire, Element.Fire).getSpellMaxTime());
		assertEquals(88, spell(CastType.Area, Element.Lightning, Element.Fire).getSpellMaxTime());
		assertEquals(0, spell(CastType.Area, Element.Arcane).getSpellMaxTime());
		assertEquals(0, spell(CastType.Self, Element.Fire).getSpellMaxTime());
	}

	@Test
	public void onlyForceAndAreaSpellsOfFlowingTypesLast()
	{
		for (CastType cast : CastType.values())
			for (SpellType type : SpellType.values())
			{
				// The loop checks every pair of cast type and spell type. Force lasts for all but
				// Shield, Area lasts only for Spray and Lightning, and Self never lasts.
				boolean force = cast == CastType.Force && type != SpellType.Shield;
				boolean area = cast == CastType.Area && (type == SpellType.Spray || type == SpellType.Lightning);
				assertEquals(cast + " " + type, force || area, Spell.getIsContinousByType(cast, type));
			}
	}

	@Test
	public void aSpellComesBackFromNBTWithItsStaffAndCastType()
	{
		// The game is started so that ModBase.advancedStaff is set before a yd is built from it.
		Game.get();
		Spell spell = spell(CastType.Area, Element.Water, Element.Fire, Element.Arcane).setCastedFrom(new yd(ModBase.advancedStaff));
		spell.casterID = 42;
		spell.dimension = -1;
		bx tag = new bx();
		spell.writeToNBT(tag);
		Spell back = Spell.createSpellFromNBT(tag);
		// The spell read back equals the original and keeps the Area cast type, the elements and
		// the dimension -1. power 1.5 and mcr 0.8 come back as well, along with the advanced
		// staff.
		assertEquals(spell, back);
		assertEquals(CastType.Area, back.castType);
		assertEquals(spell.spellElements, back.spellElements);
		assertEquals(-1, back.dimension);
		assertEquals(ModBase.advancedStaff, back.getCastedStaff());
		assertEquals(1.5, back.power, 0);
		assertEquals(0.8, back.mcr, 0);
	}

	@Test
	public void spellsAreEqualByCasterCastTypeAndElementCounts()
	{
		Spell spell = spell(CastType.Force, Element.Fire, Element.Fire, Element.Water);
		// Order does not count but the element counts do, so Fire, Fire, Water differs from Fire,
		// Water and from Fire, Water, Water.
		assertEquals(spell, spell(CastType.Force, Element.Water, Element.Fire, Element.Fire));
		assertFalse(spell.equals(spell(CastType.Force, Element.Fire, Element.Water)));
		assertFalse(spell.equals(spell(CastType.Force, Element.Fire, Element.Water, Element.Water)));
		assertFalse(spell.equals(spell(CastType.Area, Element.Fire, Element.Fire, Element.Water)));
		Spell other = spell(CastType.Force, Element.Fire, Element.Fire, Element.Water);
		other.casterID = 1;
		// Two spells with the same elements but different casterID values are not equal, and a
		// String never equals a Spell.
		assertFalse(spell.equals(other));
		assertFalse(spell.equals("Fire"));
	}
}
