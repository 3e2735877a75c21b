/*
 * Registers a use-block listener that succeeds only on the client side and only on blocks listed
 * in clientActiveSpots, and passes on every other click.
 */
package solberel.pickaxeminigame.client.minigame;

import solberel.pickaxeminigame.client.PickaxeminigameClient;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;

public class InteractionManager {
    public static void register() {
        // Claimed, the click uses no item and goes on to the server, which opens the minigame.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) ->
                world.field_9236 && PickaxeminigameClient.clientActiveSpots.contains(hitResult.method_17777()) ? class_1269.field_5812 : class_1269.field_5811);
    }
}
