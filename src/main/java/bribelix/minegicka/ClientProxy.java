/*
 * Client-side version of the three lifecycle hooks declared in CommonProxy. Pre-init hands off to
 * ModBase's client setup. Init registers the client tick handler and key handler, loads static
 * graphics, then binds tile-entity special renderers and entity renderers. Post-init does nothing.
 * No entity or tile class is registered twice, so each gets exactly one renderer from this class.
 */
package bribelix.minegicka;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import bribelix.minegicka.managings.ModKeyHandler;
import bribelix.minegicka.managings.TickHandlerClient;
import bribelix.minegicka.stuffs.RenderNothing;
import bribelix.minegicka.stuffs.entities.EntityCubeParticle;
import bribelix.minegicka.stuffs.entities.EntityFlyingStaff;
import bribelix.minegicka.stuffs.entities.EntityMage;
import bribelix.minegicka.stuffs.entities.RenderCubeParticle;
import bribelix.minegicka.stuffs.entities.RenderFlyingStaff;
import bribelix.minegicka.stuffs.entities.RenderMage;
import bribelix.minegicka.stuffs.magickentities.EntityFindingOrb;
import bribelix.minegicka.stuffs.magickentities.EntityVortex;
import bribelix.minegicka.stuffs.objects.TileDustGenerator;
import bribelix.minegicka.stuffs.objects.TileDustGeneratorRenderer;
import bribelix.minegicka.stuffs.objects.TileMagikAltar;
import bribelix.minegicka.stuffs.objects.TileMagikAltarRender;
import bribelix.minegicka.stuffs.spellentities.EntityBeam;
import bribelix.minegicka.stuffs.spellentities.EntityBeamArea;
import bribelix.minegicka.stuffs.spellentities.EntityGroundIce;
import bribelix.minegicka.stuffs.spellentities.EntityLightning;
import bribelix.minegicka.stuffs.spellentities.EntityMine;
import bribelix.minegicka.stuffs.spellentities.EntityProjectile;
import bribelix.minegicka.stuffs.spellentities.EntityShield;
import bribelix.minegicka.stuffs.spellentities.EntitySpray;
import bribelix.minegicka.stuffs.spellentities.EntityStormSpray;
import bribelix.minegicka.stuffs.spellentities.EntityWall;
import bribelix.minegicka.stuffs.spellentities.RenderBeam;
import bribelix.minegicka.stuffs.spellentities.RenderBeamArea;
import bribelix.minegicka.stuffs.spellentities.RenderGroundIce;
import bribelix.minegicka.stuffs.spellentities.RenderLightning;
import bribelix.minegicka.stuffs.spellentities.RenderMine;
import bribelix.minegicka.stuffs.spellentities.RenderProjectile;
import bribelix.minegicka.stuffs.spellentities.RenderShield;
import bribelix.minegicka.stuffs.spellentities.RenderSpray;
import bribelix.minegicka.stuffs.spellentities.RenderWall;

public class ClientProxy extends CommonProxy
{

    @Override 
    public void proxyPreInit() 
    {
        // Reads the static ModBase.instance, so that field must be non-null before the framework
        // calls pre-init, or this throws a NullPointerException.
        ModBase.instance.clientInitStuffs();
    }

    @Override
    public void proxyInit()
    {
        // Side.CLIENT restricts this tick handler to the client tick loop.
        TickRegistry.registerTickHandler(new TickHandlerClient(), Side.CLIENT);
        KeyBindingRegistry.registerKeyBinding(new ModKeyHandler());

        // Runs before any renderer below is constructed, so the static graphics are loaded before
        // those bindings happen.
        StaticGraphicFunc.loadStatics();

        // Special renderers are bound per tile class; the altar and the dust generator each get
        // their own renderer instance.
        ClientRegistry.bindTileEntitySpecialRenderer(TileMagikAltar.class, new TileMagikAltarRender());

        ClientRegistry.bindTileEntitySpecialRenderer(TileDustGenerator.class, new TileDustGeneratorRenderer());

        // Each entity class is paired with one renderer instance created on this line; an entity
        // class absent from this list gets no renderer from this method.
        RenderingRegistry.registerEntityRenderingHandler(EntityCubeParticle.class, new RenderCubeParticle());  
        RenderingRegistry.registerEntityRenderingHandler(EntityGroundIce.class, new RenderGroundIce());  
        RenderingRegistry.registerEntityRenderingHandler(EntitySpray.class, new RenderSpray());  
        RenderingRegistry.registerEntityRenderingHandler(EntityBeam.class, new RenderBeam());  
        RenderingRegistry.registerEntityRenderingHandler(EntityLightning.class, new RenderLightning());  
        RenderingRegistry.registerEntityRenderingHandler(EntityProjectile.class, new RenderProjectile());  
        RenderingRegistry.registerEntityRenderingHandler(EntityShield.class, new RenderShield());  
        RenderingRegistry.registerEntityRenderingHandler(EntityBeamArea.class, new RenderBeamArea());   
        // EntityStormSpray, like EntityVortex and EntityFindingOrb below, is bound to
        // RenderNothing rather than to a dedicated renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityStormSpray.class, new RenderNothing());
        RenderingRegistry.registerEntityRenderingHandler(EntityMine.class, new RenderMine());
        RenderingRegistry.registerEntityRenderingHandler(EntityWall.class, new RenderWall());
        
        // A separate RenderNothing instance is created for each class instead of one shared
        // object.
        RenderingRegistry.registerEntityRenderingHandler(EntityVortex.class, new RenderNothing());
        RenderingRegistry.registerEntityRenderingHandler(EntityFindingOrb.class, new RenderNothing());

        RenderingRegistry.registerEntityRenderingHandler(EntityFlyingStaff.class, new RenderFlyingStaff());
        RenderingRegistry.registerEntityRenderingHandler(EntityMage.class, new RenderMage());


    }

    /**
     * Overridden with an empty body, matching the empty hook in CommonProxy.
     */
    @Override 
    public void proxyPostInit()
    {
        
    }
}
