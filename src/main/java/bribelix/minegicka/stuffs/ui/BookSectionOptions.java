/*
 * The options page, holding setting buttons that cycle shared static settings when clicked. init
 * rebuilds the button list from the current Manager and StaticGraphicFunc values each time
 * initSections runs, with the buttons in two columns placed relative to the screen centre.
 * buttonClicked finds the clicked button by reference, changes the matching static value and
 * writes new text into that button's f field. The three quality values are also written to
 * ModBase.graphicConfig, which is saved only in guiClosed.
 */
package bribelix.minegicka.stuffs.ui;

import unnamed.auq;
import unnamed.auv;
import unnamed.awc;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.core.Manager;

public class BookSectionOptions extends BookSection
{
    public BookSectionOptions(String name) {
        super(name);
    }

    auq hudPosition;
    auq enableHud;
    auq enableKeys;
    auq blurElements;
    auq buttonsConfig;
    auq beamQuality;
    auq lightningQuality;
    auq iceQuality;

    @Override
    public void init(GuiMagikBook gui)
    {
        super.init(gui);
        // Cleared first so that repeated init calls do not pile up buttons. The fields are
        // reassigned below as well, so buttonClicked compares against the newest objects.
        buttons.clear();
        awc sclr = new awc(mc.u, mc.d, mc.e);
        int width = sclr.a();
        int height = sclr.b();
        // The left column sits 14 pixels inside the gui's left edge and the right column 5 pixels
        // right of the centre. Rows are 22 apart with 20-pixel buttons, leaving a 2-pixel gap.
        int startX = width/2 - gui.guiWidth/2 + 14;
        int startX2 = width/2 + 5;
        int startY = height/2 - gui.guiHeight/2 + 10;
        int buttonWidth = 120;
        // Ids 101 to 105 go in the left column and 111 to 113 in the right.
        hudPosition = new auq(101, startX, startY, buttonWidth, 20, "Hud corner: " + hudPositionConverted());
        enableHud = new auq(102, startX, startY + 22, buttonWidth, 20, "Enable hud: " + (Manager.enableHud? "yes" : "no"));
        enableKeys = new auq(103, startX, startY + 44, buttonWidth, 20, "Use spell keys: " + (Manager.enableSpellKey? "yes" : "no"));
        blurElements = new auq(104, startX, startY + 66, buttonWidth, 20, "Blur elements: " + (Manager.blurElements? "yes" : "no"));
        buttonsConfig = new auq(105, startX, startY + 88, buttonWidth, 20, "Buttons configuration");
        beamQuality = new auq(111, startX2, startY, buttonWidth, 20, "Beam quality: " + StaticGraphicFunc.beamQuality);
        lightningQuality = new auq(112, startX2, startY + 22, buttonWidth, 20, "Lightning quality: " + StaticGraphicFunc.lightningQuality);
        iceQuality = new auq(113, startX2, startY + 44, buttonWidth, 20, "Ice quality: " + StaticGraphicFunc.iceQuality);
        buttons.add(hudPosition);
        buttons.add(enableHud);
        buttons.add(enableKeys);
        buttons.add(blurElements);
        buttons.add(buttonsConfig);
        buttons.add(beamQuality);
        buttons.add(lightningQuality);
        buttons.add(iceQuality);
    }

    public String hudPositionConverted()
    {
        // Values 0 to 3 map to the four corners; any other value gives an empty string.
        int pos = Manager.guiPosition;
        if(pos == 0)
            return "Top Left";
        if(pos == 1)
            return "Top Right";
        if(pos == 2)
            return "Bot. Left";
        if(pos == 3)
            return "Bot. Right";
        return "";
    }

    @Override
    public void buttonClicked(GuiMagikBook gui, auq b, int page)
    {
        super.buttonClicked(gui, b, page);
        // Separate if blocks rather than else-if; since each field holds a distinct button, at
        // most one block runs.
        if(b == hudPosition)
        {
            // Increments and then wraps, so 3 becomes 4 and then 0, cycling through the four
            // corners that hudPositionConverted names.
            Manager.guiPosition = ++Manager.guiPosition % 4;
            hudPosition.f = "Hud Corner: " + hudPositionConverted();
        }
        if(b == enableHud)
        {
            Manager.enableHud = !Manager.enableHud;
            enableHud.f = "Enable hud: " + (Manager.enableHud? "yes" : "no");
        }
        if(b == enableKeys)
        {
            Manager.enableSpellKey = !Manager.enableSpellKey;
            enableKeys.f = "Use spell keys: " + (Manager.enableSpellKey? "yes" : "no");
        }
        if(b == blurElements)
        {
            Manager.blurElements = !Manager.blurElements;
            blurElements.f = "Blur elements: " + (Manager.blurElements? "yes" : "no");
        }
        if(b == buttonsConfig)
            mc.a(new auv(gui, mc.u));
        if(b == beamQuality)
        {
            // Cycles through 0, 1 and 2: a value of 2 becomes 3 and wraps to 0.
            StaticGraphicFunc.beamQuality = ++StaticGraphicFunc.beamQuality % 3;
            // Written to the config right away, but saved only when the gui closes.
            ModBase.graphicConfig.setInt("Beam quality", StaticGraphicFunc.beamQuality);
            beamQuality.f = "Beam quality: " + StaticGraphicFunc.beamQuality;
        }
        if(b == lightningQuality)
        {
            StaticGraphicFunc.lightningQuality = ++StaticGraphicFunc.lightningQuality % 3;
            ModBase.graphicConfig.setInt("Lightning quality", StaticGraphicFunc.lightningQuality);
            lightningQuality.f = "Lightning quality: " + StaticGraphicFunc.lightningQuality;
        }
        if(b == iceQuality)
        {
            StaticGraphicFunc.iceQuality = ++StaticGraphicFunc.iceQuality % 3;
            ModBase.graphicConfig.setInt("Ice quality", StaticGraphicFunc.iceQuality);
            iceQuality.f = "Ice quality: " + StaticGraphicFunc.iceQuality;
        }
    }

    @Override
    public void guiClosed(GuiMagikBook gui)
    {
        super.guiClosed(gui);
        // Quality changes made by buttonClicked are saved here once, on close, rather than on each
        // click.
        ModBase.graphicConfig.save();
    }
}
