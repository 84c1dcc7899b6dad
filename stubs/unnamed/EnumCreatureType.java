// Stand-in for the host (Minecraft 1.6.2): the kinds of spawn rule.
package unnamed;

public enum EnumCreatureType
{
	creature;
}
