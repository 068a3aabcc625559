package zenrito.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import zenrito.OrbitalLaser;

/**
 * The entity representing the active orbital laser beam.
 * It lasts for a set duration and periodically triggers explosions
 * at its position and along the column above it.
 */
public class OrbitalLaserEntity extends class_1297 {

    /**
     * Timings are ticks at 20 per second. Impacts fire at ticks 10, 20, …, 190, which is 19
     * rounds. The entity is removed on tick 200, before a 20th round.
     */
    private static final int DURATION_TICKS = 200; // ~10 seconds
    private static final int BEAM_RADIUS = 2;
    private static final float TNT_POWER_CORE = 4.0f;
    private static final float TNT_POWER_COLUMN = 3.0f;
    /**
     * Column impacts start 32 blocks above the floored feet Y and repeat every 32 up to the top
     * block. For example, feet at 64.7 and top 140 give impacts at 96 and 128.
     */
    private static final int EXPLOSION_STEP = 32; // Every 32 blocks vertically

    /**
     * Saved as "Life", so a reloaded beam resumes its countdown instead of restarting.
     */
    private int lifeTicks = 0;
    private class_1309 owner; // The entity who fired the laser

    public OrbitalLaserEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true; // Ignore block collisions
    }

    public OrbitalLaserEntity(class_1937 world, double x, double y, double z) {
        this(OrbitalLaser.OrbitalLaser_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Counting, expiry and all effects run only on the server. The client copy is only
        // rendered.
        if (!this.method_37908().field_9236) {
            lifeTicks++;

            if (lifeTicks >= DURATION_TICKS) {
                this.method_31472(); // Remove when duration is over
                return;
            }

            // --- Destruction Logic ---
            // Apply destruction every 10 ticks (0.5 seconds)
            if (lifeTicks % 10 == 0) {
                doTntLikeImpacts();
            }

            // --- Visual Effects (Particles) ---
            spawnParticlesAndSounds();
        }
    }

    private void doTntLikeImpacts() {
        // The tick already runs only off the client; this pattern test supplies the typed server
        // world variable.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        // Core impact at feet
        serverWorld.method_8537(
                this,
                this.method_23317(),
                this.method_23318(),
                this.method_23321(),
                TNT_POWER_CORE,
                false,
                class_1937.class_7867.field_40891
        );

        // Column impacts upwards
        int topY = serverWorld.method_8624(class_2902.class_2903.field_13202, this.method_31477(), this.method_31479());
        // If the feet are within 32 blocks of the top block or above it, startY exceeds topY and
        // only the core impact happens.
        int startY = (int) Math.floor(this.method_23318()) + EXPLOSION_STEP;
        for (int y = startY; y <= topY; y += EXPLOSION_STEP) {
            serverWorld.method_8537(
                    this,
                    this.method_23317(),
                    y,
                    this.method_23321(),
                    TNT_POWER_COLUMN,
                    false,
                    class_1937.class_7867.field_40891
            );
        }
    }

    private void spawnParticlesAndSounds() {
        if (method_37908() instanceof class_3218 serverWorld) {
            // The particle column runs from the top block down to the world bottom in steps of 5.
            // It does not depend on the entity's Y, so it also continues below the feet.
            int topY = serverWorld.method_8624(class_2902.class_2903.field_13202, this.method_31477(), this.method_31479());
            int bottomY = serverWorld.method_31607();

            // Spawn particles from the top block down to the bottom of the world
            for (int y = topY; y >= bottomY; y -= 5) { // Spawn particles every 5 blocks
                serverWorld.method_14199(
                        class_2398.field_11207,
                        this.method_23317(),
                        y,
                        this.method_23321(),
                        3, // Number of particles per step
                        0.5, // Delta X
                        0.0, // Delta Y
                        0.5, // Delta Z
                        0.1 // Speed
                );
            }

            // Spawn a few particles near the impact point
            serverWorld.method_14199(
                    class_2398.field_11236,
                    this.method_23317(),
                    this.method_23318(), // At feet
                    this.method_23321(),
                    2, // Number of particles
                    2.0, // Delta X
                    1.0, // Delta Y
                    2.0, // Delta Z
                    0.0 // Speed
            );


            // lifeTicks is at least 1 here, so the sound first plays on tick 20 and then every 20
            // ticks.
            if (lifeTicks % 20 == 0) { // Play sound every second
                serverWorld.method_43128(
                        null,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_14703,
                        class_3419.field_15251,
                        0.5f, 2.0f
                );
            }
        }
    }


    // --- Entity methods ---

    @Override
    protected void method_5693() {
        // No custom data to track
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // The key must match the one written below.
        this.lifeTicks = nbt.method_10550("Life");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Life", this.lifeTicks);
    }

    // Set the entity who fired the laser
    public void setOwner(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 getOwner() {
        return this.owner;
    }

    // Ignore all damage
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returning false means damage never applies, so the beam ends through the expiry check.
        return false;
    }
}
