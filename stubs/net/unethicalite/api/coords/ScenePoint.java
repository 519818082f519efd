// Stand-in for the game client's API.
package net.unethicalite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class ScenePoint {
    private final int x;
    private final int y;
    private final int plane;

    public ScenePoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public static ScenePoint fromWorld(WorldPoint point) {
        Client client = Static.getClient();
        return new ScenePoint(point.getX() - client.getBaseX(), point.getY() - client.getBaseY(), point.getPlane());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }
}
