// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    private int id;

    public NPC(int id, String name, WorldPoint worldLocation) {
        super(name, worldLocation);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * RuneLite's NPC interface has no setId.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String interactPrefix() {
        return "interact npc " + id;
    }
}
