/*
 * Defines a generator block that holds its settings (the dust item it produces, a cap on total
 * speed and a search range) and creates a TileDustGenerator as its tile. The tile reads dust,
 * maxSpeed and range from this block to compute its speed and produce dust. ItemDustGenerator
 * calls addInformation to fill its tooltip.
 */
package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abv;
import unnamed.ajz;
import unnamed.amt;
import unnamed.asm;
import unnamed.ue;
import unnamed.yd;

import bribelix.minegicka.ModBase;

public class BlockDustGenerator extends amt {

    /**
     * Cap on the summed dust speed; getGeneratingSpeed clamps its total to this value before
     * dividing by ten.
     */
    public double maxSpeed;
    /**
     * Half-width of the search cube around the generator, e.g. range 2 scans from two blocks below
     * to two blocks above on each axis.
     */
    public double range;
    public ItemMagikDust dust;

    public BlockDustGenerator(int id, ItemMagikDust dust, double maxSpeed, double range) {
        super(id, ajz.e);
        this.c("minegicka:dustGenerator");
        this.c(0.5F);
        this.a(1F);
        this.a(ModBase.customTab);
        this.dust = dust;
        this.maxSpeed = maxSpeed;
        this.range = range;
    }

    @SideOnly(Side.CLIENT)
    public void addInformation(yd itemstack, ue player, List list, boolean whatisthis){
        double value = TileDustGenerator.dustSpeedValue.get(dust);
        // Full side length of the searched cube, e.g. range 2 gives (int)(2*2+1) = 5, shown as
        // 5x5x5.
        int realRange = (int)(range * 2D + 1D);
        list.add("Will generate \u00A7e" + dust.l(new yd(dust)));
        list.add("Max speed \u00A7b"+(int)value+" DMP/s \u00A77per dust");
        list.add("Max total speed \u00A7b"+(int)maxSpeed+" DMP/s");
        list.add("Search range \u00A7e"+realRange+"x"+realRange+"x"+realRange+" \u00A77blocks");
    }

    @Override
    public boolean c(){
        return false;
    }

    @Override
    public asm b(abv world){
        return new TileDustGenerator();
    }
}
