// Stand-in for the host (Minecraft 1.6.2): a potion effect that runs out.
package unnamed;

public class ni
{
	public final int id;
	public int duration;
	public final int amplifier;

	public ni(int id, int duration)
	{
		this(id, duration, 0);
	}

	public ni(int id, int duration, int amplifier)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getPotionID()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return nh.list[id].name + (amplifier > 0 ? " " + (amplifier + 1) : "") + " (" + duration + ")";
	}
}
