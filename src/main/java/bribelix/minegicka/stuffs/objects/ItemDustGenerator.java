/*
 * Item form of a BlockDustGenerator whose tooltip appends the block's generator details below the
 * superclass lines.
 */
package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.ue;
import unnamed.yd;
import unnamed.yp;
import unnamed.zg;

public class ItemDustGenerator extends zg{

    BlockDustGenerator generatorBlock;

    public ItemDustGenerator(BlockDustGenerator block){
        super(block.cF - 256);
        this.generatorBlock = block;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public yp f(yd stack){
        return yp.c;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(yd itemstack, ue entityplayer, List list, boolean flag){
        super.a(itemstack, entityplayer, list, flag);
        // Delegating to the block keeps the item tooltip identical to the one the block builds
        // from its dust, maxSpeed and range.
        this.generatorBlock.addInformation(itemstack, entityplayer, list, flag);
    }
}
