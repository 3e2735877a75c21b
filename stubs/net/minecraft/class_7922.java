// Stand-in: Minecraft's DefaultedRegistry.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_7922<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Function<class_2960, T> factory;

    public class_7922(Function<class_2960, T> factory) { this.factory = factory; }
    /**
     * Builds unknown ids through the factory; Minecraft returns its default entry.
     */
    public T method_10223(class_2960 id) { return entries.computeIfAbsent(id, factory); }
}
