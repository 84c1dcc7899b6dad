package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abv;
import unnamed.bx;
import unnamed.ue;
import unnamed.wv;
import unnamed.yb;
import unnamed.yd;
import unnamed.yp;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;

public class ItemUnlockScroll extends yb {

    public ItemUnlockScroll(int id) {
        super(id);
        d(1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public yp f(yd stack){
        return yp.c;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(yd itemstack, ue entityplayer, List list, boolean flag){
        super.a(itemstack, entityplayer, list, flag);
        // Scrolls without a tag or with an undecodable key add no extra tooltip line.
        Object unlock = getUnlockObject(itemstack);
        if(unlock != null){
            list.add("You may obtain \u00A7f"+unlock.toString()+"\u00A7r");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(int par1, wv tabs, List itemStacks){
        // Builds one scroll per entry of PlayerData.getAllUnlockable(), tagged with that entry, so
        // the listing follows that list's order and size.
        List unlockables = PlayerData.getAllUnlockable();
        for(int i=0; i<unlockables.size(); i++){
            yd stack = new yd(this);
            addUnlockObject(stack, unlockables.get(i));
            itemStacks.add(stack);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean e(yd par1ItemStack){
        return true;
    }

    @Override
    public yd a(yd par1ItemStack, abv par2World, ue par3EntityPlayer){
        if(!par2World.I){
            Object unlock = getUnlockObject(par1ItemStack);
            if(unlock != null){
                List locked = PlayerData.getLocked(par3EntityPlayer);
                // The stack shrinks only when the target was still locked, so a scroll for
                // something already unlocked is kept.
                if(locked.contains(unlock)){
                    PlayerData.unlockThing(par3EntityPlayer, unlock);
                    par3EntityPlayer.a("You have unlocked "+unlock.toString()+".");
                    par1ItemStack.b--;
                }

                // This runs whether or not the unlock just happened. Each of the eight elements is
                // compared in turn, only the matching one is passed to the player, and any other
                // element passes nothing.
                if(unlock instanceof Element){
                    Element element = (Element) unlock;
                    if(element == Element.Arcane){
                        par3EntityPlayer.a(ModBase.unlArcane);
                    }
                    if(element == Element.Cold){
                        par3EntityPlayer.a(ModBase.unlCold);
                    }
                    if(element == Element.Earth){
                        par3EntityPlayer.a(ModBase.unlEarth);
                    }
                    if(element == Element.Fire){
                        par3EntityPlayer.a(ModBase.unlFire);
                    }
                    if(element == Element.Life){
                        par3EntityPlayer.a(ModBase.unlLife);
                    }
                    if(element == Element.Lightning){
                        par3EntityPlayer.a(ModBase.unlLightning);
                    }
                    if(element == Element.Shield){
                        par3EntityPlayer.a(ModBase.unlShield);
                    }
                    if(element == Element.Water){
                        par3EntityPlayer.a(ModBase.unlWater);
                    }
                }
            }
        }
        return par1ItemStack;
    }

    public static void addUnlockObject(yd itemstack, Object obj){
        // The tag is created on demand so a fresh stack can be written.
        if(itemstack.e == null)
            itemstack.e = new bx();
        String save = "";
        // Anything that is neither an Element nor a Magick is written with neither prefix, so
        // getUnlockObject returns null for it.
        if (obj instanceof Element)
            save = "e"+((Element)obj).id;
        if (obj instanceof Magick)
            save = "m"+((Magick)obj).id;
        itemstack.e.a("UnlockScrollUnlocking", save);
    }

    public static Object getUnlockObject(yd itemstack){
        // Returns null when the stack has no tag or the tag lacks the key.
        if(itemstack.e != null && itemstack.e.b("UnlockScrollUnlocking")){
            String key = itemstack.e.i("UnlockScrollUnlocking");
            Object unlock = null;
            // The prefix picks the list and the rest is the index, e.g. "e3" reads
            // Element.elementsList[3] and "m12" reads Magick.magicksList[12].
            if(key.startsWith("e")){
                unlock = Element.elementsList[Integer.parseInt(key.substring(1))];
            }
            if(key.startsWith("m")){
                unlock = Magick.magicksList[Integer.parseInt(key.substring(1))];
            }
            return unlock;
        }else
            return null;
    }

    @Override
    public yb b(String name) {
        d(name);
        return super.b(name);
    }

}
