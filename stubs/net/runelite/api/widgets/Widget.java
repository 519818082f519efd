// Stand-in for the game client's API.
package net.runelite.api.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.Interactable;

public class Widget implements Interactable {
    private final int id;
    private String text;
    private boolean visible;
    private final List<String> actions = new ArrayList<>();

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

    public void setText(String text) {
        this.text = text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public List<String> getActions() {
        return actions;
    }

    public void setActions(String... actions) {
        this.actions.clear();
        this.actions.addAll(Arrays.asList(actions));
    }

    @Override
    public String interactPrefix() {
        return "widget " + id + " interact";
    }
}
