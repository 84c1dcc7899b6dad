/*
 * Block rendering handler that draws nothing: inventory rendering is empty and world rendering
 * draws nothing, yet it still asks for 3D inventory rendering under render id 385 (3*128+1).
 */
package bribelix.minegicka.managings;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import unnamed.ace;
import unnamed.aqw;
import unnamed.bfo;

public class BlockRenderHandler implements ISimpleBlockRenderingHandler {

	@Override
	public void renderInventoryBlock(aqw block, int metadata, int modelID,
			bfo rndB) {}

	@Override
	public boolean renderWorldBlock(ace world, int x, int y, int z,
			aqw block, int modelId, bfo rndB) {
		// Returning false reports that nothing was drawn for this block in the world.
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory() {
		return true;
	}

	@Override
	public int getRenderId() {
		return 3*128+1;
	}

}
