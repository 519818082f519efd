// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * RuneLite's TileObject is an interface without getName; here it is a plain class.
 */
public class TileObject extends Interactable implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;

    public TileObject(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    @Override
    public String interactPrefix() {
        return "interact object " + id + " " + name;
    }
}
