// Stand-in: Minecraft's PacketCodec.
package net.minecraft;

import com.mojang.datafixers.util.Function4;
import java.util.function.*;

public interface class_9139<B, V> {
    /**
     * Ignores its arguments and returns an empty codec; Minecraft's writes each field in order.
     */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) { return new class_9139<>() {}; }
    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2,
            class_9139<? super B, T3> codec3, Function<C, T3> from3, class_9139<? super B, T4> codec4, Function<C, T4> from4, Function4<T1, T2, T3, T4, C> to) { return new class_9139<>() {}; }
    default <O> class_9139<B, O> method_56433(class_9140<B, V, O> function) { return function.apply(this); }

    interface class_9140<B, S, T> { class_9139<B, T> apply(class_9139<B, S> codec); }
}
