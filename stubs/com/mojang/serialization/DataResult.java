// Stand-in: DataFixerUpper's DataResult.
package com.mojang.serialization;

/**
 * This always holds a result here; DataFixerUpper's DataResult can also hold an error, which
 * getOrThrow then throws.
 */
public record DataResult<R>(R getOrThrow) {}
