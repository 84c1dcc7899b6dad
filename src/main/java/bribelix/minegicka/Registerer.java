/*
 * Pairs game registration with display names: each method adds a name or localization string
 * through LanguageRegistry. The item and block methods also pass ModBase.customTab to the object's
 * a method.
 */
package bribelix.minegicka;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import unnamed.aqw;
import unnamed.kn;
import unnamed.nm;
import unnamed.yb;
import unnamed.zg;

public class Registerer
{
	public void registerAchievement(kn achv, String name, String description)
	{
		// The description is stored under the same key as the name with ".desc" appended, achv.a
		// being the base key.
		LanguageRegistry.instance().addStringLocalization(achv.a, name);
		LanguageRegistry.instance().addStringLocalization(achv.a + ".desc", description);
	}
	
	public void registerItem(yb item, String name)
	{
		LanguageRegistry.addName(item, name);
		item.a(ModBase.customTab);
	}
	
	public void registerBlockHasItemBlock(aqw block, @SuppressWarnings("rawtypes") Class<? extends zg> itemBlockClass, String name)
	{
		LanguageRegistry.addName(block, name);
		block.a(ModBase.customTab);
	}
	public void registerBlock(aqw block, String name)
	{
		// The registry name carries the "minegicka." prefix, while the display name stays bare.
		GameRegistry.registerBlock(block, "minegicka." + name);
		LanguageRegistry.addName(block, name);
		block.a(ModBase.customTab);
	}
	
	public void registerModEntity(Class<? extends nm> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		EntityRegistry.registerModEntity(entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates);
		// The entity name is used both inside the key entity.minegicka.<name>.name and as its
		// display text.
		LanguageRegistry.instance().addStringLocalization("entity.minegicka." + entityName + ".name", entityName);
	}
}
