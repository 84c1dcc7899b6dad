/*
 * Passes its label to wv and returns a new yd of ModBase.basicStaff on each icon request.
 */
package bribelix.minegicka;

import unnamed.wv;
import unnamed.yd;

public class CreativeTabCustom extends wv
{
    public CreativeTabCustom(String pLabel)
    {
        super(pLabel);
    }

    public yd getIconItemStack()
    {
        return new yd(ModBase.basicStaff); 
    }
}
