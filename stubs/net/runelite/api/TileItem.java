// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Interactable implements Locatable {
    private final int id;
    private final String name;
    private final int quantity;
    private final WorldPoint worldLocation;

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
    public String interactPrefix() {
        return "interact grounditem " + id + " " + name;
    }
}
