// Stand-in for the game client's API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

// Something with menu actions; each interaction is printed and kept as an action line.
public abstract class Interactable {
    private final List<String> actions = new ArrayList<>();

    public abstract String interactPrefix();

    public List<String> getActions() {
        return actions;
    }

    public void setActions(String... actions) {
        this.actions.clear();
        this.actions.addAll(Arrays.asList(actions));
    }

    /**
     * Each interact form only records a text line through the client, where the client would send
     * a game menu action.
     */
    public void interact(String... actions) {
        Static.getClient().act(interactPrefix() + " " + Arrays.toString(actions));
    }

    public void interact(int index) {
        Static.getClient().act(interactPrefix() + " [" + index + "]");
    }

    public void interact(Predicate<String> filter) {
        String action = actions.stream().filter(filter).findFirst().orElse("none");
        Static.getClient().act(interactPrefix() + " [" + action + "]");
    }
}
