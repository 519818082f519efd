// Stand-in for the game client's API.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import net.runelite.api.Client;
import net.runelite.api.Locatable;

public final class WorldPoint {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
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

    public int getRegionID() {
        return ((x >> 6) << 8) | (y >> 6);
    }

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return distanceTo2D(other);
    }

    public int distanceTo(Locatable other) {
        return distanceTo(other.getWorldLocation());
    }

    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public static WorldPoint fromLocalInstance(Client client, LocalPoint point) {
        // Adds the base and takes the current plane, with none of RuneLite's instance chunk
        // mapping.
        return new WorldPoint(point.getX() + client.getBaseX(), point.getY() + client.getBaseY(), client.getPlane());
    }

    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        // Returns only the given point, while RuneLite lists every instance copy of it.
        return List.of(point);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldPoint)) {
            return false;
        }
        WorldPoint other = (WorldPoint) o;
        return x == other.x && y == other.y && plane == other.plane;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, plane);
    }

    @Override
    public String toString() {
        return "WorldPoint(" + x + ", " + y + ", " + plane + ")";
    }
}
