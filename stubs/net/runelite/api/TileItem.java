// Stand-in for the game client's API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.coords.WorldPoint;

public class TileItem implements Locatable, Interactable {
    private final int id;
    private final String name;
    private final int quantity;
    private final WorldPoint worldLocation;
    private final List<String> actions = new ArrayList<>();

    public TileItem(int id, String name, int quantity, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.worldLocation = worldLocation;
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

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    @Override
    public List<String> getActions() {
        return actions;
    }

    public void setActions(String... actions) {
        this.actions.clear();
        this.actions.addAll(Arrays.asList(actions));
    }

    @Override
    public String interactPrefix() {
        return "interact grounditem " + id + " " + name;
    }
}
