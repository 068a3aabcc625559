// Stand-in for the Minecraft game that hosts the mod: loads it through fabric.mod.json and plays it once.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class Game {
    public static final class_1268 HAND = class_1268.field_5808;

    public static void main(String[] args) throws Exception {
        loadMods();
        FabricItemGroupEntries tools = toolsTab();
        class_7923.field_41178.entries.forEach((id, item) -> System.out.println("item " + id + ": " + class_2561.method_43471("item." + id.namespace() + "." + id.path()).getString() + ", in the Tools tab: " + tools.items.contains(item)));
        class_7923.field_41177.entries.forEach((id, type) -> System.out.println("entity type " + id + ", renderer registered: " + EntityRendererRegistry.FACTORIES.containsKey(type)));

        class_1792 item = tools.items.get(0);
        class_1799 stack = new class_1799(item);
        System.out.println("tooltip: " + tooltip(stack, false));
        System.out.println("advanced tooltip: " + tooltip(stack, true));

        class_3218 world = new class_3218(Game::terrain);
        class_1657 player = player(world, args.length > 0 ? Float.parseFloat(args[0]) : 0, stack);
        player.method_31549().field_7477 = args.length > 1 && args[1].equals("creative");
        class_1937 client = new class_1937(true, Game::terrain);
        for (int attempt = 1; attempt <= 2; attempt++) {
            System.out.println("use " + attempt + ": client " + use(client, player) + ", server " + use(world, player));
        }
        player.messages.forEach(message -> System.out.println("message: " + message.getString()));
        world.log.forEach(System.out::println);
        world.log.clear();
        class_1297 beam = world.entities.get(world.entities.size() - 1);
        System.out.println("beam spawned at " + new class_243(beam.method_23317(), beam.method_23318(), beam.method_23321()));

        Buffer buffer = new Buffer();
        class_897<class_1297> renderer = renderer(beam);
        renderer.method_3936(beam, 0, 0, new class_4587(), buffer, 15728880);
        class_2960 texture = renderer.method_3931(beam);
        System.out.println("rendered with " + texture + " (on the classpath: " + (Game.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null)
                + "): " + buffer.vertices.size() + " vertices, height " + buffer.vertices.stream().map(v -> v.y).max(Float::compare).orElse(0f));

        for (int tick = 1; !beam.removed; tick++) {
            world.tick();
            if (tick == 100) {
                beam = reload(world, beam);
                System.out.println("tick 100: reloaded the beam from " + beam.writeNbt(new class_2487()) + "; hit it, damage applied: " + beam.method_5643(new class_1282(), 5));
            }
            for (String event : world.log) System.out.println("tick " + tick + ": " + event);
            world.log.clear();
            if (beam.removed) System.out.println("tick " + tick + ": beam removed; particles sent: " + world.particles);
        }
        System.out.println("damage: " + stack.method_7919() + " of " + stack.method_7936());
    }

    public static void loadMods() throws Exception {
        try (Reader in = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
            // Client entrypoints always run here, after all main ones, while Fabric Loader runs
            // them only on the client.
            for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Takes each entry as a plain class name built with its no-argument constructor, while
        // Fabric Loader also accepts entries with an adapter and method or field references.
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    public static FabricItemGroupEntries toolsTab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        return entries;
    }

    public static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        stack.item.method_7851(stack, null, lines, () -> advanced);
        return lines.stream().map(class_2561::getString).toList();
    }

    // Ground whose top block is y 64, and a cliff from x 20 up to y 140.
    public static int terrain(int x, int z) {
        return x >= 20 ? 140 : 64;
    }

    // Stands on the ground at the origin, looking east.
    public static class_1657 player(class_3218 world, float pitch, class_1799 stack) {
        class_1657 player = new class_1657(world);
        player.method_5814(0, 65, 0);
        player.yaw = -90;
        player.pitch = pitch;
        player.hands.put(HAND, stack);
        world.method_8649(player);
        return player;
    }

    public static String use(class_1937 world, class_1657 player) {
        // Calls the item directly, while Minecraft's interaction managers first pass on an item
        // that is cooling down.
        return player.method_5998(HAND).item.method_7836(world, player, HAND).result();
    }

    // Saves the entity and loads it into a new one made through its type, as a world reload does.
    public static class_1297 reload(class_1937 world, class_1297 entity) {
        class_1297 loaded = entity.type.create(world);
        loaded.readNbt(entity.writeNbt(new class_2487()));
        world.entities.set(world.entities.indexOf(entity), loaded);
        return loaded;
    }

    @SuppressWarnings("unchecked")
    public static class_897<class_1297> renderer(class_1297 entity) {
        return ((class_5617<class_1297>) EntityRendererRegistry.FACTORIES.get(entity.type)).create(new class_5617.class_5618());
    }

    // The game's vertex buffer: keeps the transformed position of each vertex that next() ends.
    public static final class Buffer implements class_4597, class_4588 {
        public final List<Vector3f> vertices = new ArrayList<>();
        public class_1921 layer;
        private Vector3f pending;

        public class_4588 getBuffer(class_1921 layer) {
            this.layer = layer;
            return this;
        }

        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            pending = matrix.transformPosition(x, y, z, new Vector3f());
            return this;
        }

        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            return this;
        }

        public class_4588 method_22913(float u, float v) {
            return this;
        }

        public class_4588 method_22922(int overlay) {
            return this;
        }

        public class_4588 method_22916(int light) {
            return this;
        }

        public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
            return this;
        }

        public void method_1344() {
            vertices.add(pending);
        }
    }
}
