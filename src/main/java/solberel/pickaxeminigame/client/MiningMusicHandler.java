/*
 * Plays the minigame music while a MiningMinigameScreen is the current screen and stops it once
 * any other screen or none is shown; one shared instance remembers the sound it started.
 */
package solberel.pickaxeminigame.client;

import solberel.pickaxeminigame.Pickaxeminigame;
import solberel.pickaxeminigame.client.minigame.MiningMinigameScreen;

import net.minecraft.*;

public class MiningMusicHandler {
    private static final MiningMusicHandler INSTANCE = new MiningMusicHandler();
    private static final class_3414 MUSIC = class_3414.method_47908(class_2960.method_60655(Pickaxeminigame.MOD_ID, "minigame_music"));
    private class_1109 playing;

    public static MiningMusicHandler getInstance() {
        return INSTANCE;
    }

    public void tick(float volume) {
        class_310 client = class_310.method_1551();
        class_1144 sounds = client.method_1483();
        if (client.field_1755 instanceof MiningMinigameScreen) {
            // A sound that is no longer reported as playing is started anew, so the music repeats.
            if (playing == null || !sounds.method_4877(playing)) sounds.method_4873(playing = class_1109.method_4757(MUSIC, 1.0f, volume));
        } else if (playing != null) {
            sounds.method_4870(playing);
            playing = null;
        }
    }
}
