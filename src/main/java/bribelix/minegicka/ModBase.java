/*
 * Wires the mod into FML's three startup phases. preInit loads two config files and builds every
 * item, block and kn entry, init registers handlers, entities, names and recipes, and postInit
 * writes both configs back. All created objects sit in public static fields, so later phases and
 * other classes read the same instances that preInit built. The phases must run in this order:
 * registration and recipes dereference fields that only initStuffs fills, and initStuffs needs the
 * config already loaded. Each phase ends with a HatsManager step followed by the matching proxy
 * hook.
 */
package bribelix.minegicka;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.logging.Logger;

import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;

import unnamed.EnumCreatureType;
import unnamed.acp;
import unnamed.aqw;
import unnamed.kn;
import unnamed.wv;
import unnamed.yb;
import unnamed.yd;
import unnamed.yp;

import bribelix.minegicka.core.Element;
import bribelix.minegicka.magicks.Magick;
import bribelix.minegicka.managings.CreatingHandler;
import bribelix.minegicka.managings.EventListener;
import bribelix.minegicka.managings.GuiHandler;
import bribelix.minegicka.managings.PacketHandler;
import bribelix.minegicka.managings.TickHandlerServer;
import bribelix.minegicka.managings.WorldGenerator;
import bribelix.minegicka.stuffs.entities.EntityFlyingStaff;
import bribelix.minegicka.stuffs.entities.EntityMage;
import bribelix.minegicka.stuffs.magickentities.EntityVortex;
import bribelix.minegicka.stuffs.objects.BlockDustGenerator;
import bribelix.minegicka.stuffs.objects.BlockMagikAltar;
import bribelix.minegicka.stuffs.objects.ItemDustGenerator;
import bribelix.minegicka.stuffs.objects.ItemMagikBook;
import bribelix.minegicka.stuffs.objects.ItemMagikDust;
import bribelix.minegicka.stuffs.objects.ItemUnlockScroll;
import bribelix.minegicka.stuffs.objects.TileDustGenerator;
import bribelix.minegicka.stuffs.objects.TileMagikAltar;
import bribelix.minegicka.stuffs.objects.hats.HatsManager;
import bribelix.minegicka.stuffs.objects.staves.ItemStaff;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElemental;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalArcane;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalCold;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalEarth;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalFire;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalIce;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalLife;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalLightning;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalShield;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalSteam;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffElementalWater;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffMana;
import bribelix.minegicka.stuffs.objects.staves.ItemStaffPower;
import bribelix.minegicka.stuffs.spellentities.EntityBeam;
import bribelix.minegicka.stuffs.spellentities.EntityBeamArea;
import bribelix.minegicka.stuffs.spellentities.EntityLightning;
import bribelix.minegicka.stuffs.spellentities.EntityMine;
import bribelix.minegicka.stuffs.spellentities.EntityProjectile;
import bribelix.minegicka.stuffs.spellentities.EntityShield;
import bribelix.minegicka.stuffs.spellentities.EntitySprayCold;
import bribelix.minegicka.stuffs.spellentities.EntitySprayFire;
import bribelix.minegicka.stuffs.spellentities.EntitySpraySteam;
import bribelix.minegicka.stuffs.spellentities.EntitySprayWater;
import bribelix.minegicka.stuffs.spellentities.EntityStormSpray;
import bribelix.minegicka.stuffs.spellentities.EntityWall;

/**
 * The same mID string is the FML mod id here and the network channel below. Clients must have the
 * mod, servers need not, and packets on that channel go to PacketHandler.
 */
