// Stand-in for the game client's API.
package net.unethicalite.api.widgets;

import java.util.List;
import net.unethicalite.client.Static;

public final class Dialog {
    private Dialog() {
    }

    public static boolean isOpen() {
        return Static.getClient().isDialogOpen();
    }

    public static String getText() {
        return Static.getClient().getDialogText();
    }

    public static List<String> getOptions() {
        return Static.getClient().getDialogOptions();
    }

    public static boolean isViewingOptions() {
        return Static.getClient().isViewingOptions();
    }

    public static boolean isEnterInputOpen() {
        return Static.getClient().isEnterInputOpen();
    }

    // Asks to choose an option; tells whether the open options hold it.
    public static boolean chooseOption(String option) {
        Static.getClient().act("chooseOption " + option);
        return getOptions().contains(option);
    }

    public static void enterAmount(int amount) {
        Static.getClient().act("enterAmount " + amount);
    }
}
