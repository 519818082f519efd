// Stand-in for the game client's API.
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.World;
import net.unethicalite.client.Static;

public final class Worlds {
    private Worlds() {
    }

    public static World getCurrentWorld() {
        return Static.getClient().getCurrentWorld();
    }

    public static boolean isHopperOpen() {
        return Static.getClient().isHopperOpen();
    }

    public static World getRandom(Predicate<World> filter) {
        List<World> matches = Static.getClient().getWorlds().stream().filter(filter).collect(Collectors.toList());
        if (matches.isEmpty()) {
            return null;
        }
        return matches.get(ThreadLocalRandom.current().nextInt(matches.size()));
    }

    public static void hopTo(World world) {
        Static.getClient().act("hop " + (world == null ? "none" : String.valueOf(world.getId())));
    }
}
