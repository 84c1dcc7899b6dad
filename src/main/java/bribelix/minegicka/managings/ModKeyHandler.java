/*
 * Client key handler that registers eight element bindings and two cast bindings and forwards
 * presses to the Manager singleton. All bindings are gathered into one array, element keys first
 * and then the cast keys, and handed to the FML KeyHandler base together with a parallel array of
 * repeat flags. Presses are forwarded only at the end of a client tick, and releases are ignored.
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.atp;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.ElementKeyBinding;
import bribelix.minegicka.core.Manager;

public class ModKeyHandler extends KeyBindingRegistry.KeyHandler {
	public static ElementKeyBinding kWater = new ElementKeyBinding(
			"Spell Water", Keyboard.KEY_Y)
			.setElement(Element.Water);
	public static ElementKeyBinding kLife = new ElementKeyBinding(
			"Spell Life", Keyboard.KEY_U)
			.setElement(Element.Life);
	public static ElementKeyBinding kShield = new ElementKeyBinding(
			"Spell Shield", Keyboard.KEY_I)
			.setElement(Element.Shield);
	public static ElementKeyBinding kCold = new ElementKeyBinding(
			"Spell Cold", Keyboard.KEY_O)
			.setElement(Element.Cold);
	public static ElementKeyBinding kLightning = new ElementKeyBinding(
			"Spell Lighting", Keyboard.KEY_H)
			.setElement(Element.Lightning);
	public static ElementKeyBinding kArcane = new ElementKeyBinding(
			"Spell Arcane", Keyboard.KEY_J)
			.setElement(Element.Arcane);
	public static ElementKeyBinding kEarth = new ElementKeyBinding(
			"Spell Earth", Keyboard.KEY_K)
			.setElement(Element.Earth);
	public static ElementKeyBinding kFire = new ElementKeyBinding(
			"Spell Fire", Keyboard.KEY_L)
			.setElement(Element.Fire);

	public static atp kArea = new atp("Cast Area",
			Keyboard.KEY_R);
	public static atp kMagick = new atp("Cast Magick",
			Keyboard.KEY_F);

	/**
	 * The order here fixes each binding's index in allKeys and therefore which repeat flag it
	 * receives.
	 */
	public static ElementKeyBinding[] elementKeys = { kWater, kLife, kShield, kCold,
			kLightning, kArcane, kEarth, kFire };
	public static atp[] funcKeys = { kArea, kMagick };

	/**
	 * Must stay below elementKeys and funcKeys: static fields initialise in textual order, so
	 * placing it earlier would pass null arrays to Arrays.asList.
	 */
	public static atp[] allKeys = allKeyBindings();

	public ModKeyHandler() {
		// One repeat flag per binding in allKeys order (10 entries); only index 8, kArea, is true,
		// so holding the area key keeps firing.
		super(allKeys, new boolean[] { false, false, false, false, false,
				false, false, false, true, false });
	}

	public static atp[] allKeyBindings() {
		List<atp> l = new ArrayList<atp>();

		l.addAll(Arrays.asList(elementKeys));
		l.addAll(Arrays.asList(funcKeys));

		return l.toArray(new atp[0]);
	}

	@Override
	public String getLabel() {
		return "Minegicka 2 Key Handler";
	}

	@Override
	public void keyDown(EnumSet<TickType> types, atp kb, boolean tickEnd,
			boolean isRepeat) {
		// KeyHandler calls keyDown at both tick start and tick end; forwarding only when tickEnd
		// is true gives one call per tick.
		if(tickEnd){
			Manager.instance().keyPressed(kb);
		}
	}

	@Override
	public void keyUp(EnumSet<TickType> types, atp kb, boolean tickEnd) {
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.CLIENT);
	}

}
