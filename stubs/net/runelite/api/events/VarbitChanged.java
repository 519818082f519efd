// Stand-in for the game client's API.
package net.runelite.api.events;

public class VarbitChanged {
    private final int varpId;
    private final int value;

    public VarbitChanged(int varpId, int value) {
        this.varpId = varpId;
        this.value = value;
    }

    public int getVarpId() {
        return varpId;
    }

    public int getValue() {
        return value;
    }
}
