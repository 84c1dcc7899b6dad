/*
 * Tile behind BlockDustGenerator that turns nearby magik dust into more of its block's dust. When
 * k.I is false, every tenth update recomputes currentSpeed from dust lying within range and dust
 * held in mn tiles in the range cube. Every second update adds that speed to generated. Once
 * generated reaches one dust's DMP value, it subtracts that value and puts one dust into the mn
 * tile above or spawns it there. The ticks, generated and currentSpeed fields are written to both
 * saved tags and description packets, which TileDustGeneratorRenderer reads to animate progress.
 */
package bribelix.minegicka.stuffs.objects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.aqw;
import unnamed.asm;
import unnamed.asu;
import unnamed.bx;
import unnamed.cl;
import unnamed.ex;
import unnamed.gd;
import unnamed.mn;
import unnamed.sr;
import unnamed.yd;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFunc;

public class TileDustGenerator extends asm{

    /**
     * Speed per dust item, per unit in the stack: basic 1, advanced 12, epic 144. Lookups
     * elsewhere key on the dust item, so entries exist only for these three items.
     */
    public static Map<ItemMagikDust, Double> dustSpeedValue = new HashMap<ItemMagikDust, Double>();
    static{
        dustSpeedValue.put((ItemMagikDust)ModBase.magikDust, 1D);
        dustSpeedValue.put((ItemMagikDust)ModBase.magikDustAdvanced, 12D);
        dustSpeedValue.put((ItemMagikDust)ModBase.magikDustEpic, 12D * 12D);
    }

    public BlockDustGenerator bl;

    /**
     * Counts updates; when k.I is true it is only incremented, otherwise it gates the 10-update
     * and 2-update steps.
     */
    public int ticks;
    public double prevGenerated;
    public double generated;
    public double currentSpeed = 0D;

    public TileDustGenerator setGenerator(BlockDustGenerator gen){
        this.bl = gen;
        return this;
    }

    @Override
    public void h(){
        // Keeping the previous total lets the renderer interpolate between prevGeneratedRatio and
        // generatedRatio by partialTick.
        prevGenerated = generated;
        if(bl == null)
            setGenerator((BlockDustGenerator) aqw.s[k.a(l, m, n)]);
        super.h();

        if(k.I){
            ticks++;
            return;
        }
        // Speed is recomputed every 10 updates, and k.j(l, m, n) is called only when the value
        // changes.
        if(ticks%10 == 0){
            double newSpeed = getGeneratingSpeed();
            if(newSpeed != currentSpeed)
                k.j(l, m, n);
            currentSpeed = newSpeed;
        }
        // currentSpeed is added five times per recomputation and holds a tenth of the summed
        // speed, so 10 updates add half the sum. At 20 updates per second that matches the DMP/s
        // in tooltips, e.g. three basic dust give 0.3 per addition and 3 per second.
        if(ticks%2 == 0){
            generated += currentSpeed;
            if(currentSpeed != 0)
                k.j(l, m, n);
            if(bl != null && bl.dust != null){
                // At most one dust is produced per addition, even if generated holds several
                // dusts' worth. For example, a dust with manaRecover 0.01 costs 500, which takes
                // about 1667 additions at 0.3.
                if(generatedRatio() >= 1D){
                    this.reducePointFromGenerated();
                    yd dustStack = new yd(bl.dust);

                    asm tileAbove = k.r(l, m+1, n);
                    boolean added = false;
                    // The dust goes to the first slot that is empty, or whose stack matches on d
                    // and has b below e(). If no slot takes it, or the tile above is not an mn, it
                    // is spawned instead.
                    if(tileAbove instanceof mn){
                        for(int i=0; i<((mn)tileAbove).j_(); i++){
                            yd slotStack = ((mn)tileAbove).a(i);

                            if(slotStack == null){
                                slotStack = dustStack;
                                ((mn)tileAbove).a(i, slotStack);
                                added = true;
                                break;
                            }else if(slotStack != null && slotStack.d == dustStack.d && slotStack.b < slotStack.e()){
                                slotStack.b++;
                                ((mn)tileAbove).a(i, slotStack);
                                added = true;
                                break;
                            }
                        }
                        if(!added){
                            // Spawns centred on the block, slightly above its top face.
                            StaticFunc.spawnItemAt(k, l+0.5D, m+1.2D, n+0.5D, dustStack);
                        }
                    }else{
                        StaticFunc.spawnItemAt(k, l+0.5D, m+1.2D, n+0.5D, dustStack);
                    }
                }
            }
        }

        ticks++;
    }

