// Stand-in: Minecraft's NbtCompound.
package net.minecraft;

public record class_2487(String text) {}
