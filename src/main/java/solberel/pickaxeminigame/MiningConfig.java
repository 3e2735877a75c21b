/*
 * Holds the tuning values and loot table for a mining minigame, with TreasureEntry describing one
 * possible reward: an item id, an optional component data string, a width and height, a yield
 * range, a rarity and a flag for rolling a random enchantment. createStack turns an entry into a
 * class_1799 by looking up the id and then applying either a randomly rolled enchantment or the
 * stored data string. The static CURATED_ENCHANTMENTS table and the static RANDOM inside
 * TreasureEntry are shared by every entry. createDefault returns an instance whose treasure list
 * is filled, while a plain constructor call leaves that list empty.
 */
package solberel.pickaxeminigame;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9326;

public class MiningConfig {
    /**
     * A plain new MiningConfig() already carries these defaults; createDefault reassigns
     * stabilityMultiplier to the same 1.0 and differs only by filling possibleTreasures.
     */
    public float stabilityMultiplier = 1.0f;

    public int maxSpotsPerPlayer = 2;
    public int spotTimeoutSeconds = 180;
    public int spawnRadius = 30;
    public float spawnChancePerTick = 0.1f;
    public float superStableChance = 0.05f;
    public float superStableBonus = 1.5f;

    /**
     * The three grid chances are separate fields with no range check here and are not normalized
     * against each other; each bonus sits beside the chance of the same grid size.
     */
    public float hugeGridChance = 0.01f;
    public float veryLargeGridChance = 0.05f;
    public float largeGridChance = 0.10f;

    public float hugeGridRarityBonus = 2.0f;
    public float veryLargeGridRarityBonus = 1.6f;
    public float largeGridRarityBonus = 1.3f;

    /**
     * Starts empty and is public and mutable, so any caller can add, remove or reorder entries
     * after construction.
     */
    public List<TreasureEntry> possibleTreasures = new ArrayList<>();
    // Enchantment name -> {max level, selection weight}
    public static final Map<String, int[]> CURATED_ENCHANTMENTS = new LinkedHashMap<>();
    
