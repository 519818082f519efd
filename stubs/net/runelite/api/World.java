// Stand-in for the game client's API.
package net.runelite.api;

public class World {
    private final int id;
    private final boolean normal;
    private final boolean members;
    private final int location;

    public World(int id, boolean normal, boolean members, int location) {
        this.id = id;
        this.normal = normal;
        this.members = members;
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isMembers() {
        return members;
    }

    public int getLocation() {
        return location;
    }
}
