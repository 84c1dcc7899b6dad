package bribelix.minegicka.stuffs.spellentities;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.bx;
import unnamed.ch;

import bribelix.minegicka.StaticFields;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.spells.Spell;

public class EntityWall extends EntityShield {

	/** Model units; RenderWall scales every piece by 1.5. */
	public static final float PIECE_SIZE = 1.0F;
	public static final float PIECE_HEIGHT = 0.8F;
	public static final float RENDER_SCALE = 1.5F;

	public Spell spell;
	public int earth;
	public int ice;
	public double wallWidth;
	public double wallHeight;
	public List<Float[]> modelProperties = new ArrayList<Float[]>();

	public EntityWall(abv par1World) {
		super(par1World);
	}

	/**
	 * Example: 1 Earth at power 1 stands 400 ticks as 2 blocks, 2.4 high; 2 Earth and 1 Ice stand
	 * 700 ticks as 4 blocks, 4.8 high.
	 */
	public void setSpell(Spell spell) {
		this.spell = spell;
		earth = spell.getElementCount(Element.Earth);
		ice = spell.getElementCount(Element.Ice);
		life = (int) ((200 + 200 * earth + 100 * ice) * spell.power);

		// A base block plus one per element, each turned a little: up to 8° about x and z, 15°
		// about y.
		int blocks = 1 + earth + ice;
		modelProperties.clear();
		for (int i = 0; i < blocks; i++) {
			modelProperties.add(new Float[] { 0F, (i + 0.5F) * PIECE_HEIGHT, 0F, PIECE_SIZE, PIECE_HEIGHT, PIECE_SIZE,
					(ab.nextFloat() - 0.5F) * 16F, (ab.nextFloat() - 0.5F) * 30F, (ab.nextFloat() - 0.5F) * 16F });
		}

		wallWidth = PIECE_SIZE * RENDER_SCALE;
		wallHeight = blocks * PIECE_HEIGHT * RENDER_SCALE;
		this.a((float) wallWidth, (float) wallHeight);
		setBoundingCustom();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getTexture() {
		if (earth > 0) {
			return StaticFields.TEXTUREFOLDER + "spells/earth.png";
		}
		return StaticFields.TEXTUREFOLDER + "spells/ice.png";
	}

	@Override
	public void setBoundingCustom() {
		// Runs from the superclass constructor too, while both sizes are still 0.
		this.E.b(u - wallWidth / 2, v, w - wallWidth / 2, u + wallWidth / 2, v + wallHeight, w + wallWidth / 2);
	}

	// Save/load NBT methods.
	@Override
	protected void a(bx tag) {
		// The spell is set first, so the saved life replaces the fresh one.
		this.setSpell(Spell.createSpellFromNBT(tag));
		super.a(tag);
	}

	@Override
	protected void b(bx tag) {
		super.b(tag);
		if (spell != null) {
			spell.writeToNBT(tag);
		}
	}

	// Set details when summoned.
	@Override
	public void writeSpawnData(ByteArrayDataOutput data) {
		// The spell goes first, so that readSpawnData can size the wall before the shield fields.
		bx tag = new bx();
		if (spell != null) {
			spell.writeToNBT(tag);
		}
		try {
			ch.a(tag, data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.writeSpawnData(data);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data) {
		bx tag = new bx();
		try {
			tag = ch.a(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.setSpell(Spell.createSpellFromNBT(tag));
		super.readSpawnData(data);
	}
}
