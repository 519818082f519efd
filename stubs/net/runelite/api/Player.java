// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * RuneLite's Player is an interface; here it is a plain class.
 */
public class Player extends Actor {
    public Player(String name, WorldPoint worldLocation) {
        super(name, worldLocation);
    }

    @Override
    public String interactPrefix() {
        return "interact player " + getName();
    }
}
