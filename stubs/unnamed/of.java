// Stand-in for the host (Minecraft 1.6.2): a creature with a target, a navigator, a look helper and AI ticks.
package unnamed;

public class of extends oe
{
	public oe target;
	public final PathNavigate navigator = new PathNavigate(this);
	public final LookHelper lookHelper = new LookHelper(this);

	public of(abv world)
	{
		super(world);
	}

	public oe m()
	{
		return target;
	}

	public void d(oe entity)
	{
		target = entity;
	}

	public PathNavigate k()
	{
		return navigator;
	}

	public LookHelper h()
	{
		return lookHelper;
	}

	/** Whether the creature may go away now. */
	protected boolean t()
	{
		return false;
	}

	/** Its AI, once a server tick. */
	protected void bk()
	{
	}

	protected void updateLiving()
	{
		if (t())
		{
			w();
			return;
		}
		if (target != null && target.M) target = null;
		bk();
		navigator.tick();
	}

	@Override
	public String toString()
	{
		return super.toString() + (target != null ? " target " + target.k : "");
	}
}
