// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1268 brokenToolHand;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_5998(class_1268 hand) {
        // A hand never set gives null, not Minecraft's empty stack.
        return hands.get(hand);
    }

    public void method_20236(class_1268 hand) {
        brokenToolHand = hand;
    }
}
