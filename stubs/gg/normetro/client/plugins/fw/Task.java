// Stand-in for the game client's API.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    TaskManager manager;

    public abstract boolean run();

    // The manager skips its next ticks (the largest pending request wins).
    protected void sleep(int ticks) {
        if (manager != null) {
            manager.skip(ticks);
        }
    }
}
