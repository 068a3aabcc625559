// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Minecraft's fields hold sound event objects, not ids.
 */
public final class class_3417 {
    public static final class_2960 field_14865 = new class_2960("minecraft", "entity.lightning_bolt.thunder");
    public static final class_2960 field_14703 = new class_2960("minecraft", "block.beacon.activate");
}
