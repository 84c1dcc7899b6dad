// Stand-in for the host (FML for Minecraft 1.6.2): mod entities by name, and the spawn rules applied when a chunk is populated.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EntityList;
import unnamed.EnumCreatureType;
import unnamed.acp;
import unnamed.nm;
import unnamed.of;

public class EntityRegistry
{
	public static final List<SpawnRule> spawns = new ArrayList<SpawnRule>();

	public static void registerModEntity(Class<? extends nm> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		// Only maps the name to the class. The id, mod and tracking settings that FML uses to
		// follow and sync the entity are ignored here.
		EntityList.byName.put(name, entityClass);
	}

	public static void addSpawn(Class<? extends of> entityClass, int weight, int min, int max, EnumCreatureType type, acp... biomes)
	{
		spawns.add(new SpawnRule(entityClass, weight, min, max, Arrays.asList(biomes)));
	}

	public static class SpawnRule
	{
		public final Class<? extends of> entityClass;
		public final int weight, min, max;
		public final List<acp> biomes;

		SpawnRule(Class<? extends of> entityClass, int weight, int min, int max, List<acp> biomes)
		{
			this.entityClass = entityClass;
			this.weight = weight;
			this.min = min;
			this.max = max;
			this.biomes = biomes;
		}
	}
}
