package bribelix.minegicka.managings;

import cpw.mods.fml.common.network.Player;

import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.oe;
import unnamed.tl;
import unnamed.ue;
import unnamed.yd;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.core.PlayerData;

@SuppressWarnings("unused")
public class EventListener {
    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onWorldLoad(WorldEvent.Load evt) {
        if (StaticFunc.isServerThreading()) {
            PlayerData.loadWorldPlayerData(evt.world);
        }
    }

    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onWorldSave(WorldEvent.Save evt) {
        if (StaticFunc.isServerThreading()) {
            PlayerData.saveWorldPlayerData(evt.world);
        }
    }

    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onWorldUnload(WorldEvent.Unload evt) {
        if (StaticFunc.isServerThreading()) {
            // Unload saves as well, so data changed after the last save event is not lost.
            PlayerData.saveWorldPlayerData(evt.world);
        }
    }

    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onEntityJoinWorld(EntityJoinWorldEvent evt) {
        if (evt.entity instanceof ue) {
            if (evt.world.I) {
                PlayerData.requireAllData();
            }
            else {
                PlayerData.sendAllDataToPlayer((Player) evt.entity);
            }
        }
    }

    @ForgeSubscribe(priority = EventPriority.NORMAL)
    public void onEntityDeath(LivingDropsEvent evt) {
        if (evt.entityLiving instanceof tl && evt.source.h() instanceof ue) {
            // chanceOf(50) gates the drop; the dust spawns at the dying entity's position, raised
            // by e.f() on the vertical axis.
            if (StaticFunc.chanceOf(50)) {
                oe e = evt.entityLiving;
                evt.drops.add(StaticFunc.createEntityItemAt(e.q, e.u, e.v + e.f(), e.w,
                        new yd(ModBase.magikDust)));
            }
        }
    }
}
