// Stand-in for the host (Minecraft 1.6.2): a source of damage.
package unnamed;

public class na
{
	public static final na j = new na("generic", null, false);
	public static final na onFire = new na("onFire", null, true);
	public static final na explosion = new na("explosion", null, false);

	public final String name;
	public final nm attacker;
	public final boolean fire;
	public nm direct;
	public boolean projectile;

	public na(String name, nm attacker, boolean fire)
	{
		this.name = name;
		this.attacker = attacker;
		this.direct = attacker;
		this.fire = fire;
	}

	public static na a(oe entity)
	{
		return new na("mob", entity, false);
	}

	/** The entity that dealt the damage directly. */
	public nm h()
	{
		return direct;
	}

	/** The entity responsible for the damage. */
	public nm i()
	{
		return attacker;
	}

	public boolean g()
	{
		return projectile;
	}
}
