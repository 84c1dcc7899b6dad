/*
 * Consumable dust that restores a fixed fraction of mana, with a tooltip showing that amount, its
 * DMP value and its generator speed. Both use paths go through recoverMana, which acts only when
 * StaticFunc.isServerThreading() is true and the player's mana is below 1.
 */
package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abv;
import unnamed.ue;
import unnamed.yb;
import unnamed.yd;
import unnamed.yp;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;

public class ItemMagikDust extends yb {

    /**
     * Fraction of full mana this dust restores; it also fixes the dust's DMP value as
     * manaRecover*50000, the same amount TileDustGenerator must accumulate to produce one of this
     * dust.
     */
    double manaRecover;
    yp rarity;

    public ItemMagikDust(int par1, double mana) {
        super(par1);
        this.manaRecover = mana;
    }
    
    @SideOnly(Side.CLIENT)
    public void setRarity(yp r){
        this.rarity = r;
    }

    @Override
    public yb b(String name) {
        d(name);
        return super.b(name);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public yp f(yd stack){
        // Returns null until setRarity has been called on this item.
        return rarity;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void a(yd itemstack, ue entityplayer, List list, boolean flag){
        super.a(itemstack, entityplayer, list, flag);
        list.add("Recovers \u00A7b"+(int)(manaRecover*Manager.maxManaInt)+" \u00A77mana.");
        // The value is manaRecover*10000*5, e.g. manaRecover 0.01 shows 500 DMP.
        list.add("Value: \u00A7b"+((int)(manaRecover*10000*5))+" DMP");
        list.add("Generator speed: \u00A7b"+TileDustGenerator.dustSpeedValue.get(this).intValue()+" DMP/s");
    }

    @Override
    public yd a(yd par1ItemStack, abv par2World, ue par3EntityPlayer){
        return recoverMana(par1ItemStack, par3EntityPlayer);
    }


    public boolean a(yd par1ItemStack, ue par2EntityPlayer, abv par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10){
        recoverMana(par1ItemStack, par2EntityPlayer);
        return true;
    }

    public yd recoverMana(yd itemstack, ue player) {
        if (StaticFunc.isServerThreading()){
            double mana = PlayerData.getMana(player);
            // Mana is shifted only while it is below 1, so a player at or above 1 keeps the stack
            // unchanged.
            if (mana < 1D){
                PlayerData.shiftMana(player, manaRecover);
                // The post-decrement compares the count before decrementing. A stack of 1 drops to
                // 0 and the same stack is returned; null is returned only when the count was
                // already zero or less.
                if (itemstack.b-- <= 0)
                    return null;
            }
        }
        return itemstack;
    }
}
