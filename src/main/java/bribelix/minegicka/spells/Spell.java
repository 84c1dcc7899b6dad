/*
 * A spell is a list of elements plus a cast type. The elements decide its SpellType, and the pair
 * decides whether it keeps casting across ticks. Chained setters attach caster, staff and hat; the
 * staff sets power and mana rate, which the hat may then adjust. Each onUpdate tick counts up and
 * calls the SpellDoer for the type until the spell ends. writeToNBT and createSpellFromNBT carry a
 * spell between sides.
 */
package bribelix.minegicka.spells;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.abv;
import unnamed.bx;
import unnamed.nm;
import unnamed.oe;
import unnamed.yd;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.stuffs.objects.hats.ItemHat;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class Spell
{
	/**
	 * dimension and casterID are filled by setCaster or by createSpellFromNBT. getCaster and
	 * SpellDoer.getServerWorld rely on them.
	 */
	public int dimension;
	public int casterID;

	public static enum CastType
	{
		Force(0),
		Area(1),
		Self(2),
		Imbue(3);
		;
		public int id;

		private CastType(int typeID)
		{
			this.id = typeID;
		}

		/**
		 * Any unknown id falls back to Force and does not throw.
		 */
		public static CastType getCastType(int id)
		{
			for(int i = 0; i < CastType.values().length; i++)
			{
				if (CastType.values()[i].id == id)
					return CastType.values()[i];
			}
			return Force;
		}
	}

	public static enum SpellType
	{
		Spray,
		Lightning,
		Projectiles,
		Beams,
		Shield;
	}

	/**
	 * The list may hold duplicates, and each copy counts toward durations and equality.
	 */
	public List<Element> spellElements = new ArrayList<Element>();
	public SpellType spellType;
	public CastType castType;
	public boolean staffSet;
	public boolean hatSet;
	public yd castedFrom;
	public yd casterHat;
	public double power;
	public double mcr;
	public boolean continous;
	public int castTicked;
	public boolean ended;
	public boolean manaFree;
	public nm oneSpawn;

	public Spell(List<Element> _elements, CastType _castType)
	{
		// The passed list is copied, so later changes by the caller do not affect the spell.
		spellElements = new ArrayList<Element>();
		spellElements.addAll(_elements);
		// Removing a singleton null drops every null entry, not just the first.
		spellElements.removeAll(Collections.singleton(null));
		spellType = getSpellType(spellElements);
		castType = _castType;
		hatSet = false;
		staffSet = false;
		// power and mcr start at 1 and change only through setCastedFrom with a staff, or through
		// a hat.
		mcr = 1;
		power = 1;
		castTicked = 0;
		// continous is worked out once here. Calling setCastType later does not recompute it; only
		// setContinous changes it.
		continous = getIsContinousByType(castType, spellType);
		ended = false;
		manaFree = false;
	}

	public Spell setCastType(CastType type)
	{
		castType = type;
		return this;
	}

	public Spell setCastType(int id)
	{
		setCastType(CastType.getCastType(id));
		return this;
	}

	public Spell setCaster(nm e)
	{
		dimension = e.q.t.i;
		casterID = e.k;
		return this;
	}

	/**
	 * A null or non-staff stack is still stored, but staffSet stays false and power and mcr keep
	 * their values.
	 */
	public Spell setCastedFrom(yd stack)
	{
		castedFrom = stack;
		if(stack != null && stack.b() instanceof ItemStaff)
		{
			staffSet = true;
			power = ((ItemStaff)stack.b()).power;
			mcr = ((ItemStaff)stack.b()).manaConsumeRate;
		}
		return this;
	}

	public Spell setCasterHat(yd stack)
	{
		// The order matters because a hat adjusts values that a later setCastedFrom would
		// overwrite. A wrong order only prints a stack trace and carries on.
		if(!staffSet)
		{
			Exception ex = new Exception("Should setCastedFrom(..) before setCasterHat(..)");
			ex.printStackTrace();
		}
		if(stack != null && stack.b() instanceof ItemHat)
		{
			hatSet = true;
			casterHat = stack;
			((ItemHat)stack.b()).applyToSpell(this);
		}
		return this;
	}

	public Spell setContinous(boolean b)
	{
		continous = b;
		return this;
	}

	public Spell setManaFree(boolean b)
	{
		manaFree = b;
		return this;
	}

	/**
	 * Force is continuous except for Shield, and Area only for Spray and Lightning. Self and Imbue
	 * are never continuous; for example, Area with Projectiles gives false.
	 */
	public static boolean getIsContinousByType(CastType castType, SpellType spellType)
	{
		if (castType == CastType.Force)
		{
			return spellType!=SpellType.Shield;
		}
		if (castType == CastType.Area)
		{
			return spellType==SpellType.Spray||spellType==SpellType.Lightning;
		}
		return false;
	}

	/**
	 * Checks run in priority order, so the first matching group wins. For example, Ice with
	 * Lightning gives Projectiles. An empty list, or one that matches no group, gives null.
	 */
	public static SpellType getSpellType(List<Element> elements)
	{
		if(!elements.isEmpty())
		{
			if(elements.contains(Element.Shield))
			{
				return SpellType.Shield;
			}
			else if(elements.contains(Element.Earth) || elements.contains(Element.Ice))
			{
				return SpellType.Projectiles;
			}
			else if(elements.contains(Element.Arcane) || elements.contains(Element.Life))
			{
				return SpellType.Beams;
			}
			else if(elements.contains(Element.Lightning))
			{
				return SpellType.Lightning;
			}
			else if(elements.contains(Element.Fire) || elements.contains(Element.Water) || elements.contains(Element.Cold) || elements.contains(Element.Steam))
			{
				return SpellType.Spray;
			}
		}
		return null;
	}

	public ItemStaff getCastedStaff()
	{
		return castedFrom!=null&&castedFrom.b() instanceof ItemStaff?(ItemStaff)castedFrom.b():null;
	}

	public ItemHat getCasterHat()
	{
		return casterHat!=null&&casterHat.b() instanceof ItemHat?(ItemHat)casterHat.b():null;
	}

	public oe getCaster(abv world)
	{
		nm entity = world.a(casterID);
		return (oe) (entity instanceof oe?entity:null);
	}

	public nm getCastingEntity(abv world)
	{
		return world.a(casterID);
	}

	/**
	 * Each result is scaled by 0.8 and truncated. Force Spray with two Fire and one Water gives
	 * (160+150)*0.8 = 248. Force Lightning with two Lightning gives (50+120)*0.8 = 136. Area Spray
	 * gives 4, and any other pairing gives 0.
	 */
	public int getSpellMaxTime()
	{
		double timeRate = 0.8;
		if(castType == CastType.Force)
		{
			if(spellType == SpellType.Spray)
				return (int) ((160+50*getElementsCountSum(new Element[]{Element.Cold, Element.Fire, Element.Water, Element.Steam}))*timeRate);
			else if(spellType == SpellType.Lightning)
				return (int) ((50+60*getElementCount(Element.Lightning))*timeRate);
			else if(spellType == SpellType.Beams)
				return (int) ((110+130*getElementsCountSum(new Element[]{Element.Arcane, Element.Life}))*timeRate);
			else if(spellType == SpellType.Projectiles)
				return (int) (800*timeRate);
		}
		if(castType == CastType.Area)
		{
			if(spellType == SpellType.Spray)
				return (int) (5*timeRate);
			else if(spellType == SpellType.Lightning)
				return (int) ((50+60*getElementCount(Element.Lightning))*timeRate);
		}
		return 0;
	}

	public boolean getOneSpawn()
	{
		if(spellType == SpellType.Lightning || spellType == SpellType.Beams)
			return true;
		return false;
	}

	public void spellStart()
	{
		SpellDoer.getSpellDoer(this).onSpellStart(this);
	}

	public void spellEnd()
	{
		SpellDoer.getSpellDoer(this).onSpellEnd(this);
	}

	/**
	 * castTicked is raised before the doer runs, so the first casting tick sees 1. A
	 * non-continuous spell ends after one tick, and a continuous one ends once castTicked reaches
	 * getSpellMaxTime.
	 */
	public void onUpdate()
	{
		if(!ended)
		{
			castTicked++;
			SpellDoer.getSpellDoer(this).onSpellCasting(this);
			if (!continous|| castTicked>=getSpellMaxTime())
			{
				ended = true;
			}
		}
	}

	public int getElementsCountSum(Element...els)
	{
		int count = 0;
		for(int i = 0; i < els.length; i++)
		{
			count += getElementCount(els[i]);
		}
		return count;
	}

	public int getElementsCountSum(int...ids)
	{
		int count = 0;
		for(int i = 0; i < ids.length; i++)
		{
			count += getElementCount(ids[i]);
		}
		return count;
	}

	public int getElementCount(Element el)
	{
		return getElementCount(el.id);
	}

	/**
	 * Counts by id, so every entry that shares an id is counted.
	 */
	public int getElementCount(int id)
	{
		int count = 0;
		for(Element e : spellElements)
		{
			if(e.id == id)
				count++;
		}
		return count;
	}

	public void writeToNBT(bx tag)
	{
		tag.a("Dimension", this.dimension);
		tag.a("Cast Type", this.castType.id);
		bx staffTag = new bx();
		// A missing staff or hat is written as an empty compound, so both keys always exist for
		// the reader.
		if (castedFrom != null)
		{
			castedFrom.b(staffTag);
		}
		tag.a("Staff", staffTag);
		bx hatTag = new bx();
		if (casterHat != null)
		{
			casterHat.b(hatTag);
		}
		tag.a("Hat", hatTag);
		tag.a("Ele Count", spellElements.size());
		for(int i = 0; i < spellElements.size(); i++)
		{
			// A null element is written as -1, and createSpellFromNBT skips it.
			tag.a("Ele No."+i, (spellElements.get(i) != null ? spellElements.get(i).id : -1));
		}
		tag.a("Caster", this.casterID);
	}

	public static Spell createSpellFromNBT(bx tag)
	{
		// Staff and hat are attached in the order setCasterHat requires. dimension and casterID
		// are set afterwards, since the constructor does not take them.
		yd staff = yd.a(tag.l("Staff"));
		yd hat = yd.a(tag.l("Hat"));
		int spellSize = tag.e("Ele Count");
		List<Element> elements = new ArrayList<Element>();
		for(int i = 0; i < spellSize; i++)
		{
			int id = tag.e("Ele No."+i);
			if(id != -1)
			{
				// The id indexes elementsList directly, so an id outside its bounds throws.
				elements.add(Element.elementsList[id]);
			}
		}
		Spell spell = new Spell(elements, CastType.getCastType(tag.e("Cast Type"))).setCastedFrom(staff).setCasterHat(hat);
		spell.dimension = tag.e("Dimension");
		spell.casterID = tag.e("Caster");
		return spell;
	}

	@Override
	public String toString()
	{
		String result = "[";
		for(int i = 0; i < spellElements.size(); i++)
		{
			result += spellElements.get(i).toString();
			if(i < spellElements.size()-1)
				result += ",";
		}
		result += "]";
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two spells are equal when caster and cast type match and every listed element appears
		// the same number of times. Order does not matter: [Fire, Water] equals [Water, Fire].
		if(obj instanceof Spell)
		{
			Spell s = (Spell) obj;
			if(s.casterID == casterID && s.castType == castType)
			{
				for(int i = 0; i < Element.elementsList.length; i++)
				{
					Element el = Element.elementsList[i];
					if(el != null && s.getElementCount(el) != this.getElementCount(el))
						return false;
				}
				return true;
			}
		}
		return false;
	}
}
