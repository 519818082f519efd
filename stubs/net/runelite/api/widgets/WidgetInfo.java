// Stand-in for the game client's API.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PRAYER_PROTECT_ITEM(541, 1),
    PRAYER_PROTECT_FROM_MAGIC(541, 2),
    PRAYER_PROTECT_FROM_MISSILES(541, 3),
    PRAYER_PROTECT_FROM_MELEE(541, 4),
    PRAYER_EAGLE_EYE(541, 5),
    PRAYER_MYSTIC_MIGHT(541, 6),
    PRAYER_RIGOUR(541, 7),
    PRAYER_AUGURY(541, 8);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getPackedId() {
        return (groupId << 16) | childId;
    }
}
