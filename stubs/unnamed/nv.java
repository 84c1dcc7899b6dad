// Stand-in for the host (Minecraft 1.6.2): an entity filter.
package unnamed;

public interface nv
{
	nv a = new nv()
	{
		public boolean a(nm entity)
		{
			return !entity.M;
		}
	};

	boolean a(nm entity);
}
