// Stand-in for the game client's API.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public final class Prayers {
    private Prayers() {
    }

    public static boolean isEnabled(Prayer prayer) {
        return Static.getClient().getPrayersOn().contains(prayer);
    }

    public static boolean anyActive() {
        return !Static.getClient().getPrayersOn().isEmpty();
    }

    public static void toggle(Prayer prayer) {
        Client client = Static.getClient();
        boolean on = !client.getPrayersOn().contains(prayer);
        if (on) {
            client.getPrayersOn().add(prayer);
        } else {
            client.getPrayersOn().remove(prayer);
        }
        client.act("prayer " + prayer.name() + " " + (on ? "on" : "off"));
    }

    public static void disableAll() {
        Client client = Static.getClient();
        client.getPrayersOn().clear();
        client.act("disable prayers");
    }
}
