// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
    public final class_1299<?> type;
    public boolean field_5960;
    public int field_6012;
    public boolean removed;
    private final class_1937 world;
    private double x, y, z;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    public void method_5773() {
        field_6012++;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    // What the game does when it saves and loads the entity with its world.
    public class_2487 writeNbt(class_2487 nbt) {
        // Saves the position as three keys X, Y and Z, while Minecraft's Entity saves a Pos list
        // along with motion, rotation and more.
        nbt.put("X", x);
        nbt.put("Y", y);
        nbt.put("Z", z);
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        method_5814(nbt.get("X").doubleValue(), nbt.get("Y").doubleValue(), nbt.get("Z").doubleValue());
        method_5749(nbt);
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);
}
