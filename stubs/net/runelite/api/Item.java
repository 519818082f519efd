// Stand-in for the game client's API.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public class Item extends Interactable {
    private final int id;
    private final String name;
    private int quantity;

    public Item(int id, String name) {
        this(id, name, 1);
    }

    public Item(int id, String name, int quantity) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(getActions()::contains);
    }

    public boolean hasAction(Predicate<String> filter) {
        return getActions().stream().anyMatch(filter);
    }

    public void useOn(Item target) {
        // Only records a line with both ids, or with none for a null target.
        Static.getClient().act("useOn item " + id + " -> " + (target == null ? "none" : "item " + target.getId()));
    }

    @Override
    public String interactPrefix() {
        return "interact item " + id + " " + name;
    }
}
