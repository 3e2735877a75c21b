// Stand-in: Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    public final List<class_1799> given = new ArrayList<>();
    private final class_2338 pos;
    private final UUID uuid = UUID.randomUUID();

    public class_1657(class_2338 pos) { this.pos = pos; }
    public class_2338 method_24515() { return pos; }
    public UUID method_5667() { return uuid; }
    /**
     * Always appends the stack and returns true in this stub, unlike Minecraft, where the insert
     * can fail when the inventory is full.
     */
    public boolean method_7270(class_1799 stack) { return given.add(stack); }
}
