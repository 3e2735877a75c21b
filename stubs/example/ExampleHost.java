// Example host: the game's part, so that the mod runs here.
package example;

import static solberel.pickaxeminigame.client.PickaxeminigameClient.clientActiveSpots;

import com.google.gson.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import solberel.pickaxeminigame.client.minigame.MiningMinigameScreen;

/**
 * Runs both sides in one thread against one world and one player, where the game keeps client and
 * server apart. start lays a floor at y -1, stone for negative x and deepslate otherwise, and then
 * runs the entrypoints named in fabric.mod.json. tick fires the server listeners and then the
 * client listeners. main plays one game end to end.
 */
public class ExampleHost {
    public static final class_3218 world = new class_3218();
    public static final class_3222 player = new class_3222(new class_2338(0, 0, 0));
    public static final class_310 client = class_310.method_1551();

    // Once: the entrypoints fabric.mod.json names, main before client.
    public static void start() throws Exception {
        if (!world.method_18456().isEmpty()) return;
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) world.method_8501(new class_2338(x, -1, z), (x < 0 ? class_2246.field_10340 : class_2246.field_28888).method_9564());
        }
        world.method_18456().add(ClientPlayNetworking.player = player);
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static void tick() {
        world.time++;
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(world));
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    // The server hears of a click only when the client claims it.
    public static class_1269 rightClick(class_2338 pos) {
        class_1269 result = use(new class_1937(true), pos);
        return result == class_1269.field_5812 ? use(world, pos) : result;
    }

    private static class_1269 use(class_1937 side, class_2338 pos) {
        for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners) {
            class_1269 result = listener.interact(player, side, class_1268.field_5808, new class_3965(pos));
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    }

    public static void main(String[] args) throws Exception {
        start();
        int ticks = 0;
        for (; clientActiveSpots.isEmpty() && ticks < 100000; ticks++) tick();
        class_2338 spot = clientActiveSpots.iterator().next();
        System.out.println("Spot " + spot + " after " + ticks + " ticks; right click: " + rightClick(spot));
        tick();
        MiningMinigameScreen screen = (MiningMinigameScreen) client.field_1755;
        System.out.println("Screen: " + screen + "; music: " + client.method_1483());
        // Every pixel, row by row, so each covered cell is dug out in turn.
        for (int i = 0; i < screen.field_22789 * screen.field_22790 && !screen.isEnded(); i++) screen.method_25402(i % screen.field_22789, i / screen.field_22789, 0);
        BufferedImage image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_RGB);
        screen.method_25394(new class_332(image), 0, 0, 0);
        ImageIO.write(image, "png", new File("minigame.png"));
        screen.method_25402(0, 0, 0);
        tick();
        System.out.println("Screen: " + client.field_1755 + "; music: " + client.method_1483() + "\nGiven: " + player.given);
    }
}
