package zenrito.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

import zenrito.entity.OrbitalLaserEntity;

/**
 * The Orbital Laser Item.
 * When used, it spawns an OrbitalLaserEntity at the block the player is looking at (up to 100 blocks away).
 * Has a durability component.
 */
public class OrbitalLaserItem extends class_1792 {

    /**
     * 300 ticks at 20 per second is 15 seconds, longer than the beam's 200-tick life.
     */
    private static final int COOLDOWN_TICKS = 300; // 15-second cooldown

    public OrbitalLaserItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Check cooldown
        if (user.method_7357().method_7904(this)) {
            // Only the client shows the message. Both sides return the same fail result for a
            // cooling-down item.
            if (world.field_9236) {
                 user.method_7353(class_2561.method_43470("Orbital Laser is recharging..."), true);
            }
            return class_1271.method_22431(stack);
        }

        // Only the server raycasts, spawns the beam, sets the cooldown and damages the stack. The
        // client just returns the result below.
        if (!world.field_9236) {
            // Server side: Raycast to find target position
            class_243 start = user.method_33571();
            class_243 direction = user.method_5720();
            // The end point is eye position plus look direction times 100. On a miss, the hit
            // position is that end point, so the beam can spawn in mid-air up to 100 blocks away.
            class_243 end = start.method_1019(direction.method_1021(100.0)); // Max range 100 blocks

            class_3959 context = new class_3959(
                    start,
                    end,
                    class_3959.class_3960.field_17559,
                    class_3959.class_242.field_1348,
                    user
            );

            class_239 hitResult = world.method_17742(context);

            // Get the target position (blocks or end of range)
            class_243 targetPos = hitResult.method_17784();

            // Spawn the laser entity at the target position
            // The laser is a stationary entity that does destruction over time
            OrbitalLaserEntity laserEntity = new OrbitalLaserEntity(world, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
            laserEntity.setOwner(user); // Set the owner to the player who fired it
            world.method_8649(laserEntity);


            // Play firing sound
            world.method_43128(
                null, // No source player, so it plays for everyone
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14865,
                class_3419.field_15248,
                1.0f, 1.2f // Volume and Pitch
            );


            // Set cooldown
            user.method_7357().method_7906(this, COOLDOWN_TICKS);

            // Damage the item (if not in creative mode)
            if (!user.method_31549().field_7477) {
                 // Each use costs 1 of the 64 durability set at registration. The lambda runs if
                 // the stack breaks and reports the hand it was used from.
                 stack.method_7956(1, user, p -> p.method_20236(hand));
            }

        }

        // The flag is true only on the client, so the two sides return different result types.
        return class_1271.method_29237(stack, world.method_8608());
    }

     /**
     * Make the item enchantable
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }


    /**
     * Add tooltip text
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The keys combine MOD_ID and the registered item path. Keep them in step with
        // OrbitalLaser.
        tooltip.add(class_2561.method_43471("item.orbital-laser-w7cbx55u.zenrito.tooltip").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("item.orbital-laser-w7cbx55u.zenrito.tooltip.range").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.orbital-laser-w7cbx55u.zenrito.tooltip.duration").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.orbital-laser-w7cbx55u.zenrito.tooltip.cooldown").method_27692(class_124.field_1063));
         tooltip.add(class_2561.method_43471("item.orbital-laser-w7cbx55u.zenrito.tooltip.warning").method_27695(class_124.field_1061, class_124.field_1067));

        // These lines appear only with advanced tooltips. Durability shown is max minus damage,
        // for example 64 − 3 gives 61/64.
        if (context.method_8035()) {
            tooltip.add(class_2561.method_43470("Durability: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()).method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43470("Item ID: zenrito").method_27692(class_124.field_1062));
        }
    }
}
