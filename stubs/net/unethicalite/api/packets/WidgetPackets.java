// Stand-in for the game client's API.
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class WidgetPackets {
    private WidgetPackets() {
    }

    // Clicks a widget's first option; a prayer's widget flips that prayer.
    public static void widgetFirstOption(Widget widget) {
        if (widget == null) {
            return;
        }
        Client client = Static.getClient();
        client.act("widget " + widget.getId() + " first option");
        for (Prayer prayer : Prayer.values()) {
            if (prayer.getWidgetInfo().getPackedId() != widget.getId()) {
                continue;
            }
            if (client.getPrayersOn().contains(prayer)) {
                client.getPrayersOn().remove(prayer);
            } else {
                client.getPrayersOn().add(prayer);
            }
        }
    }
}
