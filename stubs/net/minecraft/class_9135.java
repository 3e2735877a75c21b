// Stand-in: Minecraft's PacketCodecs.
package net.minecraft;

import java.util.List;

public class class_9135 {
    /**
     * These codecs are empty; Minecraft's read and write buffer values.
     */
    public static final class_9139<Object, String> field_48554 = new class_9139<>() {};
    public static final class_9139<Object, Boolean> field_48547 = new class_9139<>() {};
    public static final class_9139<Object, Integer> field_48550 = new class_9139<>() {};
    public static <B, V> class_9139.class_9140<B, V, List<V>> method_56363() { return codec -> new class_9139<>() {}; }
}
