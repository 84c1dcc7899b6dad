/*
 * Base staff item driven by a start/stop pair. Right-clicking passes d_ (72000) to player.a and
 * calls startUsingStaff, while the four-argument a with remaining calls stopUsingStaff. Both act
 * only when world.I is true on the client thread. There the staff either casts the queued spell
 * through Manager or fires the activeAbility hook and notifies the server by packet. The
 * per-update handler lowers the stack.k() cooldown by one, runs passiveAbility while the stack is
 * current, and stops casting when the casting stack is no longer current. Every constructed staff
 * adds its cv to staffIDsList, which the altar draws from.
 */
package bribelix.minegicka.stuffs.objects.staves;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import unnamed.abv;
import unnamed.awb;
import unnamed.nm;
import unnamed.oe;
import unnamed.ue;
import unnamed.yb;
import unnamed.yd;
import unnamed.yp;
import unnamed.zi;

import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.Manager;
import bribelix.minegicka.managings.packeters.PacketerActiveStaffAbility;

public class ItemStaff extends yb {
	public static List<Integer>	staffIDsList	= new ArrayList();
	@SideOnly(Side.CLIENT)
	private yd					castingStaff;
	@SideOnly(Side.CLIENT)
	public Object						rarity;
	public double							power, manaConsumeRate;
	public List<String>				activeAbility;
	public List<String>				passiveAbility;

	public ItemStaff(int id) {
		super(id);
		activeAbility = new ArrayList();
		passiveAbility = new ArrayList();
		setPower(1);
		setManaConsumeRate(1);
		d(1);
		if(StaticFunc.isClientThreading())
			clientInitStaff();
		staffIDsList.add(cv);
	}

	public ItemStaff(int id, double power, double manaConsumeRate) {
		this(id);
		this.power = power;
		this.manaConsumeRate = manaConsumeRate;
	}

	@SideOnly(Side.CLIENT)
	public boolean n_()
	{
		return true;
	}

	@SideOnly(Side.CLIENT)
	public void clientInitStaff()
	{
		rarity = yp.a;
	}

	public int d_(yd par1ItemStack)
	{
		return 72000;
	}

	public zi c_(yd par1ItemStack)
	{
		return zi.d;
	}

	public ItemStaff setPower(double power)
	{
		this.power = power;
		return this;
	}

	public ItemStaff setManaConsumeRate(double rate)
	{
		manaConsumeRate = rate;
		return this;
	}

	@SideOnly(Side.CLIENT)
	public ItemStaff setRarity(yp r)
	{
		rarity = r;
		return this;
	}

