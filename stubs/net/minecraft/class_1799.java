// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    public final class_1792 item;
    public int count = 1;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        // Unlike Minecraft's ItemStack.damage, this damages creative players too.
        damage += amount;
        if (damage >= method_7936()) {
            onBreak.accept(entity);
            count--;
            damage = 0;
        }
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.settings.maxDamage;
    }
}
