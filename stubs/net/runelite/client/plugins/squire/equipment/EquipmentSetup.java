// Stand-in for the game client's API.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int... ids) {
        this.ids = ids.clone();
    }

    public int[] getIds() {
        return ids.clone();
    }
}
