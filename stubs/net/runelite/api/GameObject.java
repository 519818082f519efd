// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;

/**
 * RuneLite's GameObject is an interface; here it is a class.
 */
public class GameObject extends TileObject {
    private final WorldArea worldArea;

    public GameObject(int id, String name, WorldArea worldArea) {
        super(id, name, worldArea.toWorldPoint());
        this.worldArea = worldArea;
    }

    public WorldArea getWorldArea() {
        return worldArea;
    }
}
