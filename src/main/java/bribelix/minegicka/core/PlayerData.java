package bribelix.minegicka.core;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.abv;
import unnamed.bx;
import unnamed.ch;
import unnamed.ue;

import bribelix.minegicka.ModBase;
import bribelix.minegicka.StaticFunc;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.managings.packeters.PacketerRequireData;
import bribelix.minegicka.managings.packeters.PacketerUpdateData;
import bribelix.minegicka.managings.packeters.PacketerUpdateMana;
import bribelix.minegicka.managings.packeters.PacketerUpdateUnlocks;

/**
 * Holds per-player mana and unlocks in static maps shared by the whole process.
 * loadWorldPlayerData clears both, so no entry survives a world load.
 */
public class PlayerData {
	public static int currentSpellNo=1;

	/**
	 * Mana is kept between 0 and 1. 0.0001 counts as one mana point, so 1 is 10000 points.
	 */
	public static Map<String,Double>manaMap = new HashMap();
	public static Map<String,List> unlockMap = new HashMap();
	/**
	 * Stores player.k values, while both maps are keyed by player.bu.
	 */
	public static List<Integer> joinedPlayers = new ArrayList();

	/**
	 * Get the current mana of the player
	 * @param player the player
	 * @return the mana of the player
	 */
	public static double getMana(ue player){
		// The first read for an unknown key stores full mana (1) and sends an update packet, so a
		// plain read can send network traffic.
		if(!manaMap.containsKey(player.bu)){
			setMana(player,1);
		}
		return getMana(player.bu);
	}
	
	private static double getMana(String name){
		return manaMap.get(name);
	}

	/**
	 * Set the mana value for the player
	 * @param player the player to be set mana value
	 * @param mana the mana value
	 */
	public static void setMana(ue player,double mana){
		setMana(player.bu,mana);
		onManaChange(player,mana,true);
	}
	
	private static void setMana(String name,double mana){
		// The value is bounded through limitValue with 1 and 0 as the limits.
		manaMap.put(name,StaticFunc.limitValue(1,0,mana));
	}

	/**
	 * Increase or decrease the mana
	 * @param player the player
	 * @param shiftedMana the value of change simply
	 */
	public static void shiftMana(ue player, double shiftedMana){
		// Does nothing when mana is already at the top and would rise, or at the bottom and would
		// fall, so no value is stored and nothing is sent.
		if(getMana(player)>=1 && shiftedMana>0 || getMana(player)<=0 && shiftedMana<0){
			
		}else{
			shiftMana(player.bu,shiftedMana);
			// forceSend is false here, so this update only goes out in the last seconds of a
			// minute (see onManaChange).
			onManaChange(player,manaMap.get(player.bu),false);
		}
	}
	
	private static void shiftMana(String name,double shiftedMana){
		manaMap.put(name,StaticFunc.limitValue(1,0,getMana(name)+shiftedMana));
	}
	
	/**
	 * Call this when need to consume mana
	 * 
	 * e.g. consume 0.0001 mana equals to consume 1 mana point
	 * @param player the player that consume his/her mana
	 * @param amount the amount of mana to be consumed
	 * @return true if sufficient mana for giving consumption
	 */
	public static boolean consumeMana(ue player, double amount){
		// When player.bG.d is set, the cost is neither checked nor taken.
		if(player.bG.d){return true;}
		// amount is in the same 0 to 1 units as the stored mana. For example, amount = 0.2 needs at
		// least 2000 points.
		if(getMana(player)>=amount){
			shiftMana(player,-amount);
			// A successful consume always sends, unlike the throttled send inside shiftMana.
			onManaChange(player,getMana(player),true);
			return true;
		}
		return false;
	}
	
	public static List getAllUnlockable(){
		
		List list = new ArrayList();
		list.addAll(Arrays.asList(Element.elementsList));
		list.addAll(Arrays.asList(Magick.magicksList));
		// Removes every null entry, because the registry arrays are sparse (Magick has 4096
		// slots).
		list.removeAll(Collections.singleton(null));
		return list;
	}
	public static List getLocked(ue player){
		
		List list = new ArrayList();
		list.addAll(getLockedElements(player));
		list.addAll(getLockedMagicks(player));
		list.removeAll(Collections.singleton(null));
		return list;
	}
	
	public static List<Magick> getUnlockedMagicks(ue player){
		
		List locked = getLockedMagicks(player);
		List<Magick> unlocked = new ArrayList();
		unlocked.addAll(Arrays.asList(Magick.magicksList));
		unlocked.removeAll(locked);
		unlocked.removeAll(Collections.singleton(null));
		return unlocked;
	}
	
