// Stand-in: Minecraft's SoundManager.
package net.minecraft;

import java.util.*;

public class class_1144 {
    private final Set<class_1113> playing = new HashSet<>();

    /**
     * A sound here plays until it is stopped; in Minecraft it also ends when it finishes.
     */
    public void method_4873(class_1113 sound) { playing.add(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
    public String toString() { return playing.toString(); }
}
