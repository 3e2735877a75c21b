// Stand-in: Minecraft's NbtOps.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_2509 implements DynamicOps<class_2487> {
    public static final class_2509 field_11560 = new class_2509();
}