	/**
	 * Locked means registered but not in the unlocked list. Membership depends on equals of the
	 * stored entries.
	 */
	public static List<Magick> getLockedMagicks(ue player){
		
		List unlocked = getUnlocked(player);
		List<Magick> locked = new ArrayList();
		locked.addAll(Arrays.asList(Magick.magicksList));
		locked.removeAll(unlocked);
		locked.removeAll(Collections.singleton(null));
		return locked;
	}
	
	public static List<Element> getUnlockedElements(ue player){
		
		List locked = getLockedElements(player);
		List<Element> unlocked = new ArrayList();
		unlocked.addAll(Arrays.asList(Element.elementsList));
		unlocked.removeAll(locked);
		unlocked.removeAll(Collections.singleton(null));
		return unlocked;
	}
	
	public static List<Element> getLockedElements(ue player){
		
		List unlocked = getUnlocked(player);
		List<Element> locked = new ArrayList();
		locked.addAll(Arrays.asList(Element.elementsList));
		locked.removeAll(unlocked);
		locked.removeAll(Collections.singleton(null));
		return locked;
	}

	/**
	 * Get the unlocked Element and Magicks for the player
	 * @param player the player to get the unlocked elements and magicks
	 * @return current unlocked elements and magicks
	 */
	public static List getUnlocked(ue player){
		// An unknown key starts with Ice and Steam unlocked, the same default as newPlayerJoinMod.
		if(!unlockMap.containsKey(player.bu)){
			List list = new ArrayList();
			list.add(Element.Ice);
			list.add(Element.Steam);
			setUnlocked(player,list);
		}
		return getUnlocked(player.bu);
	}
	
	private static List getUnlocked(String name){
		return unlockMap.get(name);
	}
	
	/**
	 * Use this to add unlocked Element or Magick to list
	 * @param player the player to get the unlocked elements and magicks
	 * @param thing the object Element or Magick type to add up to unlocked list
	 */
	public static void unlockThing(ue player,Object thing){
		if(thing==null){
			return;
		}
		// Builds a new list instead of changing the stored one, so setUnlocked can see the
		// difference and send an update.
		List list = new ArrayList();
		list.addAll(getUnlocked(player));
		list.add(thing);
		setUnlocked(player,list);
	}
	
	/**
	 * Set the unlocked Elements and Magicks to the player
	 * @param player the player whose unlocked elements and magicks will be replaces
	 * @param list the list holding all unlocked Elements and Magicks
	 */
	public static void setUnlocked(ue player, List list){
		// The unlock packet is only sent when the key is new or listEqual reports a change.
		if(!unlockMap.containsKey(player.bu) || !StaticFunc.listEqual(list, unlockMap.get(player.bu))){
			setUnlocked(player.bu,list);
		onUnlockChange(player);
		}
	}
	
	/**
	 * Stores the list without sending any packet.
	 */
	public static void setUnlocked(String name,List list){
		unlockMap.put(name,list);
	}
	
	/**
	 * Find the needed NBT file in which the mana data should be placed
	 * Not recommended for calling directly
	 * @param world the world to find file
	 * @return the NBT file in which mana data should be placed
	 */
	public static File getManaFileFromWorld(abv world){
		// Places the file in the data folder of the save named by world.N().k() under
		// ModBase.gameFolder.
		return new File(ModBase.gameFolder + "/saves/" + world.N().k() + "/data/MinegickaMana.dat");
	}
	
	/**
	 * Find the needed NBT file in which the unlocked data should be placed
	 * Not recommended for calling directly
	 * @param world the world to find file
	 * @return the NBT file in which unlocked data should be placed
	 */
	public static File getUnlockFileFromWorld(abv world){
		return new File(ModBase.gameFolder + "/saves/" + world.N().k() + "/data/MinegickaUnlocks.dat");
	}
	
