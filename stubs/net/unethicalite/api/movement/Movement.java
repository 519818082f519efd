// Stand-in for the game client's API.
package net.unethicalite.api.movement;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement {
    private Movement() {
    }

    public static void walk(WorldPoint point) {
        Static.getClient().act("walk " + coords(point));
    }

    public static void walkTo(WorldPoint point) {
        Static.getClient().act("walkTo " + coords(point));
    }

    public static void walkTo(int x, int y, int plane) {
        walkTo(new WorldPoint(x, y, plane));
    }

    public static void walkTo(WorldArea area) {
        Static.getClient().act("walkTo area " + area);
    }

    public static void setDestination(int sceneX, int sceneY) {
        Static.getClient().act("setDestination " + sceneX + " " + sceneY);
    }

    // True while the local player stands still.
    public static boolean shouldWalk() {
        Player local = Static.getClient().getLocalPlayer();
        return local != null && !local.isMoving();
    }

    private static String coords(WorldPoint point) {
        return point.getX() + " " + point.getY() + " " + point.getPlane();
    }
}
