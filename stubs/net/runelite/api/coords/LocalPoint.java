// Stand-in for the game client's API.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint {
    private final int x;
    private final int y;

    public LocalPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static LocalPoint fromWorld(Client client, WorldPoint point) {
        if (client == null || point == null) {
            return null;
        }
        // Tile offsets from the base, not RuneLite's 128 units per tile.
        return new LocalPoint(point.getX() - client.getBaseX(), point.getY() - client.getBaseY());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
