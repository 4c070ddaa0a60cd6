// Stand-in for Minecraft's Items (host class, not the game): the few items the mod, the example and the tests use.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class Items {

    private static final Map<String, Item> BY_ID = new HashMap<>();

    public static final Item f_42415_ = register("minecraft:diamond");
    public static final Item f_42009_ = register("minecraft:chest");
    public static final Item COBBLESTONE = register("minecraft:cobblestone");
    public static final Item DIRT = register("minecraft:dirt");

    private static Item register(String id) {
        Item item = new Item(id);
        BY_ID.put(id, item);
        return item;
    }

    /** The item with this id, or null where none is known. */
    public static Item byId(String id) {
        return BY_ID.get(id);
    }
}
