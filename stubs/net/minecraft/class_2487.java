// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.TreeMap;

public class class_2487 extends TreeMap<String, Number> {
    public int method_10550(String key) {
        return getOrDefault(key, 0).intValue();
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }
}
