// Stand-in for the host (Minecraft 1.6.2): a save's name and weather.
package unnamed;

public class WorldInfo
{
	public final String name;
	public boolean raining;
	public int weatherDuration;

	public WorldInfo(String name)
	{
		this.name = name;
	}

	public String k()
	{
		return name;
	}

	public void setRaining(boolean b)
	{
		raining = b;
	}

	public void setWeatherDuration(int ticks)
	{
		weatherDuration = ticks;
	}
}
