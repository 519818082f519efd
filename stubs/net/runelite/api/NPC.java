// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    private final int id;

    public NPC(int id, String name, WorldPoint worldLocation) {
        super(name, worldLocation);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String interactPrefix() {
        return "interact npc " + id + " " + getName();
    }
}
