/*
 * Runs the server side of the minigame. Each world tick expires spots and may place one more per
 * player on a matching block with air above, telling only the owner; the owner's right click
 * removes the spot, records it in OPEN_MINIGAMES and opens the game on the client, whose
 * MinigameResultPayload is honoured only for that recorded position. SPOTS and OPEN_MINIGAMES are
 * static and shared by every world.
 */
package solberel.pickaxeminigame;

import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.class_8710.class_9154;

public class Pickaxeminigame implements ModInitializer {
    public static final String MOD_ID = "pickaxeminigame";
    /**
     * The client screen imports this same field to place treasures, and the indices it sends back
     * are looked up here in possibleTreasures.
     */
    public static final MiningConfig CONFIG = MiningConfig.createDefault();
    private static final Random RANDOM = new Random();

    /**
     * expiresAt is in world time ticks and is compared against method_8510 of the ticking world.
     */
    private record Spot(UUID owner, MiningType type, long expiresAt) {}

    private static final Map<class_2338, Spot> SPOTS = new HashMap<>();
    // Each player's open minigame, rewarded once.
    private static final Map<UUID, class_2338> OPEN_MINIGAMES = new HashMap<>();

    /**
     * This class only sends an empty size and false, so the client rolls both the grid size and
     * super stability itself.
     */
    public record OpenMinigamePayload(String typeName, class_2338 pos, String forcedGridSize, boolean forcedSuperStable) implements class_8710 {
        public static final class_9154<OpenMinigamePayload> ID = new class_9154<>(class_2960.method_60655(MOD_ID, "open_minigame"));
        public static final class_9139<class_9129, OpenMinigamePayload> CODEC = class_9139.method_56905(
                class_9135.field_48554, OpenMinigamePayload::typeName, class_2338.field_48404, OpenMinigamePayload::pos,
                class_9135.field_48554, OpenMinigamePayload::forcedGridSize, class_9135.field_48547, OpenMinigamePayload::forcedSuperStable,
                OpenMinigamePayload::new);

        @Override
        public class_9154<OpenMinigamePayload> method_56479() { return ID; }
    }

    public record SpotUpdatePayload(class_2338 pos, boolean add) implements class_8710 {
        public static final class_9154<SpotUpdatePayload> ID = new class_9154<>(class_2960.method_60655(MOD_ID, "spot_update"));
        public static final class_9139<class_9129, SpotUpdatePayload> CODEC = class_9139.method_56435(
                class_2338.field_48404, SpotUpdatePayload::pos, class_9135.field_48547, SpotUpdatePayload::add, SpotUpdatePayload::new);

        @Override
        public class_9154<SpotUpdatePayload> method_56479() { return ID; }
    }

    /**
     * treasures holds indices into CONFIG.possibleTreasures, one for each treasure the player
     * fully dug out.
     */
    public record MinigameResultPayload(class_2338 pos, List<Integer> treasures) implements class_8710 {
        public static final class_9154<MinigameResultPayload> ID = new class_9154<>(class_2960.method_60655(MOD_ID, "minigame_result"));
        public static final class_9139<class_9129, MinigameResultPayload> CODEC = class_9139.method_56435(
                class_2338.field_48404, MinigameResultPayload::pos, class_9135.field_48550.method_56433(class_9135.method_56363()), MinigameResultPayload::treasures,
                MinigameResultPayload::new);

        @Override
        public class_9154<MinigameResultPayload> method_56479() { return ID; }
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(OpenMinigamePayload.ID, OpenMinigamePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SpotUpdatePayload.ID, SpotUpdatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(MinigameResultPayload.ID, MinigameResultPayload.CODEC);
        ServerTickEvents.END_WORLD_TICK.register(Pickaxeminigame::tickSpots);
        UseBlockCallback.EVENT.register(Pickaxeminigame::openMinigame);
        ServerPlayNetworking.registerGlobalReceiver(MinigameResultPayload.ID, (payload, context) -> giveTreasures(context.player(), payload));
    }

