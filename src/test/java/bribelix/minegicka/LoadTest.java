/*
 * Starts the game with no config of its own and checks what loading the mod leaves behind. Both
 * config files are written with their default entries. The staff is placed in yb.g at its
 * configured id, and the entity, tile and block registries hold the mod's names. A translated name
 * and an achievement are present, and the recipe count matches.
 */
package bribelix.minegicka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import unnamed.EntityList;
import unnamed.asm;
import unnamed.kn;
import unnamed.yb;

public class LoadTest
{
	@Test
	public void startingTheGameLoadsTheModAndWritesBothConfigFiles() throws Exception
	{
		Game.get();
		String config = new String(Files.readAllBytes(new File(Game.folder(), "config/minegicka.cfg").toPath()));
		assertTrue(config.contains("Power\\ Staff\\ id=22765"));
		assertTrue(config.contains("Magik\\ Altar\\ generation\\ chance=100"));
		assertTrue(new String(Files.readAllBytes(new File(Game.folder(), "config/minegickaGraphic.cfg").toPath())).contains("Beam\\ quality=1"));
		// The id 22765 is read from the written config and offset by 256 when indexing yb.g.
		assertEquals(ModBase.powerStaff, yb.g[22765 + 256]);
		assertNotNull(EntityList.byName.get("Mage"));
		assertNotNull(asm.byName.get("MagikAltar"));
		assertEquals(ModBase.magikAltar, GameRegistry.blocks.get("minegicka.Magik Altar"));
		assertEquals("Magik Dust", LanguageRegistry.instance().translate("item.minegicka:magikDust.name", null));
		assertTrue(kn.all.contains(ModBase.obtBook));
		// Any recipe the mod adds or removes through GameRegistry changes this count.
		assertEquals(26, GameRegistry.recipes.size());
	}
}
