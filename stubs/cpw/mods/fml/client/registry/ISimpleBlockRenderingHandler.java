// Stand-in for the host (FML for Minecraft 1.6.2): draws blocks of a render id.
package cpw.mods.fml.client.registry;

import unnamed.ace;
import unnamed.aqw;
import unnamed.bfo;

public interface ISimpleBlockRenderingHandler
{
	void renderInventoryBlock(aqw block, int metadata, int modelID, bfo renderer);

	boolean renderWorldBlock(ace world, int x, int y, int z, aqw block, int modelId, bfo renderer);

	boolean shouldRender3DInInventory();

	int getRenderId();
}
