/*
 * Defines ten fixed elements; each one registers itself by id in elementsList when its static
 * field is built. initAll fills the static relation maps and the HUD grid positions. initAll must
 * run before getIconPositionIndex, which returns null for any element without an entry.
 */
package bribelix.minegicka.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bribelix.minegicka.Position;

public class Element {
	/**
	 * Indexed by id; slots 10 to 15 stay null.
	 */
	public static Element[] elementsList = new Element[16];

	/** Elements **/
	public static Element Water = new Element(0, "Water");
	public static Element Life = new Element(1, "Life");
	public static Element Shield = new Element(2, "Shield");
	public static Element Cold = new Element(3, "Cold");
	public static Element Lightning = new Element(4, "Lightning");
	public static Element Arcane = new Element(5, "Arcane");
	public static Element Earth = new Element(6, "Earth");
	public static Element Fire = new Element(7, "Fire");
	public static Element Steam = new Element(8, "Steam");
	public static Element Ice = new Element(9, "Ice");

	public int id;
	public String name;

	/**
	 * Private, so the ten constants are the only instances; an id of 16 or more would throw when
	 * it is stored.
	 */
	private Element(int id, String name) {
		this.id = id;
		this.name = name;
		elementsList[id] = this;
	}

	@Override
	public String toString() {
		return this.name;
	}

	public Position getIconPositionIndex() {
		return hudElementPosition.get(this);
	}

	public static Map<Element, Position> hudElementPosition = new HashMap();
	public static Map<Element, List<Element>> breakdown = new HashMap();
	public static Map<Element, List<Element>> opposite = new HashMap();
	public static Map<Element, List<Element>> combine = new HashMap();

	/**
	 * Initialize all HashMaps.
	 */
	public static void initAll() {
		// Only ids 0 to 7 get slots, so Steam and Ice have none. i % 4 is the column and i / 4 the
		// row, e.g. Earth (6) goes to (2,1).
		for (int i = 0; i < 8; i++) {
			hudElementPosition
					.put(elementsList[i], new Position(i % 4, i / 4, 0));
		}

		// put replaces existing keys, so calling initAll again leaves the maps unchanged.
		breakdown.put(Fire, Arrays.asList(Ice, Water));
		breakdown.put(Cold, Arrays.asList(Steam, Water));

		opposite.put(Shield, Arrays.asList(Shield));
		opposite.put(Earth, Arrays.asList(Lightning));
		opposite.put(Arcane, Arrays.asList(Life));
		opposite.put(Life, Arrays.asList(Arcane));
		opposite.put(Lightning, Arrays.asList(Earth, Water));
		opposite.put(Water, Arrays.asList(Lightning));
		opposite.put(Fire, Arrays.asList(Cold));
		opposite.put(Cold, Arrays.asList(Fire));

		combine.put(Cold, Arrays.asList(Water, Ice));
		combine.put(Fire, Arrays.asList(Water, Steam));
		combine.put(Water, Arrays.asList(Cold, Ice, Fire, Steam));
	}
}
