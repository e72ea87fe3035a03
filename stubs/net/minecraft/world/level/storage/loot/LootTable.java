// Stand-in for Minecraft's LootTable: pools of weighted item entries with counts (uniform or constant).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private final JsonObject json;

    public LootTable(JsonObject json) { this.json = json; }

    /**
     * Only item names, weights, rolls and set_count are read; conditions, other functions, bonus
     * rolls and luck-based quality, which Minecraft applies, are ignored.
     */
    public List<ItemStack> m_79129_(LootContext context) {
        List<ItemStack> stacks = new ArrayList<>();
        if (!json.has("pools")) return stacks;
        Random random = context.random();
        for (JsonElement poolElement : json.getAsJsonArray("pools")) {
            JsonObject pool = poolElement.getAsJsonObject();
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                List<JsonObject> entries = new ArrayList<>();
                int total = 0;
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    entries.add(entry.getAsJsonObject());
                    total += weight(entry.getAsJsonObject());
                }
                if (total == 0) continue;
                int pick = random.nextInt(total);
                for (JsonObject entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                        int count = 1;
                        if (entry.has("functions")) {
                            for (JsonElement function : entry.getAsJsonArray("functions")) {
                                if (function.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = number(function.getAsJsonObject().get("count"), random);
                            }
                        }
                        // A stack above the item's maximum size stays whole here; Minecraft splits
                        // it into several stacks.
                        if (item != null && count > 0) stacks.add(new ItemStack(item, count));
                        break;
                    }
                }
            }
        }
        return stacks;
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    private static int number(JsonElement value, Random random) {
        if (value.isJsonPrimitive()) return value.getAsInt();
        JsonObject range = value.getAsJsonObject();
        int min = range.get("min").getAsInt(), max = range.get("max").getAsInt();
        return min + random.nextInt(max - min + 1);
    }
}
