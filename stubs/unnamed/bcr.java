// Stand-in for the host (Minecraft 1.6.2): a model part made of boxes. Nothing is drawn here, so it keeps none.
package unnamed;

public class bcr
{
	public boolean j;

	public bcr(bbg model, int u, int v)
	{
	}

	public void a(float ox, float oy, float oz, int w, int h, int d)
	{
	}

	public void a(float px, float py, float pz)
	{
	}

	public void b(int w, int h)
	{
	}
}
