/*
 * Plays one minigame on the client. The constructor rolls the grid size and stability, gives every
 * cell one to three layers and places treasures by rarity. Each click on a covered cell peels one
 * layer and costs one stability. The game ends when stability runs out, when every treasure is
 * uncovered or when the screen closes, and finish then sends the fully uncovered treasures to the
 * server once.
 */
package solberel.pickaxeminigame.client.minigame;

import static solberel.pickaxeminigame.Pickaxeminigame.CONFIG;

import solberel.pickaxeminigame.MiningConfig;
import solberel.pickaxeminigame.MiningType;
import solberel.pickaxeminigame.Pickaxeminigame;

import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class MiningMinigameScreen extends class_437 {
    private static final int CELL = 16;
    private static final Random RANDOM = new Random();

    final MiningType type;
    private final class_2338 pos;
    final int columns, rows, maxStability;
    final boolean superStable;
    int stability;
    // Cells row by row; treasureAt holds a treasure's place in placed plus one, 0 for none.
    final int[] layers, treasureAt;
    final List<Integer> placed = new ArrayList<>();
    private boolean ended;

    public MiningMinigameScreen(MiningType type, class_2338 pos, String forcedGridSize, boolean forcedSuperStable) {
        super(class_2561.method_43470("Mining"));
        this.type = type;
        this.pos = pos;
        // Any string not in this list gives -1, and so a random size.
        int size = Arrays.asList("normal", "large", "very_large", "huge").indexOf(forcedGridSize);
        if (size < 0) {
            // Fresh rolls are made in order, so with every chance at 0.5 the sizes come out 1/2
            // huge, 1/4 very large, 1/8 large and 1/8 normal.
            size = RANDOM.nextFloat() < CONFIG.hugeGridChance ? 3 : RANDOM.nextFloat() < CONFIG.veryLargeGridChance ? 2
                    : RANDOM.nextFloat() < CONFIG.largeGridChance ? 1 : 0;
        }
        columns = new int[]{10, 12, 14, 16}[size];
        rows = new int[]{8, 10, 11, 12}[size];
        superStable = forcedSuperStable || RANDOM.nextFloat() < CONFIG.superStableChance;
        maxStability = stability = (int) (columns * rows * CONFIG.stabilityMultiplier * (superStable ? CONFIG.superStableBonus : 1));
        layers = new int[columns * rows];
        treasureAt = new int[columns * rows];
        Arrays.setAll(layers, cell -> 1 + RANDOM.nextInt(3));

        // A bigger grid divides rarity by its bonus, making rare treasures likelier.
        float rarityBonus = new float[]{1, CONFIG.largeGridRarityBonus, CONFIG.veryLargeGridRarityBonus, CONFIG.hugeGridRarityBonus}[size];
        double[] weights = new double[CONFIG.possibleTreasures.size()];
        double totalWeight = 0;
        for (int i = 0; i < weights.length; i++) {
            MiningConfig.TreasureEntry entry = CONFIG.possibleTreasures.get(i);
            // Invalid entries keep weight 0 and are never picked; rarity 80 with bonus 2 gives
            // 1/40, while any rarity up to the bonus gives the full weight 1.
            if (entry.isValid()) totalWeight += weights[i] = 1 / Math.max(1, entry.rarity / rarityBonus);
        }
        // One treasure per 25 cells, rounded down: 80 cells give 3 and 192 cells give 7; with no
        // valid entry, none are placed.
        for (int n = 0; n < columns * rows / 25 && totalWeight > 0; n++) {
            double roll = RANDOM.nextDouble() * totalWeight;
            int pick = 0;
            // Weights are subtracted until roll drops below zero: with weights 1, 0, 0.5 and roll
            // 1.2, the first leaves 0.2 and the third leaves -0.3, so pick is 2.
            for (int i = 0; i < weights.length && roll >= 0; i++) {
                if (weights[i] > 0) roll -= weights[pick = i];
            }
            // A few tries at a random free place; a treasure that finds no room is left out.
            MiningConfig.TreasureEntry entry = CONFIG.possibleTreasures.get(pick);
            for (int tries = 0; tries < 10; tries++) {
                // corner is the top-left cell index, x plus y times columns; a treasure wider or
                // taller than the grid makes nextInt throw.
                int corner = RANDOM.nextInt(columns - entry.width + 1) + RANDOM.nextInt(rows - entry.height + 1) * columns, taken = 0;
                for (int i = 0; i < entry.width * entry.height; i++) taken += treasureAt[corner + i % entry.width + i / entry.width * columns];
                if (taken > 0) continue;
                placed.add(pick);
                for (int i = 0; i < entry.width * entry.height; i++) treasureAt[corner + i % entry.width + i / entry.width * columns] = placed.size();
                break;
            }
        }
    }

    private List<Integer> dugOut() {
        boolean[] covered = new boolean[placed.size() + 1];
        // A treasure stays covered while any of its cells has a layer left.
        for (int cell = 0; cell < layers.length; cell++) covered[treasureAt[cell]] |= layers[cell] > 0;
        List<Integer> dugOut = new ArrayList<>();
        for (int i = 0; i < placed.size(); i++) {
            if (!covered[i + 1]) dugOut.add(placed.get(i));
        }
        return dugOut;
    }

    int left() {
        return (field_22789 - columns * CELL) / 2;
    }

    int top() {
        return (field_22790 - rows * CELL) / 2 + 8;
    }

    public boolean isEnded() {
        return ended;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (ended) {
            method_25419();
            return true;
        }
        // floor is used, not a cast, so a click just left of or above the grid gives -1 and is
        // rejected instead of landing in column or row 0.
        int x = (int) Math.floor((mouseX - left()) / CELL), y = (int) Math.floor((mouseY - top()) / CELL);
        if (x < 0 || y < 0 || x >= columns || y >= rows || layers[x + y * columns] == 0) return false;
        layers[x + y * columns]--;
        stability--;
        // With no treasures placed, both sizes are 0, so the first click ends the game.
        if (stability <= 0 || dugOut().size() == placed.size()) finish();
        return true;
    }

    @Override
    public void method_25419() {
        // finish runs before the screen closes, so closing early still sends whatever is dug out
        // so far.
        finish();
        super.method_25419();
    }

    // The server takes one result per opened spot: sent once, however the game ends.
    private void finish() {
        if (ended) return;
        ended = true;
        ClientPlayNetworking.send(new Pickaxeminigame.MinigameResultPayload(pos, dugOut()));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (int cell = 0; cell < layers.length; cell++) {
            int x = left() + cell % columns * CELL, y = top() + cell / columns * CELL;
            // Each layer below the top darkens every channel by 0x18: STONE with three layers
            // gives 0xFF7D7D7D minus 0x303030, which is 0xFF4D4D4D; each cell stops one pixel
            // short of the next.
            context.method_25294(x, y, x + CELL - 1, y + CELL - 1, layers[cell] > 0 ? type.color - (layers[cell] - 1) * 0x181818 : 0xFF000000);
            if (layers[cell] == 0 && treasureAt[cell] > 0) context.method_51427(new class_1799(CONFIG.possibleTreasures.get(placed.get(treasureAt[cell] - 1)).getItem()), x, y);
        }
        context.method_25294(left(), top() - 10, left() + columns * CELL * stability / maxStability, top() - 4, superStable ? 0xFF55FFFF : 0xFF55FF55);
        // Success is checked first, so a last click that both uncovers everything and collapses
        // the wall reads as success.
        String state = dugOut().size() == placed.size() ? "All treasures dug out!" : stability <= 0 ? "The wall collapsed!" : "Digging";
        context.method_25300(field_22793, state, field_22789 / 2, top() - 24, 0xFFFFFFFF);
    }
}
