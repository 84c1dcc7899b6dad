package bribelix.minegicka.stuffs.objects;

import java.util.Random;

import unnamed.abv;
import unnamed.ajz;
import unnamed.amt;
import unnamed.asm;
import unnamed.ue;

import bribelix.minegicka.ModBase;

public class BlockMagikAltar extends amt {
    public BlockMagikAltar(int id) {
        super(id, ajz.e);
        this.a(0F, 0F, 0F, 1F, 0.5F, 1F);
        this.c("minegicka:magikAltar");
        this.r();
        this.a(1F);
        this.a(ModBase.customTab);
    }

    @Override
    public int a(int meta, Random rand, int fortune){
        // Returns 0 for every meta, random source and fortune value.
        return 0;
    }

    @Override
    public boolean c(){
        return false;
    }

    @Override
    public boolean a(abv world, int x, int y, int z, ue player, int side, float hitX, float hitY, float hitZ){
        if (!world.I) {
            // The instanceof check means a missing or different tile is skipped, but the click is
            // still reported as handled.
            asm tile = world.r(x, y, z);
            if(tile instanceof TileMagikAltar){
                ((TileMagikAltar)tile).onPlayerRightClick(player);
            }
            return true;
        }else
            return super.a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public asm b(abv world){
        return new TileMagikAltar();
    }
}
