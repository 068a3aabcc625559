// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public float yaw, pitch;
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.tick();
    }

    public class_243 method_33571() {
        // Eye height is fixed at 1.62, while in Minecraft a player's eyes sit lower while
        // sneaking.
        return new class_243(method_23317(), method_23318() + 1.62, method_23321());
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
