// Stand-in for the host (Minecraft 1.6.2): a screen with buttons. It is opened, given its buttons and clicked, never drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class awb
{
	public ats f;
	public int g, h;
	public List<auq> i = new ArrayList<auq>();

	public void open(ats mc, int width, int height)
	{
		f = mc;
		g = width;
		h = height;
		i.clear();
		A_();
	}

	public void A_()
	{
	}

	public boolean f()
	{
		return true;
	}

	protected void a(auq button)
	{
	}

	public void click(auq button)
	{
		a(button);
	}

	public void b()
	{
	}

	public void c()
	{
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		for (auq button : i)
			button.a(f, mouseX, mouseY);
	}

	public static boolean p()
	{
		return false;
	}
}