	/**
	 * When a new world is called, this function should be called to load and update data for all players in that world
	 * @param world
	 */
	public static void loadWorldPlayerData(abv world){
		manaMap.clear();
		unlockMap.clear();
		File manaFile = getManaFileFromWorld(world);
		File unlockFile = getUnlockFileFromWorld(world);
		// Both files must exist before anything is loaded. If either is missing, the just-cleared
		// maps are saved, which writes both files again.
		if(manaFile.exists() && unlockFile.exists()){
			try {
				bx tag;
				tag = ch.a(manaFile);
				nbtToManaMap(tag);
				tag = ch.a(unlockFile);
				nbtToUnlockMap(tag);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			saveWorldPlayerData(world);
		}
	}
	
	/**
	 * Save data into world.
	 * @param world
	 */
	public static void saveWorldPlayerData(abv world){
		File manaFile = getManaFileFromWorld(world);
		File unlockFile = getUnlockFileFromWorld(world);
		// Creates the data folder so the first save into a new world can write its files.
		manaFile.getParentFile().mkdirs();
		unlockFile.getParentFile().mkdirs();
		bx tag = new bx();
		try {
			manaMapToNBT(tag);
			ch.b(tag, manaFile);
			// Uses a fresh tag so unlock entries do not end up in the same compound as the mana
			// entries.
			tag = new bx();
			unlockMapToNBT(tag);
			ch.b(tag, unlockFile);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Send client a packet to ask server for all data
	 */
	public static void requireAllData(){
		PacketDispatcher.sendPacketToServer(new PacketerRequireData().makePacket());
	}
	
	/**
	 * Check if its the time to send packet for mana update
	 * if so, called RPC method onManaChangeNotifed
	 * @param player the player whose mana had been changed
	 * @param newMana the new mana value to be sent
	 * @param forceSend send packet straightly if true
	 */
	private static void onManaChange(ue player,double newMana,boolean forceSend){
		boolean isTimeToSend = false;
		if(forceSend){isTimeToSend = true;}else{
			long minuteSecond = (System.currentTimeMillis()/1000)%60;
			// Only seconds 56 to 59 of each minute pass. An unforced change at second 57 is sent,
			// while one at second 30 is not.
			if(minuteSecond>55&&minuteSecond<60){
				isTimeToSend = true;
			}
		}
		if(isTimeToSend){
			// The server sends to the owning player, and the client sends to the server.
			if(StaticFunc.isServerThreading()){
				PacketDispatcher.sendPacketToPlayer(new PacketerUpdateMana(player,newMana).makePacket(),(Player) player);
			}else{
				PacketDispatcher.sendPacketToServer(new PacketerUpdateMana(player,newMana).makePacket());
			}
			}
	}
	
	/**
	 * if the unlocked thing has been changed
	 * called RPC method onUnlocksChangeNotified
	 * @param player
	 */
	private static void onUnlockChange(ue player){
		if(StaticFunc.isServerThreading()){
			PacketDispatcher.sendPacketToPlayer(new PacketerUpdateUnlocks(player).makePacket(),(Player) player);
		}else{
			PacketDispatcher.sendPacketToServer(new PacketerUpdateUnlocks(player).makePacket());
		}
	}
	
	/**
	 * this method is called by RPC method onManaChange
	 * ONLY should be called by this, without calling it straightly
	 * for synchronizing data to avoid conflicts between server and client
	 * @param player the player whose mana will be changed
	 * @param newMana the new mana value
	 */
	public static void onManaChangeNotified(ue player,double newMana){
		// Stores the value as given, without the 0 to 1 bound.
		manaMap.put(player.bu,newMana);
	}
	
	public static void onManaChangeNotified(String name,double newMana){
		manaMap.put(name,newMana);
	}
	
	/**
	 * this method is called by RPC method onUnlocksChange
	 * ONLY should be called by this, without calling it straightly
	 * for synchronizing data to avoid conflicts between server and client
	 * @param player the player whose unlock will be changed
	 * @param newUnlock the String form of unlocked items
	 */
	public static void onUnlocksChangeNotified(ue player, String newUnlock){
		onUnlocksChangeNotified(player.bu, unlocksStringToList(newUnlock));
	}

	public static void onUnlocksChangeNotified(String name, String newUnlock){
		onUnlocksChangeNotified(name, unlocksStringToList(newUnlock));
	}
	
	/**
	 * this method is called by RPC method onUnlocksChange
	 * ONLY should be called by this, without calling it straightly
	 * for synchronizing data to avoid conflicts between server and client
	 * @param name the name of the player whose unlock will be changed
	 * @param newUnlock the List form of unlocked items
	 */
	public static void onUnlocksChangeNotified(String name, List newUnlock){
		unlockMap.put(name,newUnlock);
	}
	
	public static void sendAllDataToPlayer(Player player){
		PacketDispatcher.sendPacketToPlayer(new PacketerUpdateData().makePacket(),player);
	}
	
	public static void sendAllDataToAllPlayer(){
		PacketDispatcher.sendPacketToAllPlayers(new PacketerUpdateData().makePacket());
	}
	
	public static void checkPlayerJoined(ue player){
		// A player whose name holds stored mana or unlocks is not new, whatever its player.k.
		if(!joinedPlayers.contains(player.k) && !manaMap.containsKey(player.bu) && !unlockMap.containsKey(player.bu)){
			newPlayerJoinMod(player);
		}
		
	}
	
	/**
	 * Resets mana to 1 and unlocks to Ice and Steam even when stored data exists for that key.
	 * setMana sends a mana packet, but the direct map write sends no unlock packet.
	 */
	public static void newPlayerJoinMod(ue player){
		joinedPlayers.add(player.k);
		setMana(player,1);
		List list = new ArrayList();
		list.add(Element.Ice);
		list.add(Element.Steam);
		unlockMap.put(player.bu,list);
	}
	
	
	/**
	 * Separator between keys in the "All players" string. A key containing it would be split into
	 * pieces on load.
	 */
	static String uniqueKey = ";;1=;";
	public static void nbtToManaMap(bx tag){
		String playersName = tag.i("All players");
		if(playersName.length()>0){
			// The leading separator yields an empty first element, which is skipped. For example,
			// ";;1=;A;;1=;" gives "" and "A".
			String[] namesList = playersName.split(uniqueKey);
			for(int i = 0;i<namesList.length;i++){
				String name = namesList[i];
				if(name.length()>0){
					// Each listed name is also the tag key that holds that player's value.
					manaMap.put(name, tag.h(name));
				}
			}
		}
	}
	
	public static void manaMapToNBT(bx tag){
		String playersName = uniqueKey;
		// An empty map writes no "All players" entry at all, and the loader then gets nothing for
		// it.
		if(manaMap.size()>0){
		Iterator<Map.Entry<String, Double>> iterator = manaMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String,Double> entry = iterator.next();
			tag.a(entry.getKey(), entry.getValue().doubleValue());
			playersName = (playersName).concat(entry.getKey()).concat(uniqueKey);
		}
		tag.a("All players", playersName);
		}
	}
	
	public static void nbtToUnlockMap(bx tag){
		String playersName = tag.i("All players");
		if(playersName.length()>0){
			String[] namesList = playersName.split(uniqueKey);
			for(int i = 0;i<namesList.length;i++){
				String name = namesList[i];
				if(name.length()>0){
					unlockMap.put(name, unlocksStringToList(tag.i(name)));
				}
			}
		}
	}
	
	public static void unlockMapToNBT(bx tag){
		String playersName = uniqueKey;
		if(unlockMap.size()>0){
		Iterator<Map.Entry<String, List>> iterator = unlockMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String,List> entry = iterator.next();
			tag.a(entry.getKey(), unlocksListToString(entry.getValue()));
			playersName = (playersName).concat(entry.getKey()).concat(uniqueKey);
		}
		tag.a("All players", playersName);
		}
	}
	
	public static List unlocksStringToList(String newUnlock){
		// Tokens look like "e3" or "m12". The leading ";" yields an empty token that matches
		// neither prefix. Unknown prefixes, bad numbers, out-of-range ids and empty slots are
		// dropped.
		String[] unlocks = newUnlock.split(";");
		List list = new ArrayList();
		for(String u : unlocks){
			if(u.startsWith("e")){
				int index = parseUnlockIndex(u);
				if(index>=0 && index<Element.elementsList.length && Element.elementsList[index]!=null){
					list.add(Element.elementsList[index]);
				}
			}
			if(u.startsWith("m")){
				int index = parseUnlockIndex(u);
				if(index>=0 && index<Magick.magicksList.length && Magick.magicksList[index]!=null){
					list.add(Magick.magicksList[index]);
				}
			}
		}
		return list;
	}
	
	/**
	 * Returns -1 for an unparsable id, which the bounds check then rejects.
	 */
	private static int parseUnlockIndex(String u){
		try{
			return Integer.parseInt(u.substring(1));
		}catch(NumberFormatException e){
			return -1;
		}
	}
	
	public static String unlocksListToString(List list){
		// An element with id 3 followed by a magick with id 12 gives ";e3;m12;". Objects of any
		// other type are left out.
		String result = ";";
		for(Object o : list){
			if(o instanceof Element){
				result = result + "e" + ((Element)o).id + ";";
			}
			if(o instanceof Magick){
				result = result + "m" + ((Magick)o).id + ";";
			}
		}
		return result;
	}

}
