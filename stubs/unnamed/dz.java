// Stand-in for the host (Minecraft 1.6.2): a custom payload packet on a named channel.
package unnamed;

public class dz extends ex
{
	public String a;
	public int b;
	public byte[] c;

	public dz(String channel, byte[] data)
	{
		a = channel;
		b = data.length;
		c = data;
	}
}
