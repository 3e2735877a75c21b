// Stand-in: Minecraft's PositionedSoundInstance.
package net.minecraft;

public record class_1109(class_3414 sound) implements class_1113 {
    /**
     * Pitch and volume are dropped here, unlike Minecraft, whose instance keeps them.
     */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { return new class_1109(sound); }
}
