// Stand-in: Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public class ClientPlayNetworking {
    // Set by the host, as in singleplayer.
    public static class_3222 player;

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { PayloadTypeRegistry.playS2C().setReceiver(id, handler); }
    /**
     * Runs the server's receiver at once on this thread with the host's player, where Fabric API
     * sends a packet to the server.
     */
    public static void send(class_8710 payload) {
        ((ServerPlayNetworking.PlayPayloadHandler) PayloadTypeRegistry.playC2S().receiver(payload.method_56479())).receive(payload, () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_310 client(); }
}
