/*
 * Lists magicks ten to a page, unlocked ones first and locked ones after them. init rebuilds the
 * list from the player's unlocked and locked magicks and adds one null page per ten entries, so
 * the base class's page count and clamping still work. renderSection calls the base renderer,
 * which draws nothing for a null page, and then lays out names in two columns of five. Element
 * icons are drawn only under unlocked entries. lastUnlockedIndex splits the list: entries at or
 * below it are unlocked.
 */
package bribelix.minegicka.stuffs.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.awc;
import unnamed.bfn;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.ElementIcon;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.magicks.Magick;

public class BookSectionMagicks extends BookSection
{
    public BookSectionMagicks(String name) {
        super(name);
    }

    List<Magick> magicks = new ArrayList<Magick>();
    int lastUnlockedIndex;
    static int magicksPerPage = 10;

    @Override
    public void init(GuiMagikBook gui)
    {
        super.init(gui);
        pages.clear();
        magicks.clear();
        magicks.addAll(PlayerData.getUnlockedMagicks(mc.h));
        // Nulls are removed before the index is taken, so lastUnlockedIndex counts only real
        // entries: 3 unlocked gives 2, and none gives -1, which makes every entry draw as locked.
        magicks.removeAll(Collections.singleton(null));
        lastUnlockedIndex = magicks.size() - 1;
        magicks.addAll(PlayerData.getLockedMagicks(mc.h));
        magicks.removeAll(Collections.singleton(null));
        int size = magicks.size();
        // The page count is the size divided by ten, rounded up: 23 magicks gives i = 0, 10, 20
        // and so 3 pages, and 0 magicks gives no pages.
        for(int i = 0; i < size; i += magicksPerPage)
            pages.add(null);
    }

    @Override
    public void renderSection(int page, GuiMagikBook bookGui)
    {
        super.renderSection(page, bookGui);
        // The page is capped at floor(size/10); with 23 magicks the highest page is 2, covering
        // indices 20 to 29, of which only 20 to 22 are drawn.
        page = (int) Math.min(page, Math.floor((double)magicks.size()/magicksPerPage));
        awc sclr = new awc(mc.u, mc.d, mc.e);
        int width = sclr.a();
        int height = sclr.b();
        for(int i = 0; i < magicksPerPage; ++i)
        {
            int magickIndex = page*magicksPerPage + i;
            if(magickIndex < magicks.size())
            {
                int startX = width/2 - bookGui.guiWidth/2 + 20;
                int startY = height/2 - bookGui.guiHeight/2 + 10;
                // Slots 0 to 4 fill the left column and slots 5 to 9 the right column, which
                // starts 15 pixels right of the screen centre. Rows are 36 pixels apart, so slot 7
                // goes in the right column at row 2, startY + 72.
                if(i >= magicksPerPage/2.)
                    startX = width/2 + 15;
                startY = startY + 36*(i%(magicksPerPage/2));
                Magick magick = magicks.get(magickIndex);
                // This holds only because unlocked magicks were added before locked ones in init.
                boolean unlocked = magickIndex <= lastUnlockedIndex;
                GL11.glPushMatrix();
                mc.l.a(magick.toString(), startX, startY, unlocked? 0xFFFFFF:0x888888, true);
                // The colour is reset to white after the name is drawn in white or grey.
                GL11.glColor3f(1, 1, 1);
                if(unlocked)
                {
                    List<Element> elements = magick.combination;
                    // The translation makes icon positions relative to the name: icon j sits at x
                    // = 22*j, y = 11, and is 22 wide. The pop below undoes it.
                    GL11.glTranslated(startX, startY, 0);
                    for(int j = 0; j < elements.size(); ++j)
                    {
                        Element element = elements.get(j);
                        ElementIcon ei = new ElementIcon();
                        ei.setElementAndTextureOnly(element);
                        ei.setSize(22);
                        ei.setPosition(22*j, 11);
                        ei.renderIcon(mc, bfn.a, false);
                    }
                }
                GL11.glPopMatrix();
            }
        }
    }
}
