package bribelix.minegicka.magicks;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.oe;
import unnamed.ue;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

/**
 * Each instance registers itself on construction, by id in magicksList and by element sequence in
 * combinationsMap.
 */
public abstract class Magick {
	
	/**
	 * Keyed by the element list, so order matters. A later magick with an equal list replaces the
	 * earlier one here.
	 */
	public static HashMap<List<Element>,Magick> combinationsMap = new HashMap();
	
	/**
	 * ids must be 0 to 4095, or the constructor throws ArrayIndexOutOfBoundsException. A repeated
	 * id replaces the earlier entry.
	 */
	public static Magick[] magicksList = new Magick[4096];
	
	public int id;
	public String name;
	public List<Element> combination = new ArrayList();
	
	public Random rnd = new Random();
	
	public Magick(int id,String name,Element... es){
		this.id=id;
		this.name=name;
		// This list is the key in combinationsMap. Changing it after construction would break
		// lookups by hash.
		combination = new ArrayList();
		combination.addAll(Arrays.asList(es));
		magicksList[id] = this;
		combinationsMap.put(combination, this);
	}
	
	/**
	 * Determine if this magick is the same magick matched by the list of elements
	 * @param l the given list of elements
	 * @return true if this magick matches with the given list of elements
	 */
	public boolean isThisMagick(List<Element> l){
		return StaticFunc.listEqual(l, combination);
	}
	
	/**
	 * Function that actually can cast this spell
	 * @param caster the caster of this magick
	 * @param staff the staff by which the magick is cast
	 * @param side the side of the magick happens on;For example, FXs are on Client side only
	 */
	public abstract void castMagick(oe caster, ItemStaff staff, Side side);
	
	/**
	 * Called to consume player's mana among magicks with default mana amount
	 * @param entity the caster of this magick
	 * @param amount
	 * @return return true if caster has sufficient mana to cast this magick and consume mana
	 */
	public boolean consumeMana(oe entity,double amount){
		return consumeMana(entity,amount,true);
	}
	
	/**
	 * A caster that is not a ue always succeeds and pays nothing. The message scales the amount by
	 * 10000, so 0.35 shows as 3500.
	 */
	public boolean consumeMana(oe entity,double amount, boolean notify){
		if (entity instanceof ue){
			boolean consumed = PlayerData.consumeMana((ue) entity, amount);
			if (!consumed && notify){((ue)entity).a("§cNot sufficient mana, you need "+amount*Manager.maxManaInt+" mana.");}
			return consumed;
		}else{
			return true;
		}
	}
	
	/**
	 * Calling this loads the class, which runs the static fields below and so registers every
	 * magick.
	 */
	public static void initAll(){
		
	}
	
	@Override public String toString(){return name;}
	
	/**
	 * The ids given here are the numbers that unlock strings store as "m<id>".
	 */
	public static Magick haste = new MagickHaste(0,"Haste",Element.Lightning,Element.Arcane,Element.Fire);
	public static Magick confuse = new MagickConfuse(1,"Confuse",Element.Arcane,Element.Shield,Element.Lightning);
	public static Magick rain = new MagickRain(2,"Rain",Element.Water,Element.Steam);
	public static Magick nullify = new MagickNullify(3,"Nullify",Element.Arcane,Element.Shield);
	public static Magick thunderbolt = new MagickThunderBolt(4,"Thunderbolt",Element.Steam,Element.Lightning,Element.Arcane,Element.Lightning);
	public static Magick tractorPull = new MagickTractorPull(5,"Tractor Pull",Element.Earth,Element.Arcane);
	public static Magick uberThunder = new MagickUberThunder(6,"Uber Thunder",Element.Steam,Element.Steam,Element.Lightning,Element.Arcane,Element.Lightning);
	public static Magick teleport = new MagickTeleport(7,"Teleport",Element.Lightning,Element.Arcane,Element.Lightning);
	public static Magick invisibility = new MagickInvisibility(8,"Invisibility",Element.Arcane,Element.Shield,Element.Steam,Element.Arcane);
	public static Magick vortex = new MagickVortex(9,"Vortex",Element.Ice,Element.Arcane,Element.Ice,Element.Shield,Element.Ice);
	public static Magick growth = new MagickGrowth(10,"Growth",Element.Life,Element.Earth,Element.Water,Element.Earth,Element.Life);
	public static Magick arrowRampage = new MagickArrowRampage(11,"Arrow Rampage",Element.Arcane,Element.Shield,Element.Ice,Element.Earth);
	public static Magick transportal = new MagickTransportal(12,"Transportal",Element.Earth,Element.Arcane,Element.Arcane,Element.Earth,Element.Shield);
	public static Magick findingOrb = new MagickFindingOrb(13,"Finding Orb",Element.Arcane,Element.Steam,Element.Shield,Element.Steam,Element.Fire);
	public static Magick explosion = new MagickExplosion(14,"Explosion",Element.Fire,Element.Steam,Element.Fire,Element.Arcane);
	public static Magick massExplosion = new MagickMassExplosion(15,"Mass Explosion",Element.Fire,Element.Lightning,Element.Fire,Element.Arcane,Element.Fire);
	public static Magick shoot = new MagickShoot(16,"Shoot",Element.Life,Element.Steam,Element.Steam);
	public static Magick defuse = new MagickDefuse(17,"Defuse",Element.Water,Element.Shield,Element.Water);
	public static Magick deleaf = new MagickDeleaf(18,"Deleaf",Element.Fire,Element.Arcane);
	public static Magick balanceHealth = new MagickBalanceHealth(19,"Balance Health",Element.Life,Element.Life,Element.Shield,Element.Life,Element.Life);
}
