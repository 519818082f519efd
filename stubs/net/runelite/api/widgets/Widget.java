// Stand-in for the game client's API.
package net.runelite.api.widgets;

import net.runelite.api.Interactable;

public class Widget extends Interactable {
    private final int id;
    private String text;
    private boolean visible;

    public Widget(int id, String text, boolean visible) {
        this.id = id;
        this.text = text;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String interactPrefix() {
        return "widget " + id + " interact";
    }
}
