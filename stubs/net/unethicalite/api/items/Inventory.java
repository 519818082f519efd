// Stand-in for the game client's API.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
    public static final int CAPACITY = 28;

    private Inventory() {
    }

    public static List<Item> getAll(Predicate<Item> filter) {
        return items().stream().filter(filter).collect(Collectors.toList());
    }

    public static Item getFirst(int... ids) {
        return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return items().stream().filter(filter).findFirst().orElse(null);
    }

    // Number of matching items (inventory slots), not the sum of their quantities.
    public static int getCount(Predicate<Item> filter) {
        return (int) items().stream().filter(filter).count();
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static boolean isFull() {
        return items().size() >= CAPACITY;
    }

    private static List<Item> items() {
        return Static.getClient().getInventory();
    }
}
