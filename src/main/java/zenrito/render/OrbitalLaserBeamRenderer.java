/*
 * Draws the laser entity on the client as three textured vertical planes that reach from the
 * entity up to the heightmap top of its column and spin around the vertical axis. The render
 * method measures the beam height, gets one vertex buffer for the beam texture and calls the quad
 * helper three times at angles 60 degrees apart. The helper pushes and pops its own matrix, so
 * each rotation starts from the same base. It writes each plane twice, once per normal direction,
 * so that both sides get a face.
 */
package zenrito.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import zenrito.OrbitalLaser;
import zenrito.entity.OrbitalLaserEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders the orbital laser beam as a group of intersecting vertical planes rotating
 * around the beam axis, from the entity up to the top block of its column.
 */
@Environment(EnvType.CLIENT)
public class OrbitalLaserBeamRenderer extends class_897<OrbitalLaserEntity> {

    private static final class_2960 BEAM_TEXTURE = new class_2960(OrbitalLaser.MOD_ID, "textures/entity/orbital_beam.png");

    public OrbitalLaserBeamRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(OrbitalLaserEntity entity) {
        return BEAM_TEXTURE;
    }

    @Override
    public void method_3936(OrbitalLaserEntity entity, float entityYaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, entityYaw, tickDelta, matrices, vertexConsumers, light);

        // Compute beam height from entity to the top block
        int topY = entity.method_37908().method_8624(class_2902.class_2903.field_13202, entity.method_31477(), entity.method_31479());
        // Height is clamped to at least one block, so a top at or below the feet gives a one-block
        // stub; for example, topY 60 with y 64.3 gives -4.3, which becomes 1.
        float height = Math.max(1.0f, (float) (topY - entity.method_23318()));
        if (height <= 0.0f) return;

        float baseWidth = 2.0f; // Constant width

        matrices.method_22903();
        // The buffer is fetched once and shared by all three planes drawn in the loop below.
        class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23580(BEAM_TEXTURE));

        // Age plus partial tick turns 6 degrees per game tick, so a full turn takes 60 ticks, and
        // the modulo keeps the angle within 0 to 360.
        float time = (entity.field_6012 + tickDelta) * 6.0f % 360.0f; // slow rotation

        // Draw 3 cross-planes for volume effect
        for (int i = 0; i < 3; i++) {
            // The offsets 0, 60 and 120 spread the planes evenly over a half-turn, and each plane
            // covers the opposite half as well.
            float angle = time + (i * 60.0f);
            drawBeamQuad(matrices, vc, height, baseWidth, angle, light);
        }

        matrices.method_22909();
    }

    private void drawBeamQuad(class_4587 matrices, class_4588 vc, float height, float width, float rotationDeg, int light) {
        // This push, with the pop at the end, limits the Y rotation to this plane so that the next
        // call starts unrotated.
        matrices.method_22903();

        // Rotate around Y
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationDeg));

        // Build quad facing Z, spanning upwards on Y with given width
        float x0 = -width;
        // The given width is the half-width, so baseWidth 2 gives a plane 4 blocks wide centred on
        // the entity.
        float x1 = width;
        float y0 = 0.0f;
        float y1 = height;
        float z = 0.0f;

        // UVs: V repeats once per 4 blocks of height
        float vRepeat = Math.max(1.0f, height / 4.0f);
        // V runs to height/4, so a 20-block beam spans five texture lengths, while anything under
        // 4 blocks gets exactly one.
        float u0 = 0.0f, u1 = 1.0f, v0 = 0.0f, v1 = vRepeat;

        Matrix4f m = matrices.method_23760().method_23761();
        Matrix3f n = matrices.method_23760().method_23762();

        // Front face
        vc.method_22918(m, x0, y1, z).method_1336(255, 255, 255, 200).method_22913(u0, v0).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, 1).method_1344();
        vc.method_22918(m, x1, y1, z).method_1336(255, 255, 255, 200).method_22913(u1, v0).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, 1).method_1344();
        vc.method_22918(m, x1, y0, z).method_1336(255, 255, 255, 200).method_22913(u1, v1).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, 1).method_1344();
        vc.method_22918(m, x0, y0, z).method_1336(255, 255, 255, 200).method_22913(u0, v1).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, 1).method_1344();

        // Back face
        vc.method_22918(m, x0, y0, z).method_1336(255, 255, 255, 200).method_22913(u0, v1).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, -1).method_1344();
        vc.method_22918(m, x1, y0, z).method_1336(255, 255, 255, 200).method_22913(u1, v1).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, -1).method_1344();
        vc.method_22918(m, x1, y1, z).method_1336(255, 255, 255, 200).method_22913(u1, v0).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, -1).method_1344();
        vc.method_22918(m, x0, y1, z).method_1336(255, 255, 255, 200).method_22913(u0, v0).method_22922(class_4608.field_21444).method_22916(light).method_23763(n, 0, 0, -1).method_1344();

        matrices.method_22909();
    }
}
