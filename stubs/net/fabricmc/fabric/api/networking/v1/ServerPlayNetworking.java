// Stand-in: Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { PayloadTypeRegistry.playC2S().setReceiver(id, handler); }
    /**
     * The player argument is ignored: the payload goes at once to the one client's receiver, not
     * over that player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        ((ClientPlayNetworking.PlayPayloadHandler) PayloadTypeRegistry.playS2C().receiver(payload.method_56479())).receive(payload, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_3222 player(); }
}
