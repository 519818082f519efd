// Stand-in for the game client's API.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public final class TileItems {
    private TileItems() {
    }

    public static List<TileItem> getAll() {
        return new ArrayList<>(Static.getClient().getTileItems());
    }
}
