/*
 * Client entry point that registers two server-to-client packet receivers and one end-of-tick
 * hook. One packet builds a MiningMinigameScreen, and the other adds or removes a position in the
 * shared clientActiveSpots set. Both receivers hand their work to the client's executor.
 */
package solberel.pickaxeminigame.client;

import solberel.pickaxeminigame.MiningType;
import solberel.pickaxeminigame.Pickaxeminigame;
import solberel.pickaxeminigame.client.minigame.InteractionManager;
import solberel.pickaxeminigame.client.minigame.MiningMinigameScreen;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class PickaxeminigameClient implements ClientModInitializer {
    /**
     * Written only from tasks queued through the client executor; a duplicate add or a remove of
     * an absent position leaves the set unchanged.
     */
    public static final Set<class_2338> clientActiveSpots = new HashSet<>();

    @Override
    public void onInitializeClient() {
        InteractionManager.register();

        ClientPlayNetworking.registerGlobalReceiver(Pickaxeminigame.OpenMinigamePayload.ID, (payload, context) -> {
            MiningType type;
            // valueOf throws on an unknown or null name, so any unmatched name falls back to
            // STONE.
            try { type = MiningType.valueOf(payload.typeName()); }
            catch (Exception e) { type = MiningType.STONE; }
            // The lambda below needs an effectively final copy of the reassigned variable.
            final MiningType finalType = type;

            context.client().execute(() -> {
                class_310.method_1551().method_1507(new MiningMinigameScreen(finalType, payload.pos(), payload.forcedGridSize(), payload.forcedSuperStable()));
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(Pickaxeminigame.SpotUpdatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (payload.add()) clientActiveSpots.add(payload.pos());
                else clientActiveSpots.remove(payload.pos());
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Advances the music handler by a fixed 1.0f step at the end of every client tick.
            MiningMusicHandler.getInstance().tick(1.0f);
        });
    }
}