    static {
        // Each array is {max level, weight}; insertion order matters because
        // generateRandomEnchantmentNbt walks the map in this order, so appending an entry leaves
        // the rolls of existing entries unchanged, but inserting one in the middle shifts them.
        CURATED_ENCHANTMENTS.put("protection", new int[]{4, 10});
        CURATED_ENCHANTMENTS.put("sharpness", new int[]{5, 10});
        CURATED_ENCHANTMENTS.put("efficiency", new int[]{5, 10});
        CURATED_ENCHANTMENTS.put("unbreaking", new int[]{3, 10});
        CURATED_ENCHANTMENTS.put("power", new int[]{5, 8});
        CURATED_ENCHANTMENTS.put("smite", new int[]{5, 6});
        CURATED_ENCHANTMENTS.put("bane_of_arthropods", new int[]{5, 4});
        CURATED_ENCHANTMENTS.put("fire_aspect", new int[]{2, 7});
        CURATED_ENCHANTMENTS.put("knockback", new int[]{2, 6});
        CURATED_ENCHANTMENTS.put("looting", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("fortune", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("feather_falling", new int[]{4, 6});
        CURATED_ENCHANTMENTS.put("blast_protection", new int[]{4, 5});
        CURATED_ENCHANTMENTS.put("projectile_protection", new int[]{4, 5});
        CURATED_ENCHANTMENTS.put("fire_protection", new int[]{4, 5});
        CURATED_ENCHANTMENTS.put("respiration", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("aqua_affinity", new int[]{1, 5});
        CURATED_ENCHANTMENTS.put("depth_strider", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("frost_walker", new int[]{2, 4});
        CURATED_ENCHANTMENTS.put("thorns", new int[]{3, 4});
        CURATED_ENCHANTMENTS.put("sweeping_edge", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("punch", new int[]{2, 5});
        CURATED_ENCHANTMENTS.put("flame", new int[]{1, 5});
        CURATED_ENCHANTMENTS.put("infinity", new int[]{1, 3});
        CURATED_ENCHANTMENTS.put("luck_of_the_sea", new int[]{3, 4});
        CURATED_ENCHANTMENTS.put("lure", new int[]{3, 4});
        CURATED_ENCHANTMENTS.put("loyalty", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("riptide", new int[]{3, 4});
        CURATED_ENCHANTMENTS.put("channeling", new int[]{1, 3});
        CURATED_ENCHANTMENTS.put("impaling", new int[]{5, 4});
        CURATED_ENCHANTMENTS.put("multishot", new int[]{1, 4});
        CURATED_ENCHANTMENTS.put("quick_charge", new int[]{3, 5});
        CURATED_ENCHANTMENTS.put("piercing", new int[]{4, 5});
        CURATED_ENCHANTMENTS.put("soul_speed", new int[]{3, 3});
        CURATED_ENCHANTMENTS.put("swift_sneak", new int[]{3, 3});
        CURATED_ENCHANTMENTS.put("mending", new int[]{1, 2});
        CURATED_ENCHANTMENTS.put("silk_touch", new int[]{1, 2});
        CURATED_ENCHANTMENTS.put("wind_burst", new int[]{3, 1});
        CURATED_ENCHANTMENTS.put("density", new int[]{5, 1});
        CURATED_ENCHANTMENTS.put("breach", new int[]{4, 1});
    }

    /**
     * Public fields can be set directly after construction, which skips the clamping the full
     * constructor applies.
     */
    public static class TreasureEntry {
        public String itemId;
        /**
         * Parsed as a string by class_2522.method_10718 and decoded through class_9326.field_49589
         * in createStack; null or empty means no extra data is applied.
         */
        public String nbtData;
        public int width;
        public int height;
        public int minYield;
        public int maxYield;
        public int rarity; 
        public boolean randomEnchantment;

        /**
         * Each shorter constructor delegates to the full one, filling nbtData with null and
         * randomEnchantment with false where they are absent.
         */
        public TreasureEntry(String itemId, int width, int height, int minYield, int maxYield, int rarity) {
            this(itemId, null, width, height, minYield, maxYield, rarity, false);
        }

        public TreasureEntry(String itemId, String nbtData, int width, int height, int minYield, int maxYield, int rarity) {
            this(itemId, nbtData, width, height, minYield, maxYield, rarity, false);
        }

        public TreasureEntry(String itemId, int width, int height, int minYield, int maxYield, int rarity, boolean randomEnchantment) {
            this(itemId, null, width, height, minYield, maxYield, rarity, randomEnchantment);
        }

        public TreasureEntry(String itemId, String nbtData, int width, int height, int minYield, int maxYield, int rarity, boolean randomEnchantment) {
            this.itemId = itemId;
            this.nbtData = nbtData;
            this.width = width;
            this.height = height;
            this.minYield = minYield;
            // Keeps the range non-inverted: minYield 4 with maxYield 2 stores maxYield 4, giving a
            // fixed yield of 4.
            this.maxYield = Math.max(minYield, maxYield);
            // A rarity of 0 or below becomes 1; width, height and minYield get no such checks.
            this.rarity = Math.max(1, rarity);
            this.randomEnchantment = randomEnchantment;
        }
        
        /**
         * Shared by all entries, so rolls from different entries draw from one sequence.
         */
        private static final Random RANDOM = new Random();

        /**
         * Looks up the class_1792 for itemId and wraps it in a new class_1799, then applies at
         * most one source of data, and either path returns a class_1799 even when the data step
         * fails.
         */
        public class_1799 createStack() {
            // Parses the id with class_2960.method_60654, while getItem and isValid use
            // class_2960.method_12829 instead.
            class_2960 id = class_2960.method_60654(itemId);
            class_1792 item = class_7923.field_41178.method_10223(id);
            class_1799 stack = new class_1799(item);
            
            // The flag only takes effect for the exact id "minecraft:enchanted_book"; on any other
            // item it is ignored and nbtData is used as usual.
            if (randomEnchantment && itemId.equals("minecraft:enchanted_book")) {
                String randomNbt = generateRandomEnchantmentNbt();
                try {
                    class_2487 nbt = class_2522.method_10718(randomNbt);
                    // decode yields a DataResult holding a pair; getOrThrow throws if decoding
                    // failed, and getFirst keeps the decoded value and drops the leftover input.
                    class_9326 changes = class_9326.field_49589
                            .decode(class_2509.field_11560, nbt)
                            .getOrThrow()
                            .getFirst();
                    stack.method_59692(changes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here means nbtData is never applied to a random-enchantment book, even
                // if it is set.
                return stack;
            }
            
            if (nbtData != null && !nbtData.isEmpty()) {
                try {
                    class_2487 nbt = class_2522.method_10718(nbtData);

                    class_9326 changes = class_9326.field_49589
                            .decode(class_2509.field_11560, nbt)
                            .getOrThrow()
                            .getFirst();
                    stack.method_59692(changes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            return stack;
        }
        
        /**
         * Picks one enchantment by weight, then a level skewed towards 1, and builds the data
         * string that createStack parses; the result is new on every call.
         */
        private String generateRandomEnchantmentNbt() {
            // With the table as filled in the static block the weights sum to 194.
            int totalWeight = 0;
            for (int[] data : CURATED_ENCHANTMENTS.values()) {
                totalWeight += data[1];
            }
            
            // roll lies in 0 to totalWeight - 1, so subtracting weights in map order always drives
            // it below zero at some entry and the initial unbreaking and 3 are overwritten.
            // Example: roll 25 leaves 15 after protection, 5 after sharpness and -5 after
            // efficiency, so efficiency is chosen; only roll 193 reaches breach.
            int roll = RANDOM.nextInt(totalWeight);
            String selectedEnchant = "unbreaking";
            int maxLevel = 3;
            
            // Each entry owns a band of rolls as wide as its weight: protection covers 0 to 9,
            // sharpness 10 to 19, and so on.
            for (Map.Entry<String, int[]> entry : CURATED_ENCHANTMENTS.entrySet()) {
                roll -= entry.getValue()[1];
                if (roll < 0) {
                    selectedEnchant = entry.getKey();
                    maxLevel = entry.getValue()[0];
                    break;
                }
            }
            
            // Lower levels are more likely; capped at the enchantment's max level
            int level = 1;
            // For max level 5 the split is 50/25/15/7/3 percent for levels 1-5. Rolls aimed above
            // the cap give the cap. With max 3 that gives 50% level 1, 25% level 2 and 25% level 3.
            // With max 2 it gives 50% level 1 and 50% level 2.
            if (maxLevel > 1) {
                // Enchantments with max level 1 skip this roll and always get level 1. Example:
                // levelRoll 80 gives level 3, which stays 3 for fortune (max 3) but becomes 2 for
                // knockback (max 2).
                int levelRoll = RANDOM.nextInt(100);
                if (levelRoll < 50) {
                    level = 1;
                } else if (levelRoll < 75) {
                    level = 2;
                } else if (levelRoll < 90) {
                    level = 3;
                } else if (levelRoll < 97) {
                    level = 4;
                } else {
                    level = 5;
                }
                // With max 4 the split is 50, 25, 15 and 10 percent, since rolls 97 to 99 collapse
                // into level 4.
                level = Math.min(level, maxLevel);
            }
            
            // The id gets the minecraft namespace, so map keys must be bare vanilla names.
            return "{\"minecraft:stored_enchantments\":{levels:{\"minecraft:" + selectedEnchant + "\":" + level + "}}}";
        }
        
        /**
         * Resolves the id with method_12829 on each call, so the result follows the current
         * itemId.
         */
        public class_1792 getItem() {
            return class_7923.field_41178.method_10223(class_2960.method_12829(itemId));
        }

        /**
         * Reports false when the parsed id is null or when the lookup resolves to
         * class_1802.field_8162, so callers can detect entries whose id does not resolve.
         */
        public boolean isValid() {
            class_2960 id = class_2960.method_12829(itemId);
            if (id == null) return false;
            return class_7923.field_41178.method_10223(id) != class_1802.field_8162;
        }
    }

    /**
     * Builds a fresh instance each call, so the returned list can be changed without affecting
     * later defaults.
     */
    public static MiningConfig createDefault() {
        MiningConfig config = new MiningConfig();
        config.stabilityMultiplier = 1.0f;

        List<TreasureEntry> t = config.possibleTreasures;
        // Argument order is id, width, height, minYield, maxYield, rarity; coal here spans 2 by 2
        // and yields 4 to 12 at rarity 1.
        t.add(new TreasureEntry("minecraft:coal", 2, 2, 4, 12, 1));
        t.add(new TreasureEntry("minecraft:raw_iron", 2, 2, 3, 8, 2));
        t.add(new TreasureEntry("minecraft:raw_gold", 2, 2, 2, 6, 4));
        t.add(new TreasureEntry("minecraft:raw_copper", 2, 2, 4, 10, 2));
        t.add(new TreasureEntry("minecraft:redstone", 2, 2, 6, 16, 3));
        t.add(new TreasureEntry("minecraft:lapis_lazuli", 1, 1, 4, 12, 5));
        t.add(new TreasureEntry("minecraft:diamond", 2, 2, 1, 2, 15));
        t.add(new TreasureEntry("minecraft:emerald", 2, 2, 1, 3, 12));
        t.add(new TreasureEntry("minecraft:amethyst_shard", 2, 2, 2, 6, 10));
        t.add(new TreasureEntry("minecraft:ender_pearl", 2, 2, 2, 6, 10));
        t.add(new TreasureEntry("minecraft:quartz", 2, 2, 4, 12, 4));
        t.add(new TreasureEntry("minecraft:elytra", 4, 4, 1, 1, 2000));
        t.add(new TreasureEntry("minecraft:heavy_core", 3, 3, 1, 1, 500));
        t.add(new TreasureEntry("minecraft:trident", 2, 3, 1, 1, 450));
        t.add(new TreasureEntry("minecraft:nether_star", 3, 3, 1, 1, 800));
        t.add(new TreasureEntry("minecraft:ominous_bottle", 1, 2, 1, 1, 100));
        t.add(new TreasureEntry("minecraft:mace", 2, 3, 1, 1, 1000));
        t.add(new TreasureEntry("minecraft:shulker_shell", 2, 2, 1, 2, 120));
        t.add(new TreasureEntry("minecraft:dragon_breath", 1, 2, 1, 3, 150));
        t.add(new TreasureEntry("minecraft:golden_apple", 3, 3, 1, 1, 100));
        t.add(new TreasureEntry("minecraft:golden_carrot", 3, 3, 1, 1, 100));
        t.add(new TreasureEntry("minecraft:enchanted_golden_apple", 3, 3, 1, 1, 600));
        t.add(new TreasureEntry("minecraft:totem_of_undying", 2, 3, 1, 1, 400));
        t.add(new TreasureEntry("minecraft:netherite_scrap", 3, 3, 1, 2, 250));
        t.add(new TreasureEntry("minecraft:ancient_debris", 3, 3, 1, 1, 250));
        t.add(new TreasureEntry("minecraft:wither_skull", 3, 3, 1, 1, 650));
        t.add(new TreasureEntry("minecraft:ghast_tear", 2, 2, 1, 1, 650));
        t.add(new TreasureEntry("minecraft:shulker_box", 3, 3, 1, 1, 400));
        t.add(new TreasureEntry("minecraft:iron_golem_spawn_egg", 3, 3, 1, 3, 500));
        
        // The three book entries differ only in rarity, and each rolls its own enchantment every
        // time its stack is created.
        t.add(new TreasureEntry("minecraft:enchanted_book", 2, 2, 1, 1, 80, true));
        t.add(new TreasureEntry("minecraft:enchanted_book", 2, 2, 1, 1, 150, true));
        t.add(new TreasureEntry("minecraft:enchanted_book", 2, 2, 1, 1, 250, true));

        String[] templates = {
            "netherite_upgrade", "silence", "tide", "ward", "vex", 
            "wild", "wayfinder", "raiser", "shaper", "host"
        };
        for (String s : templates) {
            // "netherite_upgrade" becomes "minecraft:netherite_upgrade_smithing_template", while
            // "tide" becomes "minecraft:tide_armor_trim_smithing_template".
            String id = "minecraft:" + (s.equals("netherite_upgrade") ? s : s + "_armor_trim") + "_smithing_template";
            // Silence gets rarity 1000 and every other template 350.
            int rarity = s.equals("silence") ? 1000 : 350;
            t.add(new TreasureEntry(id, 2, 2, 1, 1, rarity));
        }

        t.add(new TreasureEntry("minecraft:heart_of_the_sea", 2, 2, 1, 1, 300));
        t.add(new TreasureEntry("minecraft:echo_shard", 2, 2, 1, 3, 200));
        t.add(new TreasureEntry("minecraft:music_disc_5", 2, 2, 1, 1, 400));
        t.add(new TreasureEntry("minecraft:music_disc_pigstep", 2, 2, 1, 1, 500));
        t.add(new TreasureEntry("minecraft:sniffer_egg", 2, 2, 1, 1, 700));
        
        String[] sherds = {"archer", "prize", "arms_up", "skull", "danger", "friend", "heart", "miner", "burn", "snort"};
        for (String s : sherds) {
            // "arms_up" becomes "minecraft:arms_up_pottery_sherd"; all sherds share size 2 by 2, a
            // yield of 1 and rarity 150.
            t.add(new TreasureEntry("minecraft:" + s + "_pottery_sherd", 2, 2, 1, 1, 150));
        }

        // Entries from here on use namespaces other than minecraft, and createStack and isValid
        // treat them the same way as vanilla ids.
        t.add(new TreasureEntry("mega_showdown:blank_mega_stone", 2, 2, 1, 1, 60));
        t.add(new TreasureEntry("mega_showdown:key_stone", 1, 2, 1, 1, 300));
        t.add(new TreasureEntry("mega_showdown:blank_z_crystal", 2, 2, 1, 1, 80));
        t.add(new TreasureEntry("mega_showdown:wishing_star", 2, 2, 1, 1, 100));

        String[] teraTypes = {
            "normal", "fire", "water", "grass", "electric", "ice", "fighting", 
            "poison", "ground", "flying", "psychic", "bug", "rock", "ghost", 
            "dragon", "dark", "steel", "fairy"
        };
        for (String type : teraTypes) {
            // Each type name builds an id such as "mega_showdown:fire_tera_shard" with a yield of
            // 1 to 4 and rarity 40; the stellar shard below is kept separate for its own yield and
            // rarity.
            t.add(new TreasureEntry("mega_showdown:" + type + "_tera_shard", 2, 2, 1, 4, 40));
        }
        t.add(new TreasureEntry("mega_showdown:stellar_tera_shard", 2, 2, 1, 3, 200));

        t.add(new TreasureEntry("cobblemon:master_ball", 4, 4, 1, 1, 1500));
        t.add(new TreasureEntry("cobblemon:origin_ball", 4, 4, 1, 1, 2000));
        t.add(new TreasureEntry("cobblemon:cherish_ball", 2, 2, 1, 1, 500));
        t.add(new TreasureEntry("cobblemon:gs_ball", 2, 2, 1, 1, 600));

        String[] stones = {"fire", "water", "thunder", "leaf", "moon", "sun", "shiny", "dusk", "dawn", "ice"};
        for (String s : stones) {
            // Each name gains the suffix "_stone", for example "cobblemon:moon_stone", with a
            // yield of 1 to 2 and rarity 50.
            t.add(new TreasureEntry("cobblemon:" + s + "_stone", 2, 2, 1, 2, 50));
        }
        t.add(new TreasureEntry("cobblemon:relic_crown", 3, 3, 1, 1, 600));
        t.add(new TreasureEntry("cobblemon:relic_statue", 2, 3, 1, 1, 400));

        String[] plates = {"pixie", "draco", "dread", "earth", "fist", "flame", "icicle", "insect", "iron", "meadow", "mind", "sky", "splash", "spooky", "stone", "toxic", "zap"};
        for (String p : plates) {
            t.add(new TreasureEntry("cobblemon:" + p + "_plate", 2, 2, 1, 1, 250));
        }

        String[] fossils = {"helix", "dome", "old_amber", "root", "claw", "skull", "armor", "cover", "plume", "jaw", "sail"};
        for (String f : fossils) {
            // Only "old_amber" keeps its bare name; the others gain "_fossil", so "helix" becomes
            // "cobblemon:helix_fossil".
            t.add(new TreasureEntry("cobblemon:" + f + (f.equals("old_amber") ? "" : "_fossil"), 3, 3, 1, 1, 100));
        }

        return config;
    }
}
