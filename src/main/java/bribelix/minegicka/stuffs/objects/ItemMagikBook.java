package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abv;
import unnamed.ue;
import unnamed.wm;
import unnamed.yb;
import unnamed.yd;
import unnamed.yp;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.stuffs.ui.GuiMagikBook;

public class ItemMagikBook extends wm {

    public ItemMagikBook(int id) {
        super(id);
        d(1);
    }
    
    @Override
    public yb b(String name){
        d(name);
        return super.b(name);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean e(yd par1ItemStack){
        return true;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void a(yd itemstack, ue entityplayer, List list, boolean flag){
        super.a(itemstack, entityplayer, list, flag);
        // PlayerData mana is a fraction scaled by Manager.maxManaInt and truncated, e.g. 0.255
        // with a maximum of 200 shows 51/200.
        list.add("Your mana: \u00A7b"+((int)(PlayerData.getMana(entityplayer)*Manager.maxManaInt))+"/"+Manager.maxManaInt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public yp f(yd stack){
        return yp.c;
    }

    @Override
    public yd a(yd par1ItemStack, abv par2World, ue par3EntityPlayer){
        if(par2World.I){
            openMagikGui(par3EntityPlayer);
        }
        // The GUI is opened before deferring, so the stack returned is whatever the superclass
        // returns.
        return super.a(par1ItemStack, par2World, par3EntityPlayer);
    }

    @Override
    public boolean a(yd par1ItemStack, ue par2EntityPlayer, abv par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10){
        if(par3World.I){
            openMagikGui(par2EntityPlayer);
        }
        // Reports the block use as handled in every case, whether or not the GUI was opened.
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void openMagikGui(ue entity){
        if(StaticFunc.isClientThreading()){
            // The null check on mc.n prevents a second GuiMagikBook from being set while one is
            // already there.
            if(Manager.instance().mc.n == null)
                Manager.instance().mc.a(new GuiMagikBook());
        }
    }

}
