// Stand-in for the game client's API.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;
    private int ticksToSkip;

    public void add(Task task) {
        task.manager = this;
        tasks.add(task);
        tasks.sort(Comparator.comparingInt(TaskManager::priority).reversed());
    }

    public void clear() {
        tasks.clear();
        currentTask = null;
        ticksToSkip = 0;
    }

    public List<Task> getTasks() {
        return Collections.unmodifiableList(tasks);
    }

    public <T extends Task> T getTask(Class<T> type) {
        return tasks.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public String getCurrentTask() {
        return currentTask;
    }

    public void skip(int ticks) {
        ticksToSkip = Math.max(ticksToSkip, ticks);
    }

    // One game tick: skip it if asked, else run tasks by priority until a blocking one acts.
    public void tick() {
        if (ticksToSkip > 0) {
            ticksToSkip--;
            return;
        }
        for (Task task : new ArrayList<>(tasks)) {
            boolean acted;
            try {
                acted = task.run();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (!acted) {
                continue;
            }
            currentTask = name(task);
            if (blocking(task)) {
                return;
            }
        }
    }

    private static String name(Task task) {
        TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
        return desc == null ? task.getClass().getSimpleName() : desc.name();
    }

    private static int priority(Task task) {
        TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
        return desc == null ? 0 : desc.priority();
    }

    private static boolean blocking(Task task) {
        TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
        return desc != null && desc.blocking();
    }
}
