/*
 * A book chapter made of page images, a button list and per-page button lists, with hooks for
 * clicks, closing and updates that subclasses override. Each instance adds itself to the static
 * sectionsList by name when constructed, so the static section fields at the bottom of the class
 * fill that map when the class loads. initSections must run before rendering: it reloads the pages
 * of the six fixed sections, then calls init on every registered section with the gui.
 * renderSection clamps the page index and draws that page's texture centred on the scaled screen.
 */
package bribelix.minegicka.stuffs.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.ats;
import unnamed.auq;
import unnamed.awc;
import unnamed.bfn;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.TextureData;
import bribelix.minegicka.core.Manager;

public class BookSection
{
    /**
     * This must be declared above the static section fields, because static initializers run top
     * to bottom and each constructor puts into this map.
     */
    static public Map<String, BookSection> sectionsList = new HashMap<String, BookSection>();
    public ats mc;
    public GuiMagikBook theGui;
    public BookSection(String name)
    {
        this.sectionName = name;
        // The static sections are built when the class loads, so they keep whatever mc Manager
        // holds at that moment.
        this.mc = Manager.instance().mc;
        // A second section with the same name replaces the first in the map, so only the later one
        // receives init from initSections.
        sectionsList.put(name, this);
    }
    public String sectionName;
    public List<auq> buttons = new ArrayList<auq>();
    public List<TextureData> pages = new ArrayList<TextureData>();
    public Map<Integer, List<auq> > pageSpecificButtons = new HashMap<Integer, List<auq> >();

    public void init(GuiMagikBook gui)
    {
        this.theGui = gui;
    }

    /**
     * The six fixed sections get their pages anew on each call. Afterwards every registered section
     * gets init, including the Magicks and Options sections, which rebuild their own content there.
     */
    public static void initSections(GuiMagikBook gui)
    {
        for(BookSection s : new BookSection[] { intro, basics, items, blocks, staves, spells })
            s.pages.clear();
        intro.pages.add(new TextureData(StaticFields.guiFolder +"mbpIntro1.png"));
        intro.pages.add(new TextureData(StaticFields.guiFolder +"mbpIntro2.png"));
        intro.pages.add(new TextureData(StaticFields.guiFolder +"mbpIntro3.png"));
        intro.pages.add(new TextureData(StaticFields.guiFolder +"mbpIntro4.png"));
        basics.pages.add(new TextureData(StaticFields.guiFolder +"mbpBasics1.png"));
        basics.pages.add(new TextureData(StaticFields.guiFolder +"mbpBasics2.png"));
        basics.pages.add(new TextureData(StaticFields.guiFolder +"mbpBasics3.png"));
        items.pages.add(new TextureData(StaticFields.guiFolder +"mbpItems1.png"));
        blocks.pages.add(new TextureData(StaticFields.guiFolder +"mbpBlocks1.png"));
        staves.pages.add(new TextureData(StaticFields.guiFolder +"mbpStaves1.png"));
        spells.pages.add(new TextureData(StaticFields.guiFolder +"mbpSpells1.png"));
        // The map is a HashMap, so the order in which sections receive init is unspecified.
        Iterator<BookSection> b = sectionsList.values().iterator();
        while(b.hasNext()) b.next().init(gui);
    }

    /**
     * Does nothing here; BookSectionOptions overrides it.
     */
    public void buttonClicked(GuiMagikBook gui, auq b, int page)
    {

    }

    public void guiClosed(GuiMagikBook gui)
    {

    }

    public void onUpdate(int page)
    {

    }

    public void renderSection(int page, GuiMagikBook bookGui)
    {
        awc sclr = new awc(mc.u, mc.d, mc.e);
        int gameW = sclr.a();
        int gameH = sclr.b();
        // The upper clamp runs first, so an empty page list turns the page into -1 and then 0, and
        // the isEmpty check below skips the get. With 4 pages, a request for page 7 becomes 3.
        if(page >= pages.size()) page = pages.size() - 1;
        if(page < 0) page = 0;
        if(!pages.isEmpty())
        {
            TextureData texture = pages.get(page);
            // Null pages are allowed and draw nothing; BookSectionMagicks fills its pages with
            // nulls only to set the page count.
            if(texture != null)
            {
                GL11.glPushMatrix();
                mc.N.a(texture.textureLocation);
                StaticGraphicFunc.blurTexture();
                // Coordinates use double division, so for gameW 427 and guiWidth 256 the quad runs
                // from 85.5 to 341.5.
                StaticGraphicFunc.drawTextureQuad(bfn.a,
                        (gameW - bookGui.guiWidth)/2., (gameH - bookGui.guiHeight)/2.,
                        (gameW + bookGui.guiWidth)/2., (gameH + bookGui.guiHeight)/2.,
                        texture.u1, texture.v1, texture.u2, texture.v2);
                StaticGraphicFunc.unblurTexture();
                GL11.glPopMatrix();
            }
        }

    }

    public static BookSection intro = new BookSection("Intro");
    public static BookSection basics = new BookSection("Basics");
    public static BookSection items = new BookSection("Items");
    public static BookSection blocks = new BookSection("Blocks");
    public static BookSection staves = new BookSection("Staves");
    public static BookSection spells = new BookSection("Spells");
    /**
     * Declared as BookSection but built as BookSectionMagicks, so its overridden init and
     * renderSection run through this field.
     */
    public static BookSection magicks = new BookSectionMagicks("Magicks");
    public static BookSectionOptions options = new BookSectionOptions("Options");
}
