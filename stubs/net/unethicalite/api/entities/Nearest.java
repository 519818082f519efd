// Stand-in for the game client's API.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;

final class Nearest {
    private Nearest() {
    }

    // The first of the closest matches to the local player; null when nothing matches.
    static <T extends Locatable> T of(List<T> candidates, Predicate<? super T> filter) {
        Player local = Players.getLocal();
        WorldPoint from = local == null ? null : local.getWorldLocation();
        return candidates.stream()
                .filter(filter)
                .min(Comparator.comparingInt(c -> distance(from, c.getWorldLocation())))
                .orElse(null);
    }

    private static int distance(WorldPoint from, WorldPoint to) {
        if (from == null || to == null) {
            return Integer.MAX_VALUE;
        }
        return from.distanceTo(to);
    }
}
