package zenrito;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import zenrito.render.OrbitalLaserBeamRenderer;

/**
 * Client-only initializer for the Orbital Laser Mod.
 * Registers the custom entity renderer.
 */
@Environment(EnvType.CLIENT)
public class OrbitalLaserClient implements ClientModInitializer {
	/**
	 * Runs only on the client. The renderer class is client-only, so it is registered here and not
	 * in the common initializer.
	 */
	@Override
	public void onInitializeClient() {
        // Register the entity renderer for the Orbital Laser entity type
        EntityRendererRegistry.register(OrbitalLaser.OrbitalLaser_ENTITY_TYPE, OrbitalLaserBeamRenderer::new);

        OrbitalLaser.LOGGER.info("Orbital Laser Mod Client Initializer loaded.");
	}
}
