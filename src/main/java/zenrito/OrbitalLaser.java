package zenrito;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import zenrito.entity.OrbitalLaserEntity;
import zenrito.item.OrbitalLaserItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class for the Orbital Laser Mod.
 * Registers the item and entity type.
 */
public class OrbitalLaser implements ModInitializer {

	/**
	 * MOD_ID is the registry namespace for both the item and the entity. The tooltip translation
	 * keys repeat it literally, so they must change with it.
	 */
	public static final String MOD_ID = "orbital-laser-w7cbx55u";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Registered Item, assigned in onInitialize
    public static class_1792 OrbitalLaser_ITEM;

	// Registered Entity Type
    public static final class_1299<OrbitalLaserEntity> OrbitalLaser_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "zenrito"),
            FabricEntityTypeBuilder.<OrbitalLaserEntity>create(class_1311.field_17715, OrbitalLaserEntity::new)
					.dimensions(class_4048.method_18385(0.5f, 0.5f))
					.trackRangeBlocks(64) // Render range
					.trackedUpdateRate(10)
                    .build()
    );


	/**
	 * The entity type is a static field and is registered when this class loads. The item is
	 * registered here, so OrbitalLaser_ITEM stays null until this method has run.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Laser Mod!");

        // Register the item and capture the returned instance
        OrbitalLaser_ITEM = class_2378.method_10230(
                class_7923.field_41178,
                new class_2960(MOD_ID, "zenrito"),
                new OrbitalLaserItem(new class_1792.class_1793()
                        .method_7889(1) // Cannot be stacked
                        .method_7895(64) // Can be used 64 times before breaking
                )
        );

        // Add the item to the item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // The listener reads the static field when the event fires, after the assignment
            // above.
            entries.method_45421(OrbitalLaser_ITEM);
        });

		LOGGER.info("Orbital Laser Mod initialized successfully!");
	}
}
