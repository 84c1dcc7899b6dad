/*
 * Holds a block's position, id and meta as public fields, and writes them to or reads them from a
 * single five-int array stored under the key "Data".
 */
package bribelix.minegicka;

import unnamed.bx;

public class BlockData //convinience
{
    public int x,y,z;
    public int id;
    public int meta;

    public BlockData()
    {

    }

    public BlockData(int pX, int pY, int pZ, int pID) {
        x = pX;
        y = pY;
        z = pZ;
        id = pID;

    }

    public BlockData(int pX, int pY, int pZ, int pID,int pMeta) {
        this(pX,pY,pZ,pID);
        meta = pMeta;
    }


    /**
     * Element order must match the indices readFromNBT reads back; reordering only one side swaps
     * fields on load.
     */
    public void writeToNBT(bx pNBT) {
        pNBT.a("Data", new int[]{x,y,z,id,meta});
    }

    public void readFromNBT(bx pNBT) {
        int[] data = pNBT.k("Data"); // stored as x, y, z, id, meta
        x = data[0];
        y = data[1];
        z = data[2];
        id = data[3];
        meta = data[4];
    }

    public static BlockData createBlockDataFromNBT(bx pNBT) {
        BlockData result = new BlockData();
        result.readFromNBT(pNBT);
        return result;
    }
}
