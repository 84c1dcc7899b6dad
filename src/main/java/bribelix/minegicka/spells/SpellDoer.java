/*
 * Base for the per-type spell behaviour. Each SpellType maps to one shared static doer, and
 * getSpellDoer returns it to drive the start, per-tick casting and end hooks of a Spell. Static
 * helpers find the spell's world for the current thread, and consumeMana charges player casters
 * through PlayerData.
 */
package bribelix.minegicka.spells;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abv;
import unnamed.oe;
import unnamed.ue;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;

public abstract class SpellDoer
{
	public static SpellDoerBeam beamer = new SpellDoerBeam();
	public static SpellDoerLightning lightninger = new SpellDoerLightning();
	public static SpellDoerProjectile projectiler = new SpellDoerProjectile();
	public static SpellDoerShield shielder = new SpellDoerShield();
	public static SpellDoerSpray sprayer = new SpellDoerSpray();

	public abstract void onSpellStart(Spell spell);
	public abstract void onSpellCasting(Spell spell);
	public abstract void onSpellEnd(Spell spell);

	/**
	 * A type with no case falls through to null.
	 */
	public static SpellDoer getSpellDoer(Spell spell)
	{
		switch (spell.spellType)
		{
		case Beams:
			return beamer;
		case Lightning:
			return lightninger;
		case Projectiles:
			return projectiler;
		case Shield:
			return shielder;
		case Spray:
			return sprayer;
		default:
			break;
		}
		return null;
	}

	public static abv getWorld(Spell spell)
	{
		// getClientWorld is reached only when the current thread is on the client; otherwise the
		// world is looked up by the spell's dimension on the server.
		return StaticFunc.isClientThreading()?getClientWorld(spell):getServerWorld(spell);
	}

	public boolean consumeMana(Spell spell, double cost, boolean sendChat)
	{
		abv world = getWorld(spell);
		oe caster = spell.getCaster(world);
		// Casters that are not ue instances, including a null result from getCaster, pay nothing,
		// and the method returns true for them.
		if(caster instanceof ue)
		{
			boolean canConsume = PlayerData.consumeMana((ue)caster, cost);
			if(!canConsume && sendChat)
				((ue)caster).a("§cNot sufficient mana, you need "+(int)(cost*Manager.maxManaInt)+" mana.");
			return canConsume;
		}
		return true;
	}

	/**
	 * SideOnly means the method exists only in client builds, so server-side code must reach it
	 * only through getWorld's client branch.
	 */
	@SideOnly(Side.CLIENT)
	public static abv getClientWorld(Spell spell)
	{
		return Manager.instance().mc.f;
	}

	public static abv getServerWorld(Spell spell)
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance().a(spell.dimension);
	}
}
