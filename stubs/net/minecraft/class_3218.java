// Stand-in for Minecraft's ServerWorld: ticks its entities and counts the particles it sends.
package net.minecraft;

import java.util.List;
import java.util.function.IntBinaryOperator;

public class class_3218 extends class_1937 {
    public int particles;

    public class_3218(IntBinaryOperator topBlockY) {
        super(false, topBlockY);
    }

    public void method_14199(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
    }

    public void tick() {
        List.copyOf(entities).forEach(class_1297::method_5773);
        entities.removeIf(entity -> entity.removed);
    }
}
