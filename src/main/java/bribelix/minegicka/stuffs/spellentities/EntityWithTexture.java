/*
 * Single method giving an entity's texture path, as EntityWall.getTexture does.
 */
package bribelix.minegicka.stuffs.spellentities;

public interface EntityWithTexture {
	String getTexture();
}
