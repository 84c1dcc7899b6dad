/*
 * Keeps the mod's magic state in one lazily created singleton: the queue of elements being built,
 * the running spells, and the fading icons left when queued elements change. keyPressed sends
 * element keys to onQueueElement and the magick key to castMagickClient, but only while enabledHUD
 * holds. Casting a spell or magick runs it locally first, then sends a packet. onUpdate advances
 * every listed spell and stops those marked ended, and on the non-client thread also shifts mana
 * for entries of world.h. onRenderUpdate draws the HUD and switches queue capacity between 5 and 6
 * depending on whether epicStaff is held.
 */
package bribelix.minegicka.core;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.abv;
import unnamed.atp;
import unnamed.ats;
import unnamed.awc;
import unnamed.bfn;
import unnamed.bjl;
import unnamed.oe;
import unnamed.ue;
import unnamed.yd;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.StaticGraphicFunc;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.managings.ModKeyHandler;
import bribelix.minegicka.managings.packeters.PacketerClientCastMagick;
import bribelix.minegicka.managings.packeters.PacketerSpellStartStop;
import bribelix.minegicka.spells.Spell;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;
import bribelix.minegicka.stuffs.ui.GuiMagikBook;

public class Manager
{

	public final static int maxManaInt = 10000;
	public static double spellIconSize = 20;
	public static int maxQueuedElements = 5;
	public static int guiPosition = 3;
	/**
	 * The queue row spans the width of four fixed icons, so each slot shrinks as capacity grows:
	 * 20*4/5 = 16, or 80/6 ≈ 13.33 with six slots. It must be recomputed whenever either input
	 * changes, as both change methods do.
	 */
	public static double queuedSpellIconSize = (spellIconSize * 4.0) / maxQueuedElements;
	public static boolean enableHud = true;
	public static boolean enableSpellKey = true;
	public static boolean blurElements = true;

	/**
	 * Remembered so that clientStopSpell builds its stopping Spell with the cast type chosen at
	 * start, which may have been switched to Area.
	 */
	public static Spell.CastType startSpellCastType = Spell.CastType.Force;
	public boolean clicked = false;

	private static Manager instance;

	@SideOnly(Side.CLIENT)
	public ats mc;

	private Manager()
	{
		// mc is assigned only on the client thread; elsewhere it stays null, so the client-only
		// methods that read mc cannot run there.
		if( StaticFunc.isClientThreading() )
		{
			mc = FMLClientHandler.instance().getClient();
		}
	}

	public static Manager instance()
	{
		// The first call creates the instance, which decides once whether mc is set.
		return instance == null ? (instance = new Manager()) : instance;
	}

	public static void changeSpellIconSize( double size )
	{
		spellIconSize = size;
		queuedSpellIconSize = (spellIconSize * 4.0) / maxQueuedElements;
		
		for( ElementKeyBinding bind : ModKeyHandler.elementKeys )
		{
			bind.setElement(bind.element);
		}
	}

	public static void changeMaxQueueElements( int num )
	{
		maxQueuedElements = num;
		queuedSpellIconSize = (spellIconSize * 4.0) / maxQueuedElements;
	}

	public boolean casting = false;
	public List<Element> queuedElements = new ArrayList<>();
	public List<ElementIcon> changedElements = new ArrayList<>();

	public List<Spell> spellsList = new ArrayList<>();

	public boolean isPlayerAMage( ue player )
	{
		return player != null && player.bn.e(ModBase.magikBook.cv);
	}

	@SideOnly(Side.CLIENT)
	public boolean enabledHUD()
	{
		return enableHud && (mc.n == null || mc.n instanceof GuiMagikBook) && isPlayerAMage(mc.h);
	}

	@SideOnly(Side.CLIENT)
	public void keyPressed( atp key )
	{
		if( enabledHUD() )
		{
			if( key instanceof ElementKeyBinding )
			{
				if( enableSpellKey )
				{
					// While a spell is held between clientCastSpell and clientStopSpell, element
					// keys cannot change the queue.
					if( !casting )
					{
						onQueueElement(( (ElementKeyBinding) key ).element);
					}
				}
			}

			if( key == ModKeyHandler.kMagick )
			{
				castMagickClient();
			}
		}
	}

	public void onUpdate( abv world )
	{
		updateSpells();
		updatePlayersData(world);
	}

