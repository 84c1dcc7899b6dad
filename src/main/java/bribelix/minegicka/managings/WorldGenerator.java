/*
 * Chunk-population hook that, with probability StaticFields.altarGenerationChance, builds a
 * biome-themed altar at a random column inside the chunk. It scans down from world.R() to the
 * first block that is solid on its top face and builds on that block. The altar block is placed
 * first, so its TileMagikAltar can record, through setBlockAndSaveOldBlock, the earlier id and
 * metadata of every block the structure overwrites.
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.abv;
import unnamed.acp;
import unnamed.acw;
import unnamed.acy;
import unnamed.adb;
import unnamed.adc;
import unnamed.ade;
import unnamed.adh;
import unnamed.adi;
import unnamed.adn;
import unnamed.aqw;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.stuffs.objects.TileMagikAltar;

public class WorldGenerator implements IWorldGenerator {

	@Override
	public void generate(Random random, int chunkX, int chunkZ, abv world,
			adn chunkGenerator, adn chunkProvider) {
		// A fresh Random is used instead of the supplied one, so the position does not follow the
		// world seed.
		Random rnd = new Random();

		if (!StaticFunc.chanceOf(StaticFields.altarGenerationChance)) {
			return;
		}

		// For example, chunkX 3 gives x in 48..63, which keeps the altar inside this chunk.
		int x = chunkX * 16 + rnd.nextInt(16);
		int z = chunkZ * 16 + rnd.nextInt(16);

		// If no solid top face is found down to y 0, nothing is built.
		for (int y = world.R(); y >= 0; y--) {
			if (world.isBlockSolidOnSide(x, y - 1, z, ForgeDirection.UP)) {
				generateAltar(world, x, y - 1, z);
				break;
			}
		}
	}

	public void generateAltar(abv world, int x, int y, int z) {
		int blockID = aqw.V.cF;
		int lightID = aqw.av.cF;

		acp biome = world.a(x, z);

		// the altar's building and light blocks depend on the biome
		if (biome instanceof acy) {
			blockID = aqw.O.cF;
		}
		// Checks run in sequence, so if a biome matches more than one class, the last match sets
		// the blocks.
		if (biome instanceof acw) {
			blockID = aqw.y.cF;
			lightID = aqw.bk.cF;
		}
		if (biome instanceof adb) {
			blockID = aqw.O.cF;
		}
		if (biome instanceof adc) {
			blockID = aqw.bD.cF;
			lightID = aqw.bi.cF;
		}
		if (biome instanceof ade) {
			blockID = aqw.B.cF;
		}
		if (biome instanceof adh) {
			blockID = aqw.at.cF;
		}
		if (biome instanceof adi) {
			blockID = aqw.R.cF;
			lightID = aqw.bk.cF;
		}

		// The altar sits at y+3 and is placed before the loop, so its tile exists to log
		// replacements; no loop rule writes the centre at y+3.
		world.c(x, y + 3, z, ModBase.magikAltar.cF);

		TileMagikAltar altarTile = (TileMagikAltar) world.r(x,
				y + 3, z);

		// Layers of a 9x9x8 box: a full 9x9 floor at y, 7x7 slabs at y+1 and y+5, aqw.au under the
		// altar at y+2, corner pillars at offset 2 from y+2 to y+4, a 3x3 cap at y+6 and the light
		// at y+7.
		for (int x1 = x - 4; x1 <= x + 4; x1++) {
			for (int z1 = z - 4; z1 <= z + 4; z1++) {
				for (int y1 = y; y1 <= y + 7; y1++) {
					if (y1 == y) {
						setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
								blockID);
					}
					if (y1 == y + 1) {
						if (Math.abs(x1 - x) <= 3 && Math.abs(z1 - z) <= 3) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									blockID);
						}
					}
					if (y1 == y + 2) {
						if (x1 == x && z1 == z) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									aqw.au.cF);
						}
					}
					if (y1 >= y + 2 && y1 <= y + 4) {
						if (Math.abs(x1 - x) == 2 && Math.abs(z1 - z) == 2) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									blockID);
						}
					}
					if (y1 == y + 5) {
						if (Math.abs(x1 - x) <= 3 && Math.abs(z1 - z) <= 3) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									blockID);
						}
					}
					if (y1 == y + 6) {
						if (Math.abs(x1 - x) <= 1 && Math.abs(z1 - z) <= 1) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									blockID);
						}
					}
					if (y1 == y + 7) {
						if (x1 == x && z1 == z) {
							setBlockAndSaveOldBlock(world, altarTile, x1, y1, z1,
									lightID);
						}
					}
				}
			}
		}
	}

	public void setBlockAndSaveOldBlock(abv world, TileMagikAltar altarTile,
			int x, int y, int z, int id) {
		// Old id and metadata are read before the write, and the new id is logged with metadata 0.
		altarTile.setReplaced(x, y, z, world.a(x, y, z),
				world.h(x, y, z), id, 0);
		world.c(x, y, z, id);
	}
}
