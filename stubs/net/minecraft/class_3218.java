// Stand-in: Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3218() { super(false); }
    /**
     * This list is never filled here; Minecraft returns the world's players.
     */
    public List<class_3222> method_18456() { return players; }
}
