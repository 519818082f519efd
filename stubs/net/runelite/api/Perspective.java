// Stand-in for the game client's API.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public final class Perspective {
    public static final int TILE_SIZE = 32;

    private Perspective() {
    }

    public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
        if (point == null) {
            return null;
        }
        // Scales tile offsets by 32 into a flat square; RuneLite projects the tile through the
        // camera.
        int x = point.getX() * TILE_SIZE;
        int y = point.getY() * TILE_SIZE;
        return new Polygon(new int[] {x, x + TILE_SIZE, x + TILE_SIZE, x},
                new int[] {y, y, y + TILE_SIZE, y + TILE_SIZE}, 4);
    }

    public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset) {
        if (point == null) {
            return null;
        }
        return new Point(point.getX() * TILE_SIZE, point.getY() * TILE_SIZE - zOffset);
    }
}
