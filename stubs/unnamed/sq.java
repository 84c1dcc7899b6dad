// Stand-in for the host (Minecraft 1.6.2): a falling block, which sets itself down where it lands.
package unnamed;

public class sq extends nm
{
	public int id, meta;

	public sq(abv world)
	{
		super(world);
		a(0.98F, 0.98F);
	}

	public sq(abv world, double px, double py, double pz, int id, int meta)
	{
		this(world);
		b(px + 0.5D, py, pz + 0.5D);
		this.id = id;
		this.meta = meta;
	}

	protected void a()
	{
	}

	public void l_()
	{
		super.l_();
		y -= 0.04D;
		d(x, y, z);
		x *= 0.98D;
		y *= 0.98D;
		z *= 0.98D;
		if (F && !q.I && !M)
		{
			w();
			int px = (int) Math.floor(u), py = (int) Math.floor(v), pz = (int) Math.floor(w);
			// A block that cannot be placed here is simply lost, whereas the game's falling block
			// drops it as an item.
			if (aqw.s[id] != null && aqw.s[id].c(q, px, py, pz)) q.f(px, py, pz, id, meta, 3);
		}
	}

	protected void a(bx tag)
	{
		id = tag.e("Tile");
		meta = tag.e("Data");
	}

	protected void b(bx tag)
	{
		tag.a("Tile", id);
		tag.a("Data", meta);
	}
}
