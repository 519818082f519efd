// Stand-in for the game client's API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.coords.WorldPoint;

public class TileObject implements Locatable, Interactable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;
    private final List<String> actions = new ArrayList<>();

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
    public List<String> getActions() {
        return actions;
    }

    public void setActions(String... actions) {
        this.actions.clear();
        this.actions.addAll(Arrays.asList(actions));
    }

    @Override
    public String interactPrefix() {
        return "interact object " + id + " " + name;
    }
}
