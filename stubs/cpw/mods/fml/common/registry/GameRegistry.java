// Stand-in for the host (FML for Minecraft 1.6.2): recipes, matched on a 3x3 grid, and the handlers and generators the game calls.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IPickupNotifier;
import cpw.mods.fml.common.IWorldGenerator;

import unnamed.aqw;
import unnamed.asm;
import unnamed.yb;
import unnamed.yd;

public class GameRegistry
{
	public static final List<Recipe> recipes = new ArrayList<Recipe>();
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	public static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
	public static final List<IPickupNotifier> pickupHandlers = new ArrayList<IPickupNotifier>();
	public static final Map<String, aqw> blocks = new HashMap<String, aqw>();

	public static void addRecipe(yd output, Object... params)
	{
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (params[i] instanceof String)
			rows.add((String) params[i++]);
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i < params.length; i += 2)
			keys.put((Character) params[i], params[i + 1]);
		recipes.add(new Recipe(output, rows, keys, null));
	}

	public static void addShapelessRecipe(yd output, Object... params)
	{
		recipes.add(new Recipe(output, null, null, Arrays.asList(params)));
	}

	public static void registerWorldGenerator(IWorldGenerator generator)
	{
		worldGenerators.add(generator);
	}

	public static void registerCraftingHandler(ICraftingHandler handler)
	{
		craftingHandlers.add(handler);
	}

	public static void registerFuelHandler(IFuelHandler handler)
	{
		fuelHandlers.add(handler);
	}

	public static void registerPickupHandler(IPickupNotifier handler)
	{
		pickupHandlers.add(handler);
	}

	public static void registerTileEntity(Class<? extends asm> tileClass, String id)
	{
		asm.byName.put(id, tileClass);
	}

	public static void registerBlock(aqw block, String name)
	{
		// Only records the name. FML's registerBlock also registers an item for the block.
		blocks.put(name, block);
	}

	/** The output of the recipe the grid (nine stacks or nulls, row by row) matches, or null. */
	public static yd findMatching(yd[] grid)
	{
		for (Recipe r : recipes)
			if (r.matches(grid)) return r.output.copy();
		return null;
	}

	public static class Recipe
	{
		public final yd output;
		private final List<String> rows;
		private final Map<Character, Object> keys;
		private final List<Object> ingredients;

		Recipe(yd output, List<String> rows, Map<Character, Object> keys, List<Object> ingredients)
		{
			this.output = output;
			this.rows = rows;
			this.keys = keys;
			this.ingredients = ingredients;
		}

		private static boolean fits(Object ingredient, yd stack)
		{
			if (ingredient == null || stack == null) return ingredient == null && stack == null;
			// Compares item ids only, so any damage value fits. Vanilla recipes also compare
			// damage unless the recipe gives the wildcard value.
			if (ingredient instanceof yb) return stack.d == ((yb) ingredient).cv;
			if (ingredient instanceof aqw) return stack.d == ((aqw) ingredient).cF;
			return stack.d == ((yd) ingredient).d;
		}

		boolean matches(yd[] grid)
		{
			if (rows == null)
			{
				List<yd> stacks = new ArrayList<yd>();
				for (yd s : grid)
					if (s != null) stacks.add(s);
				if (stacks.size() != ingredients.size()) return false;
				for (Object ingredient : ingredients)
				{
					yd found = null;
					for (yd s : stacks)
						if (fits(ingredient, s)) found = s;
					if (!stacks.remove(found)) return false;
				}
				return true;
			}
			int height = rows.size(), width = rows.get(0).length();
			// Tries each offset of the pattern but never its mirror image. Vanilla shaped recipes
			// also match the pattern flipped left to right.
			for (int ox = 0; ox <= 3 - width; ox++)
				for (int oy = 0; oy <= 3 - height; oy++)
				{
					boolean all = true;
					for (int x = 0; x < 3; x++)
						for (int y = 0; y < 3; y++)
						{
							int px = x - ox, py = y - oy;
							Object ingredient = px >= 0 && py >= 0 && px < width && py < height ? keys.get(rows.get(py).charAt(px)) : null;
							all &= fits(ingredient, grid[y * 3 + x]);
						}
					if (all) return true;
				}
			return false;
		}
	}
}
