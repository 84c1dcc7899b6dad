/*
 * Runs an altar that, when right-clicked with p.q.I false, drops a scroll holding one randomly
 * drawn locked entry, restores recorded blocks and, one time in ten, releases flying staves.
 * Replaced blocks live in altarBlocks as flat seven-int records. setReplaced appends them,
 * replaceBlocks consumes them, and b and a save and restore them as one int array. Each call to h
 * eases a book model's rotation, spread and page flip toward their targets and emits portal
 * particles scaled by bookSpread.
 */
package bribelix.minegicka.stuffs.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.abv;
import unnamed.asm;
import unnamed.bx;
import unnamed.jr;
import unnamed.ue;
import unnamed.yb;
import unnamed.yd;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Element;
import bribelix.minegicka.core.PlayerData;
import bribelix.minegicka.stuffs.entities.EntityFlyingStaff;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;

public class TileMagikAltar extends asm {
	int								ticks;
	public float					pageFlip, pageFlipPrev, pageFlipTarget, pageFlipSpeed, bookSpread, bookSpreadPrev,
			bookRotation, bookRotationPrev, bookRotationTarget;

	public static Random			rand	= new Random();

	/**
	 * Each record is x, y, z, id, meta, newId, newMeta, so the length stays a multiple of seven;
	 * two records fill indices 0 to 6 and 7 to 13.
	 */
	List<Integer>	altarBlocks	= new ArrayList();

	public void onPlayerRightClick(ue p)
	{
		if(p.q.I) return;
		Object unlocked = unlock(p);
		if(unlocked == null)
			p.a("There's nothing left to be discovered.");
		//replace altar blocks
		replaceBlocks(p.q);
		// amount is 1 to 3, and the message reads "staff has" only when amount is 1.
		int chance = rand.nextInt(10);
		if(chance == 0)
		{
			int amount = rand.nextInt(3) + 1;
			String s = amount + (amount > 1 ? " staves have" : " staff has") + " started to roam.";
			for(int i = 0; i < amount; i++)
			{
				// Each staff is a random entry of ItemStaff.staffIDsList, offset up to ±4 from l
				// and n and 0 to 3 above m.
				EntityFlyingStaff fs = new EntityFlyingStaff(k,
						(ItemStaff) yb.g[ItemStaff.staffIDsList.get(rand.nextInt(ItemStaff.staffIDsList.size()))]);
				fs.b(l + (rand.nextDouble() - .5) * 8, m + rand.nextDouble() * 3, n + (rand.nextDouble() - .5) * 8);
				k.d(fs);
			}
			p.a(s);
		}
	}

	/**
	 * The pool is built from every player in w.h. It takes everyone's locked elements while the
	 * clicking player still has one, and otherwise everyone's getLocked entries. Duplicates stay,
	 * so an entry locked for three players is three times as likely to be drawn. An empty pool
	 * returns null, and the caller then adds its own message.
	 */
	public Object unlock(ue p)
	{
		jr w = (jr) p.q;
		List<ue> players = w.h;
		List locked = new ArrayList();
		boolean unlockElement = (PlayerData.getLockedElements(p).size() > 0);
		for(ue pd : players)
			if(unlockElement)
				locked.addAll(PlayerData.getLockedElements(pd));
			else
				locked.addAll(PlayerData.getLocked(pd));
		locked.removeAll(Collections.singleton(null));
		locked.removeAll(Arrays.asList(Element.Ice, Element.Steam));
		if(locked.isEmpty())
		{
			p.a("Current world has nothing left to unlock.");
			return null;
		}
		Object unlock = locked.get(rand.nextInt(locked.size()));
		if(unlock == null) return null;
		yd stack = new yd(ModBase.unlockScroll);
		ItemUnlockScroll.addUnlockObject(stack, unlock);
		StaticFunc.spawnItemAt(k, l + .5, m + .5, n + .5, stack);
		return unlock;
	}

	public void setReplaced(int blockX, int blockY, int blockZ, int blockID, int blockMeta, int newBlockID,
			int newBlockMeta)
	{
		altarBlocks.addAll(Arrays.asList(blockX, blockY, blockZ, blockID, blockMeta, newBlockID, newBlockMeta));
	}

