// Stand-in for the game client's API.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public interface Interactable {
    List<String> getActions();

    String interactPrefix();

    default void interact(String... actions) {
        Static.getClient().act(interactPrefix() + " " + Arrays.toString(actions));
    }

    default void interact(int index) {
        Static.getClient().act(interactPrefix() + " [" + index + "]");
    }

    default void interact(Predicate<String> filter) {
        String action = getActions().stream().filter(filter).findFirst().orElse("none");
        Static.getClient().act(interactPrefix() + " [" + action + "]");
    }
}
