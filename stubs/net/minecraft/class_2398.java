// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

/**
 * Minecraft's fields hold particle type objects, not ids.
 */
public final class class_2398 {
    public static final class_2960 field_11207 = new class_2960("minecraft", "end_rod");
    public static final class_2960 field_11236 = new class_2960("minecraft", "explosion");
}
