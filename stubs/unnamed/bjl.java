// Stand-in for the host (Minecraft 1.6.2): the path of a texture.
package unnamed;

public class bjl
{
	public final String path;

	public bjl(String path)
	{
		this.path = path;
	}
}
