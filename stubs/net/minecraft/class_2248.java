// Stand-in: Minecraft's Block.
package net.minecraft;

public class class_2248 {
    /**
     * Holds one fixed state in this stub, while Minecraft blocks can have many property-based
     * states.
     */
    private final class_2680 state = new class_2680(this);
    public class_2680 method_9564() { return state; }
}
