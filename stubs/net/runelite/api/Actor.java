// Stand-in for the game client's API.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Holds its state in plain fields with setters; in RuneLite, Actor is an interface whose values
 * come from the running game.
 */
public abstract class Actor extends Interactable implements Locatable {
    private String name;
    private WorldPoint worldLocation;
    private int animation = -1;
    private int orientation;
    private boolean moving;
    private boolean idle = true;
    private Actor interacting;
    private boolean dead;
    private int healthRatio;

    protected Actor(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    public LocalPoint getLocalLocation() {
        // Gives the tile offset from the client base, not RuneLite's 128 local units per tile.
        return LocalPoint.fromWorld(Static.getClient(), worldLocation);
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public int getHealthRatio() {
        return healthRatio;
    }

    public void setHealthRatio(int healthRatio) {
        this.healthRatio = healthRatio;
    }
}
