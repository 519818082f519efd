// Stand-in for the game client's API.
package net.runelite.api.events;

import net.runelite.api.Actor;

public class AnimationChanged {
    private final Actor actor;

    public AnimationChanged(Actor actor) {
        this.actor = actor;
    }

    public Actor getActor() {
        return actor;
    }
}
