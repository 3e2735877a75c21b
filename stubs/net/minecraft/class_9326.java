// Stand-in: Minecraft's ComponentChanges.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;

public record class_9326(class_2487 nbt) {
    public class_9326 { if (!nbt.text().matches("\\{(\"[a-z_]+:[a-z_]+\":.+)?}")) throw new IllegalStateException("Keys must be component ids: " + nbt); }
    public static final Codec<class_9326> field_49589 = new Codec<>() {
        // Only casts the input; Minecraft decodes each component entry.
        public <T> DataResult<Pair<class_9326, T>> decode(DynamicOps<T> ops, T input) { return new DataResult<>(new Pair<>(new class_9326((class_2487) input), input)); }
    };
}
