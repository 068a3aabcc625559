// Stand-in for Minecraft's World: terrain is the top block of each column; explosions and sounds are logged, not done.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntBinaryOperator;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();
    private final IntBinaryOperator topBlockY;

    public class_1937(boolean isClient, IntBinaryOperator topBlockY) {
        this.field_9236 = isClient;
        this.topBlockY = topBlockY;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return topBlockY.applyAsInt(x, z) + 1;
    }

    public int method_31607() {
        // Fixed at -64, while Minecraft takes the bottom from the dimension.
        return -64;
    }

    public class_239 method_17742(class_3959 context) {
        class_243 start = context.start(), step = context.end().method_1019(start.method_1021(-1)).method_1021(1e-5);
        // Checks 100,001 evenly spaced points and returns the first inside its column's terrain,
        // not Minecraft's exact block-face hit.
        for (int i = 0; i <= 100_000; i++) {
            class_243 p = start.method_1019(step.method_1021(i));
            if (Math.floor(p.field_1351) < method_8624(null, (int) Math.floor(p.field_1352), (int) Math.floor(p.field_1350))) {
                return new class_239(p);
            }
        }
        return new class_239(context.end());
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
        log.add("sound " + sound + " at " + new class_243(x, y, z));
    }

    public void method_8537(class_1297 source, double x, double y, double z, float power, boolean createFire, class_7867 type) {
        log.add("explosion at " + new class_243(x, y, z) + " power " + power);
    }

    public enum class_7867 { field_40891 }
}
