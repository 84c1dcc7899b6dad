/*
 * Holds the settings for drawing a string on a button: placement, colour, shadow, and an optional
 * fixed or fitted size that scales the text. The three constructors choose the placement: centred
 * on both axes, centred horizontally at a given y, or at a fixed x and y. These offsets are added
 * to button.d and button.e. The setters return the object so they can be chained. renderTextAt
 * gets the button's size, works out target dimensions, turns them into scale factors against the
 * font's natural size, optionally makes those factors equal, and draws with a translate and scale
 * inside a pushed matrix.
 */
package bribelix.minegicka.stuffs.ui;

import java.lang.reflect.Field;

import org.lwjgl.opengl.GL11;

import unnamed.ats;
import unnamed.auq;
import unnamed.avf;

public class ButtonTextData
{
    public ButtonTextData(String text)
    {
        this.text = text;
        centeredAtButton = true;
    }

    public ButtonTextData(String text, int posY)
    {
        this.text = text;
        centeredAtButton = false;
        centeredXDrawing = true;
        this.y = posY;
    }

    public ButtonTextData(String text, int posX, int posY)
    {
        this.text = text;
        centeredAtButton = false;
        centeredXDrawing = false;
        this.x = posX;
        this.y = posY;
    }

    /**
     * Fetched once per instance at construction through ats.w().l, and reused for every render.
     */
    avf fontRenderer = ats.w().l;

    String text;
    public boolean fitButton = false;
    public boolean keepRatio = true;
    public boolean centeredAtButton = true;
    public boolean centeredXDrawing = true;

    public int x;
    public int y;
    /**
     * Left false by default, like hasHeight, until setFixedWidth or setFixedSize is called.
     */
    public boolean hasWidth;
    public boolean hasHeight=false;
    public int width;
    public int height;

    public int color = 0xFFFFFF;
    public boolean hasShadow = false;

    public ButtonTextData setFit()
    {
        fitButton = true;
        return this;
    }

    public ButtonTextData setColor(int c)
    {
        this.color = c;
        return this;
    }

    public ButtonTextData setHasShadow()
    {
        hasShadow = true;
        return this;
    }

    public ButtonTextData setNoKeepRatio()
    {
        keepRatio = false;
        return this;
    }

    public ButtonTextData setFixedWidth(int w)
    {
        hasWidth = true;
        width = w;
        return this;
    }

    public ButtonTextData setFixedHeight(int h)
    {
        hasHeight = true;
        height = h;
        return this;
    }

    public ButtonTextData setFixedSize(int w, int h)
    {
        setFixedWidth(w);
        setFixedHeight(h);
        return this;
    }

    public void renderTextAt(auq button)
    {
        int buttonWidth = 0;
        int buttonHeight = 0;
        // BookButton gives its size through getters; any other button has its size read by
        // reflection below.
        if(button instanceof BookButton)
        {
            buttonWidth = ((BookButton)button).getWidth();
            buttonHeight = ((BookButton)button).getHeight();
        }
        else
        {
            // Read the button size by reflection, trying the deobfuscated name first and the srg name second
            try
            {
                Class buttonClass = auq.class;
                Field fwidth;
                try { fwidth = buttonClass.getDeclaredField("width"); }
                catch(NoSuchFieldException ex) { fwidth = buttonClass.getDeclaredField("field_73747_a"); }
                Field fheight;
                try { fheight = buttonClass.getDeclaredField("height"); }
                catch(NoSuchFieldException ex) { fheight = buttonClass.getDeclaredField("field_73745_b"); }
                if(fwidth != null)
                {
                    fwidth.setAccessible(true);
                    buttonWidth = fwidth.getInt(button);
                }
                if(fheight != null)
                {
                    fheight.setAccessible(true);
                    buttonHeight = fheight.getInt(button);
                }
            }
            catch(Exception e)
            {
                // If the lookup fails, both sizes stay 0, so centring uses only the text's own
                // size and fitButton shrinks the text to nothing.
                e.printStackTrace();
            }
        }
        int stringWidth = fontRenderer.a(text);
        int stringHeight = fontRenderer.a;
        // A fixed width or height replaces the measured size of the string.
        int realStringWidth = hasWidth? width : stringWidth;
        int realStringHeight = hasHeight? height : stringHeight;
        if(fitButton)
        {
            // Fitting can only shrink the text to the button's size, never enlarge it.
            realStringWidth = Math.min(realStringWidth, buttonWidth);
            realStringHeight = Math.min(realStringHeight, buttonHeight);
        }
        // The scale is the target size over the natural size. For text 80 wide with a fixed width
        // of 40 and a natural height of 9, this gives width rate 0.5 and height rate 1.0.
        double drawWidthRate = (double)realStringWidth/stringWidth;
        double drawHeightRate = (double)realStringHeight/stringHeight;

        if(keepRatio)
        {
            // The smaller rate wins on both axes. In the example above both rates become 0.5, the
            // width 40 and the height (int)4.5 = 4.
            double smallerRate = Math.min(drawHeightRate, drawWidthRate);
            drawWidthRate = drawHeightRate = smallerRate;
            realStringWidth = (int)(stringWidth * smallerRate);
            realStringHeight = (int)(stringHeight * smallerRate);
        }

        double translateX = x;
        double translateY = y;
        if(centeredAtButton)
        {
            // Integer division truncates each half separately: a button 100 wide with text 40 wide
            // gives 50 - 20 = 30.
            translateX = buttonWidth / 2 - realStringWidth / 2;
            translateY = buttonHeight / 2 - realStringHeight / 2;
        }
        else if(centeredXDrawing)
        {
            // Only x is centred here; y keeps the value given to the constructor.
            translateX = buttonWidth / 2 - realStringWidth / 2;
        }
        GL11.glPushMatrix();
        // The translation comes before the scale, so the offset is in unscaled pixels while the
        // text is drawn scaled at 0,0.
        GL11.glTranslated(button.d + translateX, button.e + translateY, 0);
        GL11.glScaled(drawWidthRate, drawHeightRate, 1);
        fontRenderer.a(text, 0, 0, color, hasShadow);

        // The colour is reset to opaque white after drawing, before the matrix is popped.
        GL11.glColor4d(1, 1, 1, 1);
        GL11.glPopMatrix();
    }
}
