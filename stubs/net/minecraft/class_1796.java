// Stand-in for Minecraft's ItemCooldownManager: ticks left per item, counted down as the player ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public boolean method_7904(class_1792 item) {
        return ticksLeft.containsKey(item);
    }

    public void method_7906(class_1792 item, int ticks) {
        ticksLeft.put(item, ticks);
    }

    void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
