// Stand-in for the game client's API.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
    private final String selected;
    private final T value;

    public ConfigStorageBox(String selected, T value) {
        this.selected = selected;
        this.value = value;
    }

    public T selected(Class<T> type) {
        return type.isInstance(value) ? value : null;
    }

    public String getSelected() {
        return selected;
    }
}
