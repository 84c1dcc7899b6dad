// Stand-in for the host (Minecraft 1.6.2): a model part made of boxes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bcr
{
	public boolean j;
	public final List<float[]> boxes = new ArrayList<float[]>();
	public float x, y, z;
	public int textureWidth = 64, textureHeight = 32;

	public bcr(bbg model, int u, int v)
	{
	}

	public void a(float ox, float oy, float oz, int w, int h, int d)
	{
		boxes.add(new float[] { ox, oy, oz, w, h, d });
	}

	public void a(float px, float py, float pz)
	{
		x = px;
		y = py;
		z = pz;
	}

	public void b(int w, int h)
	{
		textureWidth = w;
		textureHeight = h;
	}
}
