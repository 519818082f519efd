// Stand-in for the game client's API.
package net.runelite.api.coords;

public class WorldArea {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int plane;

    public WorldArea(int x, int y, int width, int height, int plane) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public WorldPoint toWorldPoint() {
        return new WorldPoint(x, y, plane);
    }

    public boolean contains2D(WorldPoint point) {
        return point.getX() >= x && point.getX() < x + width && point.getY() >= y && point.getY() < y + height;
    }

    public int distanceTo(WorldPoint point) {
        if (point.getPlane() != plane) {
            return Integer.MAX_VALUE;
        }
        int dx = Math.max(0, Math.max(x - point.getX(), point.getX() - (x + width - 1)));
        int dy = Math.max(0, Math.max(y - point.getY(), point.getY() - (y + height - 1)));
        return Math.max(dx, dy);
    }

    @Override
    public String toString() {
        return x + " " + y + " " + width + " " + height + " " + plane;
    }
}
