/*
 * Loads the mod once into the in-memory game, then checks the orbital laser item through the
 * world's event log, its entity list and the held stack. Each test gets a new server world and a
 * player at the origin facing east toward a cliff at x 20, holding a new stack, so damage,
 * cooldowns and entities never carry over between tests. The registries and listeners that loading
 * fills are shared by all tests.
 */
package zenrito;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;
import zenrito.entity.OrbitalLaserEntity;

class OrbitalLaserTest {
    static final class_2960 ID = new class_2960("orbital-laser-w7cbx55u", "zenrito");
    static class_1792 item;
    final class_3218 world = new class_3218(Game::terrain);
    class_1799 stack;
    class_1657 player;

    @BeforeAll
    static void loadMod() throws Exception {
        Game.loadMods();
        // Must run after loadMods, because the registries start empty and only the mod's
        // entrypoints fill them.
        item = class_7923.field_41178.entries.get(ID);
    }

    @BeforeEach
    void givePlayerTheLaser() {
        stack = new class_1799(item);
        player = Game.player(world, 0, stack);
    }

    class_1297 fire() {
        // CONSUME is the server-side success result, and the beam is the entity the spawn has just
        // appended.
        assertEquals("CONSUME", Game.use(world, player));
        return world.entities.get(world.entities.size() - 1);
    }

    static String explosion(double x, double y, float power) {
        return "explosion at " + new class_243(x, y, 0) + " power " + power;
    }