    private static void tickSpots(class_3218 world) {
        long now = world.method_8510();
        // A spot expires in its owner's world, so that the owner is told.
        SPOTS.entrySet().removeIf(spot -> {
            if (spot.getValue().expiresAt > now) return false;
            // The owner must be among this world's players; otherwise the entry stays and is
            // checked again on another world's tick.
            for (class_3222 player : world.method_18456()) {
                if (!player.method_5667().equals(spot.getValue().owner)) continue;
                ServerPlayNetworking.send(player, new SpotUpdatePayload(spot.getKey(), false));
                return true;
            }
            return false;
        });

        for (class_3222 player : world.method_18456()) {
            // Each player gets one roll per tick against spawnChancePerTick, and none once they
            // own maxSpotsPerPlayer spots in any world.
            if (RANDOM.nextFloat() >= CONFIG.spawnChancePerTick
                    || SPOTS.values().stream().filter(spot -> spot.owner.equals(player.method_5667())).count() >= CONFIG.maxSpotsPerPlayer) continue;
            class_2338 pos = player.method_24515().method_10069(randomOffset(), randomOffset(), randomOffset());
            if (SPOTS.containsKey(pos) || !world.method_8320(pos.method_10084()).method_26215()) continue;
            for (MiningType type : MiningType.values()) {
                if (!world.method_8320(pos).method_27852(type.block)) continue;
                // Seconds become ticks at 20 per second: a 60-second timeout set at world time
                // 1000 expires at 2200.
                SPOTS.put(pos, new Spot(player.method_5667(), type, now + CONFIG.spotTimeoutSeconds * 20L));
                ServerPlayNetworking.send(player, new SpotUpdatePayload(pos, true));
            }
        }
    }

    /**
     * Uniform over -spawnRadius..spawnRadius inclusive: with radius 4, nextInt(9) gives 0..8 and
     * the result is -4..4.
     */
    private static int randomOffset() {
        return RANDOM.nextInt(2 * CONFIG.spawnRadius + 1) - CONFIG.spawnRadius;
    }

    private static class_1269 openMinigame(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        class_2338 pos = hitResult.method_17777();
        Spot spot = SPOTS.get(pos);
        // Client-side calls, clicks on blocks that are not spots, and clicks on another player's
        // spot all pass on to normal handling.
        if (world.field_9236 || spot == null || !spot.owner.equals(player.method_5667())) return class_1269.field_5811;
        // The spot is removed before the game opens, so a second click on the block finds no spot
        // and cannot start a second game.
        SPOTS.remove(pos);
        ServerPlayNetworking.send((class_3222) player, new SpotUpdatePayload(pos, false));
        OPEN_MINIGAMES.put(player.method_5667(), pos);
        ServerPlayNetworking.send((class_3222) player, new OpenMinigamePayload(spot.type.name(), pos, "", false));
        return class_1269.field_5812;
    }

    private static void giveTreasures(class_3222 player, MinigameResultPayload result) {
        // remove(key, value) succeeds only while this player's open game is at result.pos(), so a
        // second result or one for another position gives nothing.
        if (!OPEN_MINIGAMES.remove(player.method_5667(), result.pos())) return;
        for (int index : result.treasures()) {
            // An index outside possibleTreasures makes get throw, and stacks already given earlier
            // in this loop stay given.
            MiningConfig.TreasureEntry entry = CONFIG.possibleTreasures.get(index);
            class_1799 stack = entry.createStack();
            // The count is uniform over minYield..maxYield: with 2 and 5, nextInt(4) gives 0..3,
            // so 2..5; a maxYield below minYield makes nextInt throw.
            stack.method_7939(entry.minYield + RANDOM.nextInt(entry.maxYield - entry.minYield + 1));
            player.method_7270(stack);
        }
    }
}
