// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * RuneLite's TileItem has getId and getQuantity; this stub has neither.
 */
public class TileItem extends Interactable implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;

    public TileItem(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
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
