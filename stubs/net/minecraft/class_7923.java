// Stand-in: Minecraft's Registries.
package net.minecraft;

public class class_7923 {
    /**
     * Any minecraft id makes an item; Minecraft gives air if unregistered.
     */
    public static final class_7922<class_1792> field_41178 = new class_7922<>(id -> id == null || !id.namespace().equals("minecraft") || id.path().equals("air") ? class_1802.field_8162 : new class_1792(id));
}
