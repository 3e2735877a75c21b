// Stand-in: Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>(), C2S = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, Object> receivers = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }
    public static PayloadTypeRegistry<class_9129> playC2S() { return C2S; }
    /**
     * The codec is ignored and payloads pass as objects without being encoded; Fabric API encodes
     * them with it.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) { receivers.put(id, null); }
    public Object receiver(class_8710.class_9154<?> id) {
        if (!receivers.containsKey(id)) throw new IllegalArgumentException("Unregistered: " + id);
        return receivers.get(id);
    }
    public void setReceiver(class_8710.class_9154<?> id, Object receiver) { receiver(id); receivers.put(id, receiver); }
}
