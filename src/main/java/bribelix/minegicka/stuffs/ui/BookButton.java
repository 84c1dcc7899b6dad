/*
 * A clickable button that draws an optional texture quad and optional text, both shifted along the
 * depth axis by zLevel. The setters return the button so they can be chained after construction.
 * The draw method wraps all its drawing in a pushed matrix so the depth translation does not leak
 * into later drawing. Text is delegated to the attached ButtonTextData, which reads this button's
 * size through getWidth and getHeight.
 */
package bribelix.minegicka.stuffs.ui;

import org.lwjgl.opengl.GL11;

import unnamed.ats;
import unnamed.auq;
import unnamed.bfn;

import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.TextureData;

public class BookButton extends auq
{
    /**
     * The name is kept in a field of its own as well as being passed to the parent constructor,
     * and isNamed compares against this copy.
     */
    public BookButton(int id, String name, int x, int y, int width, int height, TextureData texture) {
        super(id, x, y, width, height, name);
        this.name = name;
        this.texture = texture;
    }

    public BookButton setBlurTexture()
    {
        blurTexture = true;
        return this;
    }

    public BookButton setDisplayText(ButtonTextData t)
    {
        displayText = t;
        return this;
    }

    public BookButton setZLevel(double z)
    {
        zLevel = z;
        return this;
    }

    public boolean isNamed(String s)
    {
        // compareTo returns zero only for equal strings, so the match is exact and case-sensitive.
        return name.compareTo(s) == 0;
    }

    public boolean isMouseOn(int mx, int my)
    {
        // Both edges are inclusive, so a point lying exactly on the far edge still counts as on
        // the button.
        return mx >= d && mx <= (d + b) && my >= e && my <= (e + c);
    }

    public int getWidth()
    {
        return b;
    }

    public int getHeight()
    {
        return c;
    }

    @Override
    public void a(ats mc, int mouseX, int mouseY)
    {
        GL11.glPushMatrix();
        // The translation is applied before both the texture and the text, so they share the same
        // depth offset until the outer pop.
        GL11.glTranslated(0, 0, zLevel);
        if(texture != null)
        {
            GL11.glPushMatrix();
            mc.N.a(texture.textureLocation);
            // Blur is switched on only around this one quad and switched off right after it.
            if(blurTexture) StaticGraphicFunc.blurTexture();
            StaticGraphicFunc.drawTextureQuad(bfn.a, d, e, d + b, e + c, texture.u1, texture.v1, texture.u2, texture.v2);
            if(blurTexture) StaticGraphicFunc.unblurTexture();
            GL11.glPopMatrix();
        }
        // Drawn after the texture quad and inside the same depth translation.
        if(displayText != null) displayText.renderTextAt(this);
        GL11.glPopMatrix();
    }

    public double zLevel;
    public String name;
    public TextureData texture;
    public ButtonTextData displayText;
    public boolean blurTexture = false;
}
