/*
 * Each mining type pairs the block a spot must sit on with the wall colour the minigame draws, and
 * the server tries every type against a chosen block.
 */
package solberel.pickaxeminigame;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

// Spot blocks and their wall's ARGB colour, each channel at least 0x30: layers darken it by 0x18.
public enum MiningType {
    STONE(class_2246.field_10340, 0xFF7D7D7D),
    DEEPSLATE(class_2246.field_28888, 0xFF5A5A64);

    public final class_2248 block;
    public final int color;

    MiningType(class_2248 block, int color) {
        this.block = block;
        this.color = color;
    }
}
