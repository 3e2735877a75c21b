// Stand-in: Minecraft's StringNbtReader.
package net.minecraft;

public class class_2522 {
    public static class_2487 method_10718(String text) {
        // Only the outer braces are checked, and bad text throws IllegalArgumentException where
        // Minecraft throws CommandSyntaxException.
        if (!text.startsWith("{") || !text.endsWith("}")) throw new IllegalArgumentException("Not a compound: " + text);
        return new class_2487(text);
    }
}