	@SideOnly(Side.CLIENT)
	public void onRenderUpdate()
	{
		if( enabledHUD() )
		{
			renderHUD();
		}

		if( mc != null && mc.h != null )
		{
			yd hold = mc.h.bx();

			// Capacity moves only between exactly 5 and 6, so any other value set through
			// changeMaxQueueElements is left alone.
			if( hold != null && hold.b() == ModBase.epicStaff )
			{
				if( maxQueuedElements == 5 )
					changeMaxQueueElements(6);
			}

			if( maxQueuedElements == 6 && ( hold == null || hold.b() != ModBase.epicStaff ) )
			{
				changeMaxQueueElements(5);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void renderHUD()
	{

		awc scaledResolution = new awc(mc.u, mc.d, mc.e);

		int width = scaledResolution.a(), height = scaledResolution.b();
		double hudW = spellIconSize * 4.0 + 3.0, hudH = spellIconSize * 2.0 + 3.0, manaBarH = 6.0;

		GL11.glPushMatrix();

		// guiPosition picks a corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. With
		// spellIconSize 20, hudW is 83, so on a 427-wide screen a right corner gives startX 344.
		double startX = guiPosition == 0 || guiPosition == 2 ? 0 : width - hudW,
				startY = guiPosition == 0 || guiPosition == 1 ? 0 : height - hudH - queuedSpellIconSize - manaBarH;

		GL11.glTranslated(startX, startY, 0);

		// Changed and queued icons share the top row, so the translation to the mana bar and then
		// the fixed icons must come after both.
		renderChangedElements();
		renderQueuedElements();
		GL11.glTranslated(0, queuedSpellIconSize, 0);
		renderManaBar(spellIconSize * 4, manaBarH);
		GL11.glTranslated(0, manaBarH, 0);
		renderFixedElements(scaledResolution, hudW, hudH);

		renderMagickName((int) startX, (int) startY, hudW, hudH, manaBarH);

		GL11.glPopMatrix();
	}

	@SideOnly(Side.CLIENT)
	public void renderChangedElements()
	{
		List<ElementIcon> remove = new ArrayList<>();
		for( int a = 0; a < changedElements.size(); a++ )
		{
			ElementIcon ei = changedElements.get(a);
			ei.ticked++;
			if( ei.ticked >= ei.maxTick )
			{
				remove.add(ei);
			}else
			{
				// Alpha falls linearly: with maxTick 20, after 5 calls alpha is 15/20 = 0.75 and
				// the icon has risen 5 units. Finished icons are collected and removed after the
				// loop so the indices stay valid during it.
				ei.alpha = ( ei.maxTick - ei.ticked ) / (double) ei.maxTick;
				ei.y -= 1;
				ei.renderIcon(mc, bfn.a, false);
			}
		}
		changedElements.removeAll(remove);

	}

	@SideOnly(Side.CLIENT)
	public void renderQueuedElements()
	{
		for( int a = 0; a < maxQueuedElements; a++ )
		{
			// Every slot up to maxQueuedElements is drawn, and a slot past the queue's end gets an
			// icon with no element set.
			ElementIcon ei = new ElementIcon();
			if( queuedElements.size() > a )
				ei.setElementAndTextureOnly(queuedElements.get(a));

			ei.setSize(queuedSpellIconSize);
			ei.setPosition(queuedSpellIconSize * a, 0);

			ei.renderIcon(mc, bfn.a, false);
		}

	}

	@SideOnly(Side.CLIENT)
	public void renderManaBar( double width, double height )
	{
		GL11.glPushMatrix();
		bfn t = bfn.a;

		// border
		StaticGraphicFunc.drawQuad(t, width - 1, 0, width, height, 0d, 0d, 0d, 1d);
		StaticGraphicFunc.drawQuad(t, 0, 0, 1, height, 0d, 0d, 0d, 1d);
		StaticGraphicFunc.drawQuad(t, 0, 0, width, 1, 0d, 0d, 0d, 1d);
		StaticGraphicFunc.drawQuad(t, 0, height - 1, width, height, 0d, 0d, 0d, 1d);

		// background
		StaticGraphicFunc.drawQuad(t, 0, 0, width, height, 0d, 0d, 0d, .5d);

		// bar grows outward from the middle
		double mid = width / 2.0;
		double mana = PlayerData.getMana(mc.h);
		// The bar is centred: with width 80, mid is 40, so a mana of 0.5 gives a half-width of
		// 19.5 and a bar from 20.5 to 59.5. A mana of 1.0 fills 1 to 79, just inside the one-unit
		// border.
		double halfManaBar = ( mid - 1 ) * mana;
		StaticGraphicFunc.drawQuad(t, mid - halfManaBar, 1, mid + halfManaBar, height - 1, 0.2, 0.75, 0.2, 1d);

		// Resets the current GL colour to opaque white after the coloured quads.
		GL11.glColor4d(1, 1, 1, 1);

		GL11.glPopMatrix();
	}

	@SideOnly(Side.CLIENT)
	public void renderFixedElements( awc scaledResolution, double hudW, double hudH )
	{
		bfn t = bfn.a;

		scaledResolution.a();
		scaledResolution.b();

		for( ElementKeyBinding k : ModKeyHandler.elementKeys )
		{
			GL11.glPushMatrix();
			bjl texture = k.ei.textureLocation;

			// The disabled texture is swapped in only for this draw and restored right after, so
			// the binding's icon keeps its normal texture for later frames.
			boolean locked = PlayerData.getLocked(mc.h).contains(k.ei.element) && !mc.h.bG.d;
			if( locked )
				k.ei.textureLocation = k.ei.disabledTextureLocation;

			k.ei.renderIcon(mc, t, true);
			k.ei.textureLocation = texture;

			GL11.glPopMatrix();
		}
	}

	@SideOnly(Side.CLIENT)
	public void renderMagickName( int hudStartX, int hudStartY, double hudW, double hudH, double manaBarH )
	{
		if( queuedElements != null && queuedElements.size() > 0 )
		{
			// The live queue list is the lookup key.
			Magick m = Magick.combinationsMap.get(queuedElements);

			if( m != null )
			{
				if( !PlayerData.getLockedMagicks(mc.h).contains(m) || mc.h.bG.d )
				{
					String s = m.name;
					int color = 0xffffff;
					
					int magickX = (int) ( hudW / 2 - mc.l.a(s) / 2 );
					// The origin here is already shifted down by the queue row and mana bar. A HUD
					// starting within 10 units of the top puts the name hudH below, under the
					// fixed icons. Otherwise the name goes 8 units above the queue row.
					int magickY = (int) ( hudStartY <= 10 ? hudH : -manaBarH - queuedSpellIconSize -8 );

					// When the HUD is not at the left edge, the name is pulled left so its right
					// end stays within hudW.
					if( hudStartX > 0 )
					{
						magickX = (int) Math.min(magickX, hudW - mc.l.a(s));
					}
					mc.l.a(s, magickX, magickY, color, true);
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void castMagickClient()
	{
		// The held item must be an ItemStaff, since its item is cast to ItemStaff below.
		if( queuedElements != null && queuedElements.size() > 0 && mc.h.bx() != null && mc.h.bx().b() instanceof ItemStaff )
		{
			Magick m = Magick.combinationsMap.get(queuedElements);

			if( m != null && ( !PlayerData.getLockedMagicks(mc.h).contains(m) || mc.h.bG.d ) )
			{
				ItemStaff staff = (ItemStaff) mc.h.bx().b();
				castMagick(m, mc.h, staff, Side.CLIENT);
				PacketDispatcher.sendPacketToServer(new PacketerClientCastMagick(m, staff).makePacket());

				// Each consumed element leaves a fading icon at its slot before the queue is
				// cleared.
				for( int a = 0; a < queuedElements.size(); a++ )
					changedElement(a, queuedElements.get(a));

				queuedElements.clear();
			}
		}
	}

	public void castMagick( Magick m, ue player, ItemStaff staff, Side side )
	{
		m.castMagick(player, staff, side);
	}

	public void startStopSpell( Spell s, boolean start )
	{
		if( start )
		{
			startSpell(s);
		}else
		{
			stopSpell(s);
		}
	}

	public void updatePlayersData( abv world )
	{
		// Mana is shifted only off the client thread, by a fixed small amount each update, for
		// each entry where player.bn.e(ModBase.powerStaff.cv) is false.
		if( StaticFunc.isClientThreading() )
			return;

		List<ue> players = world.h;

		for( ue player : players )
		{
			if( !player.bn.e(ModBase.powerStaff.cv) )
			{
				PlayerData.shiftMana(player, 0.0001666667);
			}
		}
	}

	public void updateSpells()
	{
		// Ended spells are collected first because stopSpell removes them from spellsList, which
		// would shift the indices of the loop above.
		List<Spell> spellsToEnd = new ArrayList<>();

		for( int a = 0; a < spellsList.size(); a++ )
		{
			Spell s = spellsList.get(a);
			s.onUpdate();

			if( s.ended )
			{
				spellsToEnd.add(s);
			}
		}

		for( int a = 0; a < spellsToEnd.size(); a++ )
		{
			stopSpell(spellsToEnd.get(a));
		}
	}

	@SideOnly(Side.CLIENT)
	public void clientCastSpell( oe entity, yd staff )
	{
		// casting is set even when the queue is empty, so element keys stay blocked until
		// clientStopSpell clears it.
		casting = true;

		if( queuedElements.isEmpty() )
			return;

		Spell spell = new Spell(queuedElements, Spell.CastType.Force);
		spell.setCaster(entity);
		spell.setCastedFrom(staff);
		spell.setCasterHat(entity.n(1));

		if( ModKeyHandler.kArea.c() )
		{
			spell.castType = Spell.CastType.Area;
		}

		startSpell(spell);
		FMLClientHandler.instance().sendPacket(new PacketerSpellStartStop(spell, true).makePacket());

		startSpellCastType = spell.castType;
	}

	@SideOnly(Side.CLIENT)
	public void clientStopSpell( oe entity, yd staff )
	{
		// clientStopSpell always clears the queue and resets casting, even when nothing was queued
		// and no stop packet is sent.
		if( !queuedElements.isEmpty() )
		{
			Spell spell = new Spell(queuedElements, startSpellCastType);
			spell.setCaster(entity);
			spell.setCastedFrom(staff);
			spell.setCasterHat(entity.n(1));

			stopSpell(spell);
			FMLClientHandler.instance().sendPacket(new PacketerSpellStartStop(spell, false).makePacket());
		}

		for( int a = 0; a < queuedElements.size(); a++ )
			changedElement(a, queuedElements.get(a));

		queuedElements.clear();
		casting = false;
	}

	public void startSpell( Spell s )
	{
		// The spell is listed before spellStart runs, so a stopSpell triggered from inside
		// spellStart can find it.
		spellsList.add(s);
		s.spellStart();
	}

	public void stopSpell( Spell s )
	{
		// spellEnd runs only for a spell still listed, so repeated stops are harmless. The listed
		// spell is ended, since an equal one built to stop it holds none of its spawns.
		int index = spellsList.indexOf(s);
		if( index > -1 )
		{
			spellsList.remove(index).spellEnd();
		}
	}

	@SideOnly(Side.CLIENT)
	public void onQueueElement( Element e )
	{
		// mc.h.bG.d bypasses the unlock check. Only the first matching rule applies, tried in
		// order: breakdown, opposite, combine. breakdown and combine hold pairs (target,
		// replacement), and the last queued target is replaced. For example, pair [X, Y] turns the
		// queue [A, X, X] into [A, X, Y]. For opposite, the last queued match is removed. With no
		// match, the element is appended only if there is room, so on a full queue it is dropped.
		if( mc.h.bG.d || PlayerData.getUnlocked(mc.h).contains(e) )
		{
			List<Element> breakDown = Element.breakdown.get(e), opposite = Element.opposite.get(e), combine = Element.combine.get(e);

			if( breakDown != null && !breakDown.isEmpty() )
			{
				// Halving the size reads whole pairs, so an odd trailing entry is ignored.
				for( int a = 0; a < breakDown.size() / 2; a++ )
				{
					int index = queuedElements.lastIndexOf(breakDown.get(a * 2));

					if( index > -1 )
					{
						changedElement(index, breakDown.get(a * 2));

						queuedElements.set(index, breakDown.get(a * 2 + 1));
						return;
					}
				}
			}

			if( opposite != null && !opposite.isEmpty() )
			{
				for( int a = 0; a < opposite.size(); a++ )
				{
					int index = queuedElements.lastIndexOf(opposite.get(a));

					if( index > -1 )
					{
						changedElement(index, opposite.get(a));

						queuedElements.remove(index);
						return;
					}
				}
			}

			if( combine != null && !combine.isEmpty() )
			{
				for( int a = 0; a < combine.size() / 2; a++ )
				{
					int index = queuedElements.lastIndexOf(combine.get(a * 2));

					if( index > -1 )
					{
						changedElement(index, combine.get(a * 2));

						queuedElements.set(index, combine.get(a * 2 + 1));
						return;
					}
				}
			}

			if( queuedElements.size() < maxQueuedElements )
			{
				queuedElements.add(e);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void changedElement( int index, Element old )
	{
		ElementIcon ei = new ElementIcon();

		ei.setElementAndTextureOnly(old);
		// The fade lasts 20 calls of renderChangedElements, one per HUD render rather than per
		// game tick.
		ei.maxTick = 20;
		ei.setSize(queuedSpellIconSize);
		ei.setPosition(queuedSpellIconSize * index, 0);

		changedElements.add(ei);
	}

}
