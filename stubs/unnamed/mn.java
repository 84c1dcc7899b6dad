// Stand-in for the host (Minecraft 1.6.2): an inventory.
package unnamed;

public interface mn
{
	int j_();

	yd a(int slot);

	void a(int slot, yd stack);
}
