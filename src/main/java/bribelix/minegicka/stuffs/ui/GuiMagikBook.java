/*
 * Client-only book screen that shows a centred background image, a row of eight section tabs and
 * two page-turn buttons, and hands the rest of the work to the current BookSection. Book-owned
 * buttons are built once per A_ call; pageChanged then fills the list i with those buttons plus
 * the current section's shared buttons and the ones for the current page. Clicks on book buttons
 * change page or section here, and other clicks go to the section with the current page. Every
 * section call is guarded because currentSection may be null.
 */
package bribelix.minegicka.stuffs.ui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.auq;
import unnamed.awb;
import unnamed.awc;
import unnamed.bfn;
import unnamed.bjl;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.TextureData;

@SideOnly(Side.CLIENT)
public class GuiMagikBook extends awb {

	/**
	 * Page index within currentSection; Page+ clamps it to the section's last page, and Page- and
	 * changeToSection keep it at 0 or above.
	 */
	public int page;
	public int guiWidth;
	public int guiHeight;
	public boolean clicked;
	public BookSection currentSection;

	/**
	 * Buttons owned by the book itself; a() checks membership in this list to tell them apart from
	 * section buttons.
	 */
	public List<auq> buttons = new ArrayList<auq>();

	public bjl bookBackground = new bjl(StaticFields.guiFolder + "magikBookPage.png");

	public GuiMagikBook() {
		this.guiWidth = 280;
		// With the width of 280 this gives (int) 201.6 = 201, so half the height is 100 in the
		// layouts below.
		this.guiHeight = (int) (this.guiWidth * 0.72);
		this.currentSection = BookSection.intro;
	}