@Mod(modid = ModBase.mID, name = ModBase.mName, version = "1.3.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, packetHandler = PacketHandler.class, channels = ModBase.mID)
public class ModBase
{
	/**
	 * Within this class it is read only to build the metadata description, which ends in "Works
	 * with MC1.6.2" with no space between.
	 */
	public static final String forMCVersion = "1.6.2";
	/**
	 * Also names the config files in preInit, giving config/minegicka.cfg and
	 * config/minegickaGraphic.cfg under gameFolder. The "minegicka:" prefixes on the object names
	 * below are separate literals and do not follow this constant.
	 */
	public static final String mID = "minegicka";
	/**
	 * Used as the logger name, both config headers, the creative tab label and the value of the
	 * "itemGroup." localization added in load.
	 */
	public static final String mName = "Minegicka 2";

	/**
	 * FML injects the running mod object here; that object is the one passed as this to entity and
	 * GUI registration.
	 */
	@Mod.Instance(ModBase.mID)
	public static ModBase instance;

	/**
	 * FML fills this before preInit with a ClientProxy on the client and a CommonProxy on a
	 * dedicated server, so each phase's proxy call runs side-specific code.
	 */
	@SidedProxy(clientSide = "bribelix.minegicka.ClientProxy", serverSide = "bribelix.minegicka.CommonProxy")
	public static CommonProxy proxy;
	/**
	 * Main settings file from which initStuffs reads every item and block id. It is loaded in
	 * preInit and saved in postInit.
	 */
	public static ConfigFile config = new ConfigFile();
	/**
	 * Kept in its own file with its own header. In this class it is only loaded in preInit and
	 * saved in postInit, never read.
	 */
	public static ConfigFile graphicConfig = new ConfigFile();
	/**
	 * Null until preInit, where it becomes a logger named after mName with FML's logger as parent.
	 * It is assigned before initStuffs runs.
	 */
	public static Logger logger;
	/**
	 * Shared helper through which load registers entities, blocks, kn entries and items.
	 */
	public static Registerer reg = new Registerer();
	/**
	 * Built during class initialization, before any FML event. load later adds a localization for
	 * "itemGroup." plus the same mName.
	 */
	public static wv customTab = new CreativeTabCustom(ModBase.mName);
	/**
	 * Set at the start of preInit and used to build both config file paths.
	 */
	public static String gameFolder;

	/**
	 * Holds all nine kn entries below; it is created and registered with Forge at the end of
	 * initStuffs.
	 */
	public static AchievementPage achvPage;
	/**
	 * Built in initStuffs with ids 600 to 608. It must be built before the other eight entries,
	 * each of which passes it as its last constructor argument.
	 */
	public static kn obtBook;
	public static kn unlWater;
	public static kn unlLife;
	public static kn unlShield;
	public static kn unlCold;
	public static kn unlLightning;
	public static kn unlArcane;
	public static kn unlEarth;
	public static kn unlFire;

	/**
	 * Block ids are not taken from the item counter: 858 goes to config.getInt for the altar and
	 * 859 to 861 for the generators.
	 */
	public static aqw magikAltar;
	/**
	 * Three tiers of one block class, each tied to one dust item: MK1 to magikDust, MK2 to
	 * magikDustAdvanced and MK3 to magikDustEpic.
	 */
	public static BlockDustGenerator dustGeneratorMK1;
	public static BlockDustGenerator dustGeneratorMK2;
	public static BlockDustGenerator dustGeneratorMK3;

	/**
	 * Three dust tiers; the 3x3 recipes turn nine of one tier into one of the next.
	 */
	public static yb magikDust;
	public static yb magikDustAdvanced;
	public static yb magikDustEpic;
	public static yb magikBook;

	/**
	 * Staff chain: the recipes use basic to craft advanced, advanced to craft epic, and epic to
	 * craft elemental, which in turn crafts each element staff.
	 */
	public static yb basicStaff;
	public static yb elementalStaff;
	public static yb advancedStaff;
	public static yb epicStaff;

	/**
	 * Eight element staves, each crafted shapeless from elementalStaff plus ingredients and each
	 * passed to one unl kn entry.
	 */
	public static yb waterStaff;
	public static yb lifeStaff;
	public static yb shieldStaff;
	public static yb coldStaff;
	public static yb lightningStaff;
	public static yb arcaneStaff;
	public static yb earthStaff;
	public static yb fireStaff;

	/**
	 * Also crafted from elementalStaff, but unlike the eight above they have no kn entry.
	 */
	public static yb steamStaff;
	public static yb iceStaff;

	/**
	 * Both are crafted around an advancedStaff with starDust on the sides.
	 */
	public static yb manaStaff;
	public static yb powerStaff;

	/**
	 * unlockScroll and starDust take their ids from a second counter run that starts at 22800.
	 */
	public static yb unlockScroll;

	/**
	 * Built directly from yb rather than a subclass. It is crafted from epic dust and feeds the
	 * mana and power staff recipes.
	 */
	public static yb starDust;

	/**
	 * Sets metadata, resolves the config paths, loads both configs and sets up the logger, then
	 * creates the objects. Object creation comes after the config load because it reads ids from
	 * it.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Tells FML that the metadata fields below are filled in by the mod.
		event.getModMetadata().autogenerated = false;
		event.getModMetadata().authorList.add("Rune.Smith, Rune.Smith, and Rune.Smith");
		event.getModMetadata().description = "A magic mod based on Paradox's awesome game, Magicka. Unlock spells, get magicks, craft staves, cast spells, and kill monsters, or even players. " +
				"All are available for your tiny blocky hand. Works with MC" + ModBase.forMCVersion;
		event.getModMetadata().logoFile = "/bribelix/minegicka/minegicka2.png";
		event.getModMetadata().url = "http://forum.example/topic/minegicka-revived/";
		event.getModMetadata().credits = "ArcaneScribe for the amazing story. And everyone else in WIP section for supporting this revival since it's....birth.";
		// Must run before the two loadUsing calls, since both paths are built from gameFolder.
		ModBase.gameFolder = event.getModConfigurationDirectory().getParent();
		ModBase.config.setConfigHeader(ModBase.mName);
		// Loaded before initStuffs, whose config.getInt calls read item and block ids from it.
		ModBase.config.loadUsing(new File(ModBase.gameFolder + "/config/" + ModBase.mID + ".cfg"));
		ModBase.graphicConfig.setConfigHeader(ModBase.mName + " Graphic");
		ModBase.graphicConfig.loadUsing(new File(ModBase.gameFolder + "/config/" + ModBase.mID + "Graphic.cfg"));
		// Assigned before initStuffs, so code reached from there on finds a non-null logger.
		ModBase.logger = Logger.getLogger(ModBase.mName);
		ModBase.logger.setParent(FMLLog.getLogger());
		// Creates every item, block and kn entry. load later registers these same objects, so this
		// step must come first.
		this.initStuffs(event);
		HatsManager.preInit();
		// Runs last in the phase, after every static object exists.
		ModBase.proxy.proxyPreInit();
	}

	/**
	 * Runs after preInit, so every static field it touches is already set.
	 */
	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// This tick handler is registered for the server side only.
		TickRegistry.registerTickHandler(new TickHandlerServer(), Side.SERVER);
		MinecraftForge.EVENT_BUS.register(new EventListener());
		NetworkRegistry.instance().registerGuiHandler(this, new GuiHandler());
		GameRegistry.registerWorldGenerator(new WorldGenerator());
		// Three separate CreatingHandler instances serve the crafting, fuel and pickup callbacks,
		// and this class gives them no shared state.
		GameRegistry.registerCraftingHandler(new CreatingHandler());
		GameRegistry.registerFuelHandler(new CreatingHandler());
		GameRegistry.registerPickupHandler(new CreatingHandler());
		// Entities are registered first, then blocks, kn entries and items, then recipes. All of
		// these use objects built in initStuffs.
		this.registerEntities();
		this.registerStuffs();
		this.addItemRecipes();
		this.addBlockRecipes();
		// Gives the creative tab a display string: the key "itemGroup.Minegicka 2" maps to
		// "Minegicka 2".
		LanguageRegistry.instance().addStringLocalization("itemGroup." + ModBase.mName, ModBase.mName);
		HatsManager.init();
		ModBase.proxy.proxyInit();
	}

	/**
	 * Saves both configs here, after initStuffs has made all its config.getInt calls.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		ModBase.config.save();
		ModBase.graphicConfig.save();
		HatsManager.postInit();
		ModBase.proxy.proxyPostInit();
	}

	/**
	 * Builds all items, blocks and kn entries. Ids come from a counter that is post-incremented
	 * once per object, so each object's place in the sequence fixes its number.
	 */
	public void initStuffs(FMLPreInitializationEvent event)
	{
		// Element, Magick and the two static helper classes are loaded before any item is
		// constructed.
		Element.initAll();
		Magick.initAll();
		StaticFields.loadStatics();
		StaticFunc.loadStatics();
		// With the post-increment, magikDust asks for 22746, magikDustAdvanced for 22747, and so
		// on up to powerStaff at 22765. Inserting an item in the middle shifts every later number.
		int startID = 22746;
		// The second argument rises tenfold per tier: 0.01, 0.1, 1.0.
		ModBase.magikDust = new ItemMagikDust(ModBase.config.getInt("Magik Dust id", startID++), 0.01).b("minegicka:magikDust");
		ModBase.magikDustAdvanced = new ItemMagikDust(ModBase.config.getInt("Advanced Magik Dust id", startID++), 0.1).b("minegicka:magikDustAdvanced");
		ModBase.magikDustEpic = new ItemMagikDust(ModBase.config.getInt("Epic Magik Dust id", startID++), 1.0).b("minegicka:magikDustEpic");
		ModBase.magikBook = new ItemMagikBook(ModBase.config.getInt("Magik Book id", startID++)).b("minegicka:magikBook");
		ModBase.basicStaff = new ItemStaff(ModBase.config.getInt("Basic Staff id", startID++)).b("minegicka:basicStaff");
		// basicStaff uses the one-argument constructor. advanced and epic pass two doubles: the
		// first rises from 1.5 to 3.0 and the second falls from 0.8 to 0.5.
		ModBase.advancedStaff = new ItemStaff(ModBase.config.getInt("Advanced Staff id", startID++), 1.5, 0.8).b("minegicka:advancedStaff");
		ModBase.epicStaff = new ItemStaff(ModBase.config.getInt("Epic Staff id", startID++), 3.0, 0.5).b("minegicka:epicStaff");
		ModBase.elementalStaff = new ItemStaffElemental(ModBase.config.getInt("Elemental Staff id", startID++)).b("minegicka:elementalStaff");
		ModBase.waterStaff = new ItemStaffElementalWater(ModBase.config.getInt("Water Staff id", startID++)).b("minegicka:waterStaff");
		ModBase.lifeStaff = new ItemStaffElementalLife(ModBase.config.getInt("Life Staff id", startID++)).b("minegicka:lifeStaff");
		ModBase.shieldStaff = new ItemStaffElementalShield(ModBase.config.getInt("Shield Staff id", startID++)).b("minegicka:shieldStaff");
		ModBase.coldStaff = new ItemStaffElementalCold(ModBase.config.getInt("Cold Staff id", startID++)).b("minegicka:coldStaff");
		ModBase.lightningStaff = new ItemStaffElementalLightning(ModBase.config.getInt("Lightning Staff id", startID++)).b("minegicka:lightningStaff");
		ModBase.arcaneStaff = new ItemStaffElementalArcane(ModBase.config.getInt("Arcane Staff id", startID++)).b("minegicka:arcaneStaff");
		ModBase.earthStaff = new ItemStaffElementalEarth(ModBase.config.getInt("Earth Staff id", startID++)).b("minegicka:earthStaff");
		ModBase.fireStaff = new ItemStaffElementalFire(ModBase.config.getInt("Fire Staff id", startID++)).b("minegicka:fireStaff");
		ModBase.steamStaff = new ItemStaffElementalSteam(ModBase.config.getInt("Steam Staff id", startID++)).b("minegicka:steamStaff");
		ModBase.iceStaff = new ItemStaffElementalIce(ModBase.config.getInt("Ice Staff id", startID++)).b("minegicka:iceStaff");
		ModBase.manaStaff = new ItemStaffMana(ModBase.config.getInt("Mana Staff id", startID++), 1.0, 0.4).b("minegicka:manaStaff");
		ModBase.powerStaff = new ItemStaffPower(ModBase.config.getInt("Power Staff id", startID++), 3.5, 2.0).b("minegicka:powerStaff");
		// The counter jumps to 22800, so unlockScroll asks for 22800 and starDust for 22801,
		// leaving a gap after 22765.
		startID = 22800;
		ModBase.unlockScroll = new ItemUnlockScroll(ModBase.config.getInt("Unlock Scroll id", startID++)).b("minegicka:unlockScroll");
		// Unlike the subclassed items above, it gets an extra d(...) call after b(...).
		ModBase.starDust = new yb(ModBase.config.getInt("Star Dust id", startID++)).b("minegicka:starDust").d("minegicka:starDust");
		ModBase.magikAltar = new BlockMagikAltar(ModBase.config.getInt("Magik Altar id", 858)).c("minegicka:magikAltar").d("minegicka:magikAltar");
		// The ItemMagikDust casts rely on the dust fields having been set a few lines above. The
		// third argument grows 48-fold per tier (16, 768, 36864) while the fourth goes 1, 2, 3.
		ModBase.dustGeneratorMK1 = (BlockDustGenerator) new BlockDustGenerator(ModBase.config.getInt("Dust Generator MKI id", 859), (ItemMagikDust) ModBase.magikDust, 16.0, 1.0).
				c("minegicka:dustGenerator1").d("minegicka:dustGenerator");
		ModBase.dustGeneratorMK2 = (BlockDustGenerator) new BlockDustGenerator(ModBase.config.getInt("Dust Generator MKII id", 860), (ItemMagikDust) ModBase.magikDustAdvanced, 768.0, 2.0).
				c("minegicka:dustGenerator2").d("minegicka:dustGenerator");
		ModBase.dustGeneratorMK3 = (BlockDustGenerator) new BlockDustGenerator(ModBase.config.getInt("Dust Generator MKIII id", 861), (ItemMagikDust) ModBase.magikDustEpic, 36864.0, 3.0).
				c("minegicka:dustGenerator3").d("minegicka:dustGenerator");
		// Put the dust generator items into the item table slots of their blocks
		yb.g[ModBase.dustGeneratorMK1.cF] = new ItemDustGenerator(ModBase.dustGeneratorMK1).b("minegicka:dustGenerator1");
		// These assignments must follow the block constructions, since cF is read from each built
		// block.
		yb.g[ModBase.dustGeneratorMK2.cF] = new ItemDustGenerator(ModBase.dustGeneratorMK2).b("minegicka:dustGenerator2");
		yb.g[ModBase.dustGeneratorMK3.cF] = new ItemDustGenerator(ModBase.dustGeneratorMK3).b("minegicka:dustGenerator3");
		// The counter is reused for the nine kn entries: obtBook gets 600, unlWater 601, and so on
		// through unlFire at 608.
		startID = 600;
		// Only this entry passes null as its last argument and calls b() before c().
		ModBase.obtBook = new kn(startID++, "obtBook", 0, 0, yb.aN, null).b().c();
		// The integer pairs of the eight entries are symmetric around obtBook's 0, 0: (-3,-1),
		// (-3,1), (3,-1) and (3,1) on the sides, and the four combinations of ±1 and ±2 in the
		// middle.
		ModBase.unlWater = new kn(startID++, "unlWater", -3, -1, ModBase.waterStaff, ModBase.obtBook).c();
		ModBase.unlLife = new kn(startID++, "unlLife", -1, -2, ModBase.lifeStaff, ModBase.obtBook).c();
		ModBase.unlShield = new kn(startID++, "unlShield", 1, -2, ModBase.shieldStaff, ModBase.obtBook).c();
		ModBase.unlCold = new kn(startID++, "unlCold", 3, -1, ModBase.coldStaff, ModBase.obtBook).c();
		ModBase.unlLightning = new kn(startID++, "unlLightning", -3, 1, ModBase.lightningStaff, ModBase.obtBook).c();
		ModBase.unlArcane = new kn(startID++, "unlArcane", -1, 2, ModBase.arcaneStaff, ModBase.obtBook).c();
		ModBase.unlEarth = new kn(startID++, "unlEarth", 1, 2, ModBase.earthStaff, ModBase.obtBook).c();
		ModBase.unlFire = new kn(startID++, "unlFire", 3, 1, ModBase.fireStaff, ModBase.obtBook).c();
		// Lists all nine entries in creation order; Forge registers the page on the next line.
		ModBase.achvPage = new AchievementPage("Minegicka", new kn[] { ModBase.obtBook, ModBase.unlWater, ModBase.unlLife, ModBase.unlShield, ModBase.unlCold, ModBase.unlLightning,
				ModBase.unlArcane, ModBase.unlEarth, ModBase.unlFire });
		AchievementPage.registerAchievementPage(ModBase.achvPage);
	}

	/**
	 * Sets rarity on three dust tiers and three staves. advancedStaff, manaStaff and advanced dust
	 * take yp.b; epicStaff and epic dust take yp.d. It dereferences fields filled by initStuffs,
	 * so calling it earlier throws a NullPointerException.
	 */
	public void clientInitStuffs()
	{
		((ItemMagikDust) ModBase.magikDust).setRarity(yp.a);
		((ItemMagikDust) ModBase.magikDustAdvanced).setRarity(yp.b);
		((ItemMagikDust) ModBase.magikDustEpic).setRarity(yp.d);
		((ItemStaff) ModBase.advancedStaff).setRarity(yp.b);
		((ItemStaff) ModBase.epicStaff).setRarity(yp.d);
		((ItemStaff) ModBase.manaStaff).setRarity(yp.b);
	}

	/**
	 * Spell and magick entities take ids 1 to 13, and the flying staff and mage take 20 and 21;
	 * each id appears once. Every call passes 64. The last flag is false only for BeamArea,
	 * StormSpray and Vortex.
	 */
	public void registerEntities()
	{
		ModBase.reg.registerModEntity(EntitySprayCold.class, "SprayCold", 1, this, 64, 2, true);
		ModBase.reg.registerModEntity(EntitySprayFire.class, "SprayFire", 2, this, 64, 2, true);
		ModBase.reg.registerModEntity(EntitySpraySteam.class, "SpraySteam", 3, this, 64, 2, true);
		ModBase.reg.registerModEntity(EntitySprayWater.class, "SprayWater", 4, this, 64, 2, true);
		ModBase.reg.registerModEntity(EntityBeam.class, "Beam", 5, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityLightning.class, "Lightning", 6, this, 64, 3, true);
		ModBase.reg.registerModEntity(EntityProjectile.class, "Projectile", 7, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityShield.class, "Shield", 8, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityBeamArea.class, "BeamArea", 9, this, 64, 3, false);
		ModBase.reg.registerModEntity(EntityStormSpray.class, "StormSpray", 10, this, 64, 3, false);
		ModBase.reg.registerModEntity(EntityMine.class, "Mine", 11, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityWall.class, "Wall", 12, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityVortex.class, "Vortex", 13, this, 64, 5, false);
		ModBase.reg.registerModEntity(EntityFlyingStaff.class, "FlyingStaff", 20, this, 64, 1, true);
		ModBase.reg.registerModEntity(EntityMage.class, "Mage", 21, this, 64, 1, true);
		// Forge spawn entry for EntityMage: weight 10, groups of 1 to 2, creature type, across the
		// 16 biomes in generalBiomes.
		EntityRegistry.addSpawn(EntityMage.class, 10, 1, 2, EnumCreatureType.creature, ModBase.generalBiomes);
	}

	/**
	 * Declared after registerEntities, but as a static initializer it is filled when the class
	 * loads, well before load calls registerEntities.
	 */
	public static acp[] generalBiomes = new acp[] { acp.d, acp.s, acp.f, acp.e, acp.j, acp.t, acp.l, acp.m,
			acp.o, acp.n, acp.w, acp.x, acp.p, acp.c, acp.h, acp.g };

	/**
	 * Tile entity classes are registered before the blocks. The three generators go through
	 * registerBlockHasItemBlock with ItemDustGenerator.class, while the altar uses plain
	 * registerBlock.
	 */
	public void registerStuffs()
	{
		GameRegistry.registerTileEntity(TileMagikAltar.class, "MagikAltar");
		GameRegistry.registerTileEntity(TileDustGenerator.class, "DustGenerator");
		ModBase.reg.registerBlock(ModBase.magikAltar, "Magik Altar");
		ModBase.reg.registerBlockHasItemBlock(ModBase.dustGeneratorMK1, ItemDustGenerator.class, "Dust Generator MKI");
		ModBase.reg.registerBlockHasItemBlock(ModBase.dustGeneratorMK2, ItemDustGenerator.class, "Dust Generator MKII");
		ModBase.reg.registerBlockHasItemBlock(ModBase.dustGeneratorMK3, ItemDustGenerator.class, "Dust Generator MKIII");
		// Each kn entry gets a title and a description string.
		ModBase.reg.registerAchievement(ModBase.obtBook, "Magik Book obtained", "Learning to be a wizark?");
		ModBase.reg.registerAchievement(ModBase.unlArcane, "Arcane unlocked", "Pew! Pew! Pew! Die m***r f**ker!");
		ModBase.reg.registerAchievement(ModBase.unlCold, "Cold unlocked", "Fire unlocked!");
		ModBase.reg.registerAchievement(ModBase.unlEarth, "Earth unlocked", "Hello Mother Earth!");
		ModBase.reg.registerAchievement(ModBase.unlFire, "Fire unlocked", "Cold unlocked!");
		ModBase.reg.registerAchievement(ModBase.unlLife, "Life unlocked", "Pew! Pew! Pew! Live mo***r f**ker!");
		ModBase.reg.registerAchievement(ModBase.unlLightning, "Lightning unlocked", "No place like Zeus's house!");
		ModBase.reg.registerAchievement(ModBase.unlShield, "Shield unlocked", "Yellow shiny little rectangles!");
		ModBase.reg.registerAchievement(ModBase.unlWater, "Water unlocked", "You can now wet pussies!");
		// Gives display names to the items in the same order initStuffs created them.
		ModBase.reg.registerItem(ModBase.magikDust, "Magik Dust");
		ModBase.reg.registerItem(ModBase.magikDustAdvanced, "Advance Magik Dust");
		ModBase.reg.registerItem(ModBase.magikDustEpic, "Epic Magik Dust");
		ModBase.reg.registerItem(ModBase.magikBook, "Magik Book");
		ModBase.reg.registerItem(ModBase.basicStaff, "Basic Staff");
		ModBase.reg.registerItem(ModBase.advancedStaff, "Advanced Staff");
		ModBase.reg.registerItem(ModBase.epicStaff, "Epic Staff");
		ModBase.reg.registerItem(ModBase.elementalStaff, "Elemental Staff");
		ModBase.reg.registerItem(ModBase.waterStaff, "Water Staff");
		ModBase.reg.registerItem(ModBase.lifeStaff, "Life Staff");
		ModBase.reg.registerItem(ModBase.shieldStaff, "Shield Staff");
		ModBase.reg.registerItem(ModBase.coldStaff, "Cold Staff");
		ModBase.reg.registerItem(ModBase.lightningStaff, "Lightning Staff");
		ModBase.reg.registerItem(ModBase.arcaneStaff, "Arcane Staff");
		ModBase.reg.registerItem(ModBase.earthStaff, "Earth Staff");
		ModBase.reg.registerItem(ModBase.fireStaff, "Fire Staff");
		ModBase.reg.registerItem(ModBase.steamStaff, "Steam Staff");
		ModBase.reg.registerItem(ModBase.iceStaff, "Ice Staff");
		ModBase.reg.registerItem(ModBase.manaStaff, "Mana Staff");
		ModBase.reg.registerItem(ModBase.powerStaff, "Power Staff");
		ModBase.reg.registerItem(ModBase.unlockScroll, "Unlock Scroll");
		ModBase.reg.registerItem(ModBase.starDust, "Star Dust");
	}

	/**
	 * Shaped recipes list rows top to bottom, with a space for an empty cell and a
	 * character-object pair for each symbol. Shapeless recipes accept their ingredients anywhere
	 * in the grid.
	 */
	public void addItemRecipes()
	{
		// A full 3x3 grid of one tier makes one of the next tier. The shapeless recipes two lines
		// down reverse this with 9 as the output count, so dust converts both ways with nothing
		// lost.
		GameRegistry.addRecipe(new yd(ModBase.magikDustAdvanced), new Object[] { "XXX", "XXX", "XXX", 'X', ModBase.magikDust });
		GameRegistry.addRecipe(new yd(ModBase.magikDustEpic), new Object[] { "XXX", "XXX", "XXX", 'X', ModBase.magikDustAdvanced });
		GameRegistry.addShapelessRecipe(new yd(ModBase.magikDust, 9), new Object[] { ModBase.magikDustAdvanced });
		GameRegistry.addShapelessRecipe(new yd(ModBase.magikDustAdvanced, 9), new Object[] { ModBase.magikDustEpic });
		GameRegistry.addRecipe(new yd(ModBase.magikBook), new Object[] { "FDF", "EBE", "PPP", 'P', yb.aM, 'D', ModBase.magikDust, 'F', yb.N, 'B', yb.aN, 'E', yb.bp });
		// The S cells run diagonally from the bottom-left, with the dust at the top-right end.
		GameRegistry.addRecipe(new yd(ModBase.basicStaff), new Object[] { " SD", " SS", "S  ", 'S', yb.F, 'D', ModBase.magikDust });
		GameRegistry.addRecipe(new yd(ModBase.advancedStaff), new Object[] { " GD", " SG", "I  ", 'I', yb.q, 'D', ModBase.magikDustAdvanced, 'G', yb.r, 'S', ModBase.basicStaff });
		GameRegistry.addRecipe(new yd(ModBase.epicStaff), new Object[] { " GD", " SG", "I  ", 'I', yb.bU, 'D', ModBase.magikDustEpic, 'G', yb.p, 'S', ModBase.advancedStaff });
		// Consumes an epicStaff, so every element staff below costs the whole basic, advanced and
		// epic chain.
		GameRegistry.addRecipe(new yd(ModBase.elementalStaff), new Object[] { " R ", "NSN", "III", 'N', aqw.bg, 'I', yb.q, 'R', yb.aE, 'S', ModBase.epicStaff });
		// Each element staff is elementalStaff plus one to three further ingredients.
		GameRegistry.addShapelessRecipe(new yd(ModBase.waterStaff), new Object[] { ModBase.elementalStaff, yb.aL });
		GameRegistry.addShapelessRecipe(new yd(ModBase.lifeStaff), new Object[] { ModBase.elementalStaff, yb.bb });
		GameRegistry.addShapelessRecipe(new yd(ModBase.shieldStaff), new Object[] { ModBase.elementalStaff, yb.bp, yb.n });
		GameRegistry.addShapelessRecipe(new yd(ModBase.coldStaff), new Object[] { ModBase.elementalStaff, yb.aF });
		GameRegistry.addShapelessRecipe(new yd(ModBase.lightningStaff), new Object[] { ModBase.elementalStaff, yb.q });
		GameRegistry.addShapelessRecipe(new yd(ModBase.arcaneStaff), new Object[] { ModBase.elementalStaff, yb.bq });
		GameRegistry.addShapelessRecipe(new yd(ModBase.earthStaff), new Object[] { ModBase.elementalStaff, aqw.y });
		GameRegistry.addShapelessRecipe(new yd(ModBase.fireStaff), new Object[] { ModBase.elementalStaff, yb.bG });
		GameRegistry.addShapelessRecipe(new yd(ModBase.steamStaff), new Object[] { ModBase.elementalStaff, yb.br });
		// Needs three copies of the same aqw.aZ.
		GameRegistry.addShapelessRecipe(new yd(ModBase.iceStaff), new Object[] { ModBase.elementalStaff, aqw.aZ, aqw.aZ, aqw.aZ });
		// Mana and power staffs share one shape and differ only in the S ingredient; both consume
		// an advancedStaff.
		GameRegistry.addRecipe(new yd(ModBase.manaStaff), new Object[] { " S ", "RDR", " S ", 'R', ModBase.starDust, 'S', yb.bJ, 'D', ModBase.advancedStaff });
		GameRegistry.addRecipe(new yd(ModBase.powerStaff), new Object[] { " S ", "RDR", " S ", 'R', ModBase.starDust, 'S', yb.bq, 'D', ModBase.advancedStaff });
		GameRegistry.addRecipe(new yd(ModBase.starDust), new Object[] { " R ", "RDR", " R ", 'R', ModBase.magikDustEpic, 'D', yb.p });
		GameRegistry.addRecipe(new yd(yb.bU), new Object[] { "DDD", "DQD", "DDD", 'D', ModBase.starDust, 'Q', yb.cb });
	}

	/**
	 * All three tiers share one shape. From MK2 on, the bottom-centre L cell takes the previous
	 * tier's block, so an MK3 uses up an MK2, which used up an MK1.
	 */
	public void addBlockRecipes()
	{
		// Only this first tier uses aqw.R in the L cell instead of a generator block.
		GameRegistry.addRecipe(new yd(ModBase.dustGeneratorMK1), new Object[] { "DGD", "DED", "DLD", 'D', ModBase.magikDust, 'G', yb.aV, 'E', yb.bJ, 'L', aqw.R });
		GameRegistry.addRecipe(new yd(ModBase.dustGeneratorMK2), new Object[] { "DGD", "DED", "DLD", 'D', ModBase.magikDustAdvanced, 'G', yb.aV, 'E', yb.bJ, 'L', ModBase.dustGeneratorMK1 });
		GameRegistry.addRecipe(new yd(ModBase.dustGeneratorMK3), new Object[] { "DGD", "DED", "DLD", 'D', ModBase.magikDustEpic, 'G', yb.aV, 'E', yb.bJ, 'L', ModBase.dustGeneratorMK2 });
	}
}
