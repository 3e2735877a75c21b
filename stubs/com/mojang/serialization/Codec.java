// Stand-in: DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

/**
 * Only decode is declared here; DataFixerUpper's Codec can also encode.
 */
public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
}