    @Test
    void loadingRegistersItemEntityTypeRendererAndToolsEntry() {
        class_1299<?> type = class_7923.field_41177.entries.get(ID);
        assertInstanceOf(OrbitalLaserEntity.class, type.create(world));
        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(type));
        assertEquals(List.of(item), Game.toolsTab().items);
    }

    @Test
    void firingSpawnsTheBeamWhereTheRayHitsOrAtTheEndOfItsRange() {
        class_1297 beam = fire();
        // The eye is at 65 + 1.62 = 66.62, and facing east the ray first enters terrain at the
        // cliff face at x 20.
        assertEquals(20, beam.method_23317(), 0.01);
        assertEquals(66.62, beam.method_23318(), 1e-6);
        assertEquals(List.of("sound minecraft:entity.lightning_bolt.thunder at (0.00, 65.00, 0.00)"), world.log);
        assertEquals(1, stack.method_7919());
        // The cooldown is still on after 299 ticks and the 300th tick clears it, so it lasts 300
        // ticks.
        for (int tick = 1; tick < 300; tick++) player.method_5773();
        assertTrue(player.method_7357().method_7904(item));
        player.method_5773();
        assertFalse(player.method_7357().method_7904(item));

        // Facing west, the flat ray stays above the ground top of 65, so it ends at full range,
        // 100 blocks out.
        player.yaw = 90;
        beam = fire();
        assertEquals(-100, beam.method_23317(), 1e-6);
        assertEquals(66.62, beam.method_23318(), 1e-6);
    }

    @Test
    void beamBlastsItsColumnEvery10TicksUntilTick200AndTakesNoDamage() {
        class_1297 beam = fire();
        assertFalse(beam.method_5643(new class_1282(), 100));
        world.log.clear();
        for (int tick = 1; tick < 200; tick++) {
            world.tick();
            List<String> expected = new ArrayList<>();
            // Every 10 ticks there is a power 4 blast at the beam, then power 3 blasts every 32
            // blocks up at y 98 and 130, below the column top of 141.
            if (tick % 10 == 0) expected.addAll(List.of(explosion(20, 66.62, 4), explosion(20, 98, 3), explosion(20, 130, 3)));
            if (tick % 20 == 0) expected.add("sound minecraft:block.beacon.activate at (20.00, 66.62, 0.00)");
            assertEquals(expected, world.log, "tick " + tick);
            world.log.clear();
        }
        world.tick();
        assertTrue(beam.removed);
        assertEquals(List.of(player), world.entities);
    }

    @Test
    void beamWithinOneStepOfItsColumnTopFiresOnlyTheCoreExplosion() {
        // Looking 45° down, the ray drops 1.62 to the ground top at y 65 within 1.62 blocks, so
        // the beam sits at its column top.
        player.pitch = 45;
        fire();
        world.log.clear();
        for (int tick = 1; tick <= 10; tick++) world.tick();
        assertEquals(List.of(explosion(1.62, 65, 4)), world.log);
    }

    @Test
    void reloadedBeamCountsOnFromItsSavedLife() {
        class_1297 beam = fire();
        for (int tick = 1; tick <= 150; tick++) world.tick();
        assertEquals(150, beam.writeNbt(new class_2487()).method_10550("Life"));
        class_1297 loaded = Game.reload(world, beam);
        // Ticks 151 to 199 leave the loaded beam alive and tick 200 ends it, as if it had never
        // been reloaded.
        for (int tick = 151; tick < 200; tick++) world.tick();
        assertFalse(loaded.removed);
        world.tick();
        assertTrue(loaded.removed);
    }

    @Test
    void rendererDrawsThreeTwoSidedPlanesUpToTheColumnTop() {
        class_1297 beam = fire();
        Game.Buffer buffer = new Game.Buffer();
        Game.renderer(beam).method_3936(beam, 0, 0, new class_4587(), buffer, 15728880);
        // Three planes × two sides × four vertices = 24.
        assertEquals(24, buffer.vertices.size());
        // Vertex heights are relative to the beam: the column top of 141 minus the beam's y of
        // 66.62.
        assertEquals(141 - 66.62, buffer.vertices.stream().mapToDouble(v -> v.y).max().orElseThrow(), 1e-3);
        class_2960 texture = buffer.layer.texture();
        assertEquals("orbital-laser-w7cbx55u:textures/entity/orbital_beam.png", texture.toString());
        assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
    }

    @Test
    void tooltipResolvesItsKeysAndShowsDurabilityWhenAdvanced() {
        fire();
        List<String> lines = Game.tooltip(stack, true);
        assertEquals(lines.subList(0, 5), Game.tooltip(stack, false));
        // A line still starting with item. would be a key that was never translated.
        lines.subList(0, 5).forEach(line -> assertFalse(line.startsWith("item."), line));
        // One use leaves 63 of 64 durability, and the last line shows the id's path.
        assertEquals(List.of("Durability: 63/64", "Item ID: zenrito"), lines.subList(5, 7));
    }

    @Test
    void clientUseOnlySucceedsAndWhileCoolingDownBothSidesFail() {
        class_1937 client = new class_1937(true, Game::terrain);
        // On the client, a use only reports SUCCESS: it spawns no beam and sets no cooldown.
        assertEquals("SUCCESS", Game.use(client, player));
        assertEquals(List.of(player), world.entities);
        assertFalse(player.method_7357().method_7904(item));
        fire();
        assertEquals("FAIL", Game.use(client, player));
        assertEquals("FAIL", Game.use(world, player));
        assertEquals(List.of("Orbital Laser is recharging..."), player.messages.stream().map(class_2561::getString).toList());
        assertEquals(2, world.entities.size());
        assertEquals(1, stack.method_7919());
    }

    @Test
    void creativeTakesNoDamageAndThe64thUseBreaksTheStack() {
        // Each new player has no cooldown, so the uses of 63 players push the shared stack to 63
        // damage.
        for (int use = 1; use <= 63; use++) Game.use(world, Game.player(world, 0, stack));
        player.method_31549().field_7477 = true;
        fire();
        assertEquals(63, stack.method_7919());
        assertNull(player.brokenToolHand);
        // A fresh, non-creative player's use is the 64th point of damage and breaks the one-item
        // stack.
        player = Game.player(world, 0, stack);
        fire();
        assertEquals(Game.HAND, player.brokenToolHand);
        assertEquals(0, stack.count);
    }
}
