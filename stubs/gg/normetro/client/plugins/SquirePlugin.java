// Stand-in for the game client's API.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    private final TaskManager manager = new TaskManager();
    private Instant started;
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected void onStart() {
    }

    protected void onStop() {
    }

    @Override
    public void startUp() throws Exception {
        started = Instant.now();
        manager.clear();
        for (Class<?> type : tasks()) {
            Task task = (Task) injector.getInstance(type);
            manager.add(task);
            TaskDesc desc = type.getAnnotation(TaskDesc.class);
            if (desc != null && desc.register()) {
                eventBus.register(task);
            }
        }
        onStart();
    }

    @Override
    public void shutDown() throws Exception {
        for (Task task : manager.getTasks()) {
            eventBus.unregister(task);
        }
        onStop();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}
