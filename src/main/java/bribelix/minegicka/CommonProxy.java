/*
 * Declares three empty lifecycle hooks; ClientProxy overrides the first two.
 */
package bribelix.minegicka;

public class CommonProxy
{
    public void proxyPreInit() {}
    public void proxyInit() {}
    public void proxyPostInit() {}
}
