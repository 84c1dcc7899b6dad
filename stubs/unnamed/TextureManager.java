// Stand-in for the host (Minecraft 1.6.2): binds textures. Nothing is drawn here, so binding keeps the name only.
package unnamed;

public class TextureManager
{
	public bjl bound;

	public void a(bjl texture)
	{
		bound = texture;
	}
}
