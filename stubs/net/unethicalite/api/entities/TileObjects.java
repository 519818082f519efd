// Stand-in for the game client's API.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects {
    private TileObjects() {
    }

    public static TileObject getNearest(int id) {
        return getNearest(object -> object.getId() == id);
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Nearest.of(Static.getClient().getTileObjects(), filter);
    }

    public static List<TileObject> getAll() {
        return new ArrayList<>(Static.getClient().getTileObjects());
    }
}