    public double speedRate(){
        // currentSpeed is the clamped total over ten, so multiplying by ten gives a fraction of
        // maxSpeed that is at most 1, e.g. total 60 with maxSpeed 120 gives 0.5.
        return currentSpeed*10D/bl.maxSpeed;
    }

    public double prevGeneratedRatio(){
        // Fraction of the next dust accumulated before this update, using the same
        // manaRecover*50000 cost as reducePointFromGenerated.
        return this.prevGenerated/(bl.dust.manaRecover*10000D*5D);
    }

    public double generatedRatio(){
        return this.generated/(bl.dust.manaRecover*10000D*5D);
    }

    public void reducePointFromGenerated(){
        this.generated -= bl.dust.manaRecover*10000D*5D;
    }

    public double getGeneratingSpeed(){
        double total = 0D;
        double range = bl.range;
        // Collects sr entities in the unit box at the tile, expanded by range on every axis.
        List<sr> dust = k.a(sr.class, asu.a(l, m, n, l + 1, m + 1, n + 1).b(range, range, range));
        if(!dust.isEmpty()){
            for(int i=0; i<dust.size(); i++){
                yd item = dust.get(i).d();
                if(item == null || item.b() == null)
                    continue;
                if(item.b() instanceof ItemMagikDust){
                    ItemMagikDust magikDust = (ItemMagikDust) item.b();
                    // A dust counts at most at the generator's own dust speed, times the stack's
                    // b. For example, five epic dust near a basic-dust generator add 1*5 = 5.
                    double dustSpeed = Math.min(dustSpeedValue.get(magikDust), dustSpeedValue.get(bl.dust));
                    total += dustSpeed*item.b;
                }
            }
        }
        // Scans every tile in the range cube, e.g. 125 positions for range 2. For range 1 or more
        // this includes the tile above, so dust delivered there also raises the speed.
        for(int x=(int)(l-range); x <= l + range; x++){
            for(int y=(int)(m-range); y <= m + range; y++){
                for(int z=(int)(n-range); z <= n + range; z++){
                    asm check = k.r(x, y, z);
                    if(check instanceof mn){
                        mn inventory = (mn) check;
                        for(int i=0; i<inventory.j_(); i++){
                            yd item = inventory.a(i);
                            if(item != null && item.b() instanceof ItemMagikDust){
                                ItemMagikDust magikDust = (ItemMagikDust) item.b();
                                double dustSpeed = Math.min(dustSpeedValue.get(magikDust), dustSpeedValue.get(bl.dust));
                                total += dustSpeed*item.b;
                            }
                        }
                    }
                }
            }
        }

        // Clamping before the division keeps speedRate within 0 to 1, e.g. a sum of 300 with
        // maxSpeed 120 becomes 12.
        total = Math.min(total, bl.maxSpeed);
        total /= 10D;

        return total;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public double n(){
        return 65536D;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public asu getRenderBoundingBox(){
        // The box reaches height 256 so the beam the renderer draws up to 256 stays inside it.
        return asu.a(l, m, n, l+1, 256D, n+1);
    }

    @Override
    public ex m(){
        // Sends ticks, generated and currentSpeed, which onDataPacket reads back through
        // customReadFromNBT.
        bx tagCompound = new bx();
        customWriteToNBT(tagCompound);
        return new gd(this.l, this.m, this.n, 0, tagCompound);
    }

    @Override
    public void onDataPacket(cl net, gd pkt){
        super.onDataPacket(net, pkt);
        customReadFromNBT(pkt.e);
    }

    @Override
    public void b(bx tag){
        super.b(tag);
        customWriteToNBT(tag);
    }

    public void customWriteToNBT(bx tag){
        // Keys must match those in customReadFromNBT; bl is not stored and is looked up again on
        // the next update.
        tag.a("Ticked", ticks);
        tag.a("Generated", generated);
        tag.a("Current Speed", currentSpeed);
    }

    @Override
    public void a(bx tag){
        super.a(tag);
        customReadFromNBT(tag);
    }

    public void customReadFromNBT(bx tag){
        this.ticks = tag.e("Ticked");
        this.generated = tag.h("Generated");
        this.currentSpeed = tag.h("Current Speed");
    }

}
