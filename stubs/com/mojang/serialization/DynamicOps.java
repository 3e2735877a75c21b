// Stand-in: DataFixerUpper's DynamicOps.
package com.mojang.serialization;

/**
 * No operations are declared here, unlike DataFixerUpper's DynamicOps.
 */
public interface DynamicOps<T> {}
