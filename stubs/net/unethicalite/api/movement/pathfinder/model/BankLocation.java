// Stand-in for the game client's API.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public enum BankLocation {
    DRAYNOR_BANK(new WorldArea(3088, 3240, 5, 7, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }

    // The bank whose area is closest to the local player; null without a local player.
    public static BankLocation getNearest() {
        Player local = Static.getClient().getLocalPlayer();
        if (local == null || local.getWorldLocation() == null) {
            return null;
        }
        WorldPoint from = local.getWorldLocation();
        return Arrays.stream(values())
                .min(Comparator.comparingInt(bank -> bank.area.distanceTo(from)))
                .orElse(null);
    }
}