	@Override
	public void A_() {
		BookSection.initSections(this);
		awc res = new awc(this.f.u, this.f.d, this.f.e);
		int gameW = res.a();
		int gameH = res.b();
		// Both lists are cleared so a repeated call does not add duplicate buttons.
		this.i.clear();
		this.buttons.clear();

		TextureData sectionButtonTexture = new TextureData(StaticFields.buttonPng, 0, 0.5, 0.25, 1);
		// Bottom-right corner of the page: x = centre + 140 - 20 and y = centre + 100 - 19.
		this.buttons.add(new BookButton(0, "Page+", gameW / 2 + this.guiWidth / 2 - 20, gameH / 2 + this.guiHeight / 2 - 19, 10, 10, new TextureData(StaticFields.buttonPng, 0, 0.375, 0.125, 0.5)));
		this.buttons.add(new BookButton(1, "Page-", gameW / 2 - this.guiWidth / 2 + 12, gameH / 2 + this.guiHeight / 2 - 16, 10, 10, new TextureData(StaticFields.buttonPng, 0.125, 0.375, 0.25, 0.5)));

		int textOffsetY = 11;
		int sectWidth = 25;
		int sectHeight = 25;
		// Tabs sit 20 pixels above the top edge, 30 apart. The name after the "Sect" prefix must
		// match a key in BookSection.sectionsList, because a() finds the section by stripping that
		// prefix.
		BookButton sectIntro = new BookButton(2, "SectIntro", gameW / 2 - this.guiWidth / 2 + 10, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Intro", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectBasics = new BookButton(3, "SectBasics", gameW / 2 - this.guiWidth / 2 + 40, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Basics", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectItems = new BookButton(4, "SectItems", gameW / 2 - this.guiWidth / 2 + 70, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Items", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectBlocks = new BookButton(5, "SectBlocks", gameW / 2 - this.guiWidth / 2 + 100, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Blocks", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		// The right edge minus 127 is 153 from the left edge, so the right-hand tabs start at 153,
		// 183, 213 and 243, and the last one ends at 268 of 280.
		BookButton sectStaves = new BookButton(6, "SectStaves", gameW / 2 + this.guiWidth / 2 - 127, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Staves", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectSpells = new BookButton(7, "SectSpells", gameW / 2 + this.guiWidth / 2 - 97, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Spells", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectMagicks = new BookButton(8, "SectMagicks", gameW / 2 + this.guiWidth / 2 - 67, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Magicks", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);
		BookButton sectOptions = new BookButton(9, "SectOptions", gameW / 2 + this.guiWidth / 2 - 37, gameH / 2 - this.guiHeight / 2 - 20, sectWidth, sectHeight, sectionButtonTexture).setDisplayText(new ButtonTextData("Options", textOffsetY)
				.setFixedSize(sectWidth - 4, 7).setNoKeepRatio()
				.setColor(0)).setBlurTexture().setZLevel(-1);

		this.buttons.add(sectIntro);
		this.buttons.add(sectBasics);
		this.buttons.add(sectItems);
		this.buttons.add(sectBlocks);
		this.buttons.add(sectStaves);
		this.buttons.add(sectSpells);
		this.buttons.add(sectMagicks);
		this.buttons.add(sectOptions);

		// Fills i with the new book buttons and the buttons of the section already selected.
		this.pageChanged();
	}

	@Override
	public boolean f() {
		return false;
	}

	@Override
	public void a(auq button) {
		super.a(button);
		if (this.buttons.contains(button)) {
			if (button instanceof BookButton) {
				BookButton b = (BookButton)button;
				// Example: with 3 pages on page 2, the increment gives 3 and min(3, 2) puts it
				// back to 2.
				if (b.isNamed("Page+") && this.currentSection != null) {
					this.page++;
					this.page = Math.min(this.page, this.currentSection.pages.size() - 1);
					this.pageChanged();
				}
				if (b.isNamed("Page-")) {
					if (this.currentSection == null) {
						this.page = 0;
					} else {
						this.page = Math.max(this.page - 1, 0);
					}
					this.pageChanged();
				}
				// "SectIntro" becomes "Intro" for the lookup; the page buttons never match this
				// prefix.
				if (b.name != null && b.name.startsWith("Sect")) {
					this.changeToSection(BookSection.sectionsList.get(b.name.replaceFirst("Sect", "")));
				}
			}
		} else {
			// Buttons not owned by the book itself belong to the current section
			if (this.currentSection != null) {
				this.currentSection.buttonClicked(this, button, this.page);
			}
		}
	}

	@Override
	public void b() {
		super.b();
		if (this.currentSection != null) {
			// Lets the section react once the base close handling has run.
			this.currentSection.guiClosed(this);
		}
	}

	public void changeToSection(BookSection s) {
		this.currentSection = s;
		// Page numbers belong to each section, so the old index would not fit the new one.
		this.page = 0;
		this.pageChanged();
	}

	public void pageChanged() {
		// Rebuilt from scratch in this order: book buttons, then section-wide buttons, then the
		// ones mapped to the current page; a page with no entry adds nothing.
		this.i.clear();
		this.i.addAll(this.buttons);
		if (this.currentSection != null) {
			this.i.addAll(this.currentSection.buttons);
			if (this.currentSection.pageSpecificButtons.containsKey(this.page)) {
				this.i.addAll(this.currentSection.pageSpecificButtons.get(this.page));
			}
		}
	}


	@Override
	public void c() {
		super.c();
		if (this.currentSection != null) {
			// Forwards the per-tick call with the current page.
			this.currentSection.onUpdate(this.page);
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		// Recomputed on each draw with the same calls as A_, so the background lines up with the
		// buttons placed there.
		awc res = new awc(this.f.u, this.f.d, this.f.e);
		int gameW = res.a();
		int gameH = res.b();

		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		this.f.N.a(this.bookBackground);
		// Centres the quad; for example gameW = 480 gives x from 100 to 380.
		StaticGraphicFunc.drawTextureQuad(bfn.a, (gameW - this.guiWidth) / 2.0, (gameH - this.guiHeight) / 2.0, (gameW + this.guiWidth) / 2.0, (gameH + this.guiHeight) / 2.0, 0, 0, 1, 1);
		GL11.glPopMatrix();

		// The background is drawn before this call so the buttons appear on top of it, and the
		// section content is drawn last, over both.
		super.a(mouseX, mouseY, partialTicks);
		if (this.currentSection != null) {
			this.currentSection.renderSection(this.page, this);
		}
	}
}
