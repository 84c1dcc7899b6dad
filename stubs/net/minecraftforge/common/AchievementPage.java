// Stand-in for the host (Forge for Minecraft 1.6.2): a page of achievements.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.kn;

public class AchievementPage
{
	public static final List<AchievementPage> pages = new ArrayList<AchievementPage>();

	public final String name;
	public final List<kn> achievements;

	public AchievementPage(String name, kn... achievements)
	{
		this.name = name;
		this.achievements = Arrays.asList(achievements);
	}

	public static void registerAchievementPage(AchievementPage page)
	{
		// Forge throws on a duplicate page name; this doesn't.
		pages.add(page);
	}
}