	public void replaceBlocks(abv world)
	{
		for(int i = 0; i < altarBlocks.size(); i += 7)
		{
			int x = altarBlocks.get(i), y = altarBlocks.get(i + 1), z = altarBlocks.get(i + 2);
			int id = altarBlocks.get(i + 3), meta = altarBlocks.get(i + 4), newId = altarBlocks.get(i + 5), newMeta = altarBlocks
					.get(i + 6);
			// A record is restored only while world.a and world.h at its position still return its
			// newId and newMeta; any other state there is left alone.
			if(world.a(x, y, z) != newId || world.h(x, y, z) != newMeta) continue;
			world.f(x, y, z, id, meta, 2);
		}
		world.c(l, m, n, 0);
	}

	@Override
	public void h() {
		super.h();
		particlePortal();
		bookSpreadPrev = bookSpread;
		bookRotationPrev = bookRotation;
		ue entityplayer = k.a(l + .5F, m + .5F, n + .5F, 3);
		if(entityplayer != null)
		{
			double dx = entityplayer.u - (l + .5F);
			double dz = entityplayer.w - (n + .5F);
			bookRotationTarget = (float) Math.atan2(dz, dx);
			bookSpread += .1F;
			// The target moves while the book is under half open, or on a 1 in 40 chance.
			// nextInt(4) - nextInt(4) ranges from -3 to 3, and the loop repeats until the value
			// really changes.
			if(bookSpread < .5F || rand.nextInt(40) == 0)
			{
				float previousTarget = pageFlipTarget;
				do
					pageFlipTarget += rand.nextInt(4) - rand.nextInt(4);
				while(previousTarget == pageFlipTarget);
			}
		} else
		{
			bookRotationTarget += .02F;
			bookSpread -= .1F;
		}
		for(; bookRotation >= (float) Math.PI; bookRotation -= (float) Math.PI * 2F);
		for(; bookRotation < -(float) Math.PI; bookRotation += (float) Math.PI * 2F);
		for(; bookRotationTarget >= (float) Math.PI; bookRotationTarget -= (float) Math.PI * 2F);
		for(; bookRotationTarget < -(float) Math.PI; bookRotationTarget += (float) Math.PI * 2F);
		float turn;
		// turn is the short signed difference. With target 3.0 and rotation -3.0 it starts at 6.0
		// and wraps to about -0.28, so the book turns about -0.11 rather than nearly a full
		// circle.
		for(turn = bookRotationTarget - bookRotation; turn >= (float) Math.PI; turn -= (float) Math.PI * 2F);
		for(; turn < -(float) Math.PI; turn += (float) Math.PI * 2F);
		bookRotation += turn * .4F;
		if(bookSpread < 0.0F) bookSpread = 0.0F;
		if(bookSpread > 1.0F) bookSpread = 1.0F;
		ticks++;
		pageFlipPrev = pageFlip;
		// The step is 40% of the remaining gap, capped at ±0.2. With target 3 and flip 0, the raw
		// 1.2 is clamped to 0.2, and pageFlipSpeed then eases 90% toward that step.
		float flipStep = (pageFlipTarget - pageFlip) * .4F;
		float maxFlipStep = .2F;
		if(flipStep < -maxFlipStep) flipStep = -maxFlipStep;
		if(flipStep > maxFlipStep) flipStep = maxFlipStep;
		pageFlipSpeed += (flipStep - pageFlipSpeed) * .9F;
		pageFlip += pageFlipSpeed;
	}

	public void particlePortal()
	{
		// rand.nextInt(1) is always 0, so i runs below 2 * bookSpread. That gives two particles
		// when fully open, one for any spread above 0 up to 0.5, and none when closed.
		for(int i = 0; i < (rand.nextInt(1) + 2) * bookSpread; i++)
			k.a("portal", l + .5, m + .635, n + .5, rand.nextDouble() - .5, rand.nextDouble() - .5, rand.nextDouble() - .5);
	}

	@Override
	public void b(bx par1nbtTagCompound)
	{
		super.b(par1nbtTagCompound);
		int[] blocksPosition = new int[altarBlocks.size()];
		for(int i = 0; i < blocksPosition.length; i++)
			blocksPosition[i] = altarBlocks.get(i);
		par1nbtTagCompound.a("Altar Blocks Position", blocksPosition);
	}

	@Override
	public void a(bx par1nbtTagCompound)
	{
		super.a(par1nbtTagCompound);
		int[] blocksPosition = par1nbtTagCompound.k("Altar Blocks Position");
		altarBlocks.clear();
		for(int i = 0; i < blocksPosition.length; i++)
			altarBlocks.add(blocksPosition[i]);
	}
}
