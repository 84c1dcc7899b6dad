/*
 * Wearable hat item accepted only for armor type 0, drawn with a ModelHat and a texture under
 * hatTextureFolder. The constructor appends ".png" when it is missing, so "novice" and
 * "novice.png" both become "novice.png", and getArmorTexture joins the folder and that file name.
 * Naming the item through b also passes the name to d before the parent call.
 */
package bribelix.minegicka.stuffs.objects.hats;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.bbg;
import unnamed.nm;
import unnamed.oe;
import unnamed.yb;
import unnamed.yd;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.spells.Spell;

public class ItemHat extends yb {
	public static String	hatTextureFolder	= StaticFields.TEXTUREFOLDER + "hatTextures" + "/";
	public ModelHat	hatModel;

	public String			hatTexture;


	public ItemHat(int itemID, String texture)
	{
		super(itemID);
		hatTexture = texture;
		if(!hatTexture.endsWith(".png"))
			hatTexture = hatTexture + ".png";
		hatModel = new ModelHat();
	}

	public void applyToSpell(Spell s) {

	}

	public boolean isValidArmor(yd stack, int armorType, nm entity)
	{
		return armorType == 0;
	}

	public String getArmorTexture(yd stack, nm entity, int slot, int layer)
	{
		return hatTextureFolder + hatTexture;
	}

	@SideOnly(Side.CLIENT)
	public bbg getArmorModel(oe entityLiving, yd itemStack, int armorSlot)
	{
		return new ModelHat();
	}

	@Override
	public yb b(String name)
	{
		d(name);
		return super.b(name);
	}
}