	@SideOnly(Side.CLIENT)
	public yp f(yd stack)
	{
		return (yp) rarity;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void a(yd par1ItemStack, ue par2EntityPlayer, List par3List, boolean par4)
	{
		super.a(par1ItemStack, par2EntityPlayer, par3List, par4);
		par3List.add("Power: \u00a7cx" + power);

		if(awb.p())
			par3List.add("Mana consuming rate: \u00a7ax" + manaConsumeRate);
		else
			par3List.add("MCR: \u00a7ax" + manaConsumeRate);
		if(par1ItemStack.l() > 0)
			par3List.add("Cooldown: \u00a7b" + (Math.round(((double) par1ItemStack.l() / 20) * 10) / 10.0) + "s");
		if(activeAbility != null && !activeAbility.isEmpty())
		{
			// Names are joined with a separator, and each name carries its own colour prefix;
			// awb.p() picks the long label over the short one.
			String color = "\u00a72", s = color + activeAbility.get(0);
			for(int i = 1; i < activeAbility.size(); i++)
				s += "\u00a77, " + color + activeAbility.get(i);
			if(awb.p())
				par3List.add("Active: " + s);
			else
				par3List.add("A: " + s);
		}
		if(passiveAbility != null && !passiveAbility.isEmpty())
		{
			String color = "\u00a79", s = color + passiveAbility.get(0);
			for(int i = 1; i < passiveAbility.size(); i++)
				s += "\u00a77, " + color + passiveAbility.get(i);
			if(awb.p())
				par3List.add("Passive: " + s);
			else
				par3List.add("P: " + s);
		}
	}

	/**
	 * Returns early for a ue whose bG.d is set. Otherwise, when the held stack matches, it sets
	 * that copy through s.b(stack.l() - 1) and passes it back via holder.c(0, s).
	 */
	public void setCoolingDown(oe holder, yd stack)
	{
		if(holder instanceof ue && ((ue) holder).bG.d) return;
		yd s = holder.aY();
		if(s != null && s.a(stack))
		{
			s.b(stack.l() - 1);
			holder.c(0, s);
			if(holder instanceof ue)
				((ue) holder).bn.e();
		}
	}

	public void reduceCoolDown(oe entity, yd stack)
	{
		// Counts down by one per update and stops at 0, which is where canUseActiveAbility turns
		// true.
		if(stack.k() > 0)
			stack.b(stack.k() - 1);
	}

	public boolean canUseActiveAbility(yd stack)
	{
		return stack.k() <= 0;
	}

	/** Whether the holder is currently holding this exact stack (matching item and same hashCode). */
	public boolean isCurrentItem(yd stack, oe holder)
	{
		return holder.aY() != null && holder.aY().a(stack) && holder.aY().hashCode() == stack.hashCode();
	}

	@Override
	public void a(yd stack, abv world, ue player, int remaining)
	{
		super.a(stack, world, player, remaining);
		stopUsingStaff(world, player, stack);
	}

	@Override
	public yd a(yd stack, abv world, ue player)
	{
		player.a(stack, d_(stack));
		startUsingStaff(world, player, stack);
		return super.a(stack, world, player);
	}

	public boolean a(yd stack, ue player, abv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Using the staff on a block takes the same path as a right-click in the air.
		a(stack, world, player);
		return true;
	}

	public void passiveAbility(abv world, yd stack, oe holder)
	{}

	public void activeAbility(abv world, yd stack, oe holder)
	{}

	@Override
	public void a(yd stack, abv world, nm entity, int slot, boolean isSelected)
	{
		super.a(stack, world, entity, slot, isSelected);
		reduceCoolDown((oe) entity, stack);

		if(entity instanceof oe && isCurrentItem(stack, (oe) entity))
			passiveAbility(world, stack, (oe) entity);
		// If the stack being cast is no longer the entity's current item, the spell is stopped
		// instead of running on after the player switches away.
		if(StaticFunc.isClientThreading() && castingStaff != null && stack.a(castingStaff)
				&& (stack.hashCode() == castingStaff.hashCode()) && entity instanceof ue
				&& !isCurrentItem(stack, (oe) entity))
			unequipStaff(world, (oe) entity, stack);
	}

	public void unequipStaff(abv world, oe entity, yd stack)
	{
		stopUsingStaff(world, entity, stack);
	}

	public void startUsingStaff(abv world, oe entity, yd stack)
	{
		if(world.I && StaticFunc.isClientThreading())
		{
			castingStaff = stack;

			// Queued elements take priority over the staff ability. With none queued, a cooling
			// staff still casts through Manager.
			if(!Manager.instance().queuedElements.isEmpty())
				Manager.instance().clientCastSpell(entity, stack);
			else if(canUseActiveAbility(stack))
			{
				activeAbility(world, stack, entity);
				//Send packet tell server this ability might be casting
				FMLClientHandler.instance().sendPacket(new PacketerActiveStaffAbility(world, stack, entity).makePacket());
			} else Manager.instance().clientCastSpell(entity, stack);
		}
	}

	public void stopUsingStaff(abv world, oe entity, yd stack)
	{
		if(world.I && StaticFunc.isClientThreading())
		{
			castingStaff = null;
			Manager.instance().clientStopSpell(entity, stack);
		}
	}

	@Override
	public yb b(String name)
	{
		d(name);
		return super.b(name);
	}
}
