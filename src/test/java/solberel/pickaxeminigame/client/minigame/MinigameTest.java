/*
 * Drives the mod through ExampleHost. The full example run must give stacks within their yield
 * ranges and leave no screen or sound. An open payload with an unknown type and forced settings
 * must open a huge stone game. Treasure stacks are checked for book levels and for broken NBT.
 */
package solberel.pickaxeminigame.client.minigame;

import static example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;
import static solberel.pickaxeminigame.MiningConfig.CURATED_ENCHANTMENTS;
import static solberel.pickaxeminigame.Pickaxeminigame.CONFIG;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;
import solberel.pickaxeminigame.MiningConfig.TreasureEntry;
import solberel.pickaxeminigame.MiningType;
import solberel.pickaxeminigame.Pickaxeminigame.*;

class MinigameTest {
    @Test
    void exampleGivesWhatIsDugOutAndClosesTheGame() throws Exception {
        // So that the wall holds till all is dug out.
        CONFIG.stabilityMultiplier = 10;
        main(null);
        // CONFIG is static, so the multiplier is set back for the other tests.
        CONFIG.stabilityMultiplier = 1;
        // Concatenating a null screen with the sound manager's empty set gives exactly null[].
        assertEquals("null[]", client.field_1755 + "" + client.method_1483());
        assertFalse(player.given.isEmpty());
        for (var stack : player.given) {
            var entry = CONFIG.possibleTreasures.stream().filter(treasure -> treasure.getItem() == stack.method_7909()).findFirst().get();
            assertTrue(stack.method_7947() >= entry.minYield && stack.method_7947() <= entry.maxYield);
        }
    }

    @Test
    void openPayloadOpensItsGameAndAnUnknownTypeAsStone() throws Exception {
        start();
        ServerPlayNetworking.send(player, new OpenMinigamePayload("bogus", player.method_24515(), "huge", true));
        var screen = (MiningMinigameScreen) client.field_1755;
        // 288 is 16 times 12 times stabilityMultiplier times superStableBonus, so this check
        // depends on both config values.
        assertEquals(List.of(MiningType.STONE, 16, 12, 288), List.of(screen.type, screen.columns, screen.rows, screen.maxStability));
        tick();
        assertNotEquals("[]", client.method_1483().toString());
    }

    @Test
    void bookLevelAboveTheMaximumGivesTheMaximum() {
        Map<String, int[]> curated = new LinkedHashMap<>(CURATED_ENCHANTMENTS);
        CURATED_ENCHANTMENTS.clear();
        CURATED_ENCHANTMENTS.put("knockback", new int[]{2, 1});
        int levelTwo = 0;
        for (int i = 0; i < 2000; i++) {
            String book = new TreasureEntry("minecraft:enchanted_book", 2, 2, 1, 1, 80, true).createStack().toString();
            // The regex accepts only level 1 or 2 at the end of the stack's text.
            assertTrue(book.matches(".*knockback\":[12]}}}"), book);
            if (book.contains(":2}")) levelTwo++;
        }
        CURATED_ENCHANTMENTS.clear();
        CURATED_ENCHANTMENTS.putAll(curated);
        // About half of the 2000 books, within 100, must be at level 2.
        assertEquals(1000, levelTwo, 100);
        assertEquals("1 minecraft:stone", new TreasureEntry("minecraft:stone", "{broken", 1, 1, 1, 1, 1).createStack().toString());
    }
}
