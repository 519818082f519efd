package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class CombatTask extends Task {
    @Inject
    protected SquireZulrah plugin;

    protected final Client client;
    protected final SquireZulrahConfig config;
    protected final PluginContext context;

    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        if (context.getPhase() == null)
        {
            return false;
        }

        return performTask();
    }

    public abstract boolean performTask();

    protected PathData currentState()
    {
        return context.getPhase().getData();
    }

    protected WorldPoint getWorldPoint()
    {
        return currentState().toWorldPoint(context.getLastTile());
    }

    public static boolean isInInstancedRegion()
    {
        return Static.getClient().isInInstancedRegion();
    }

    public static int[] getMapRegions()
    {
        return Static.getClient().getMapRegions();
    }

    protected CombatTask(PluginContext context, Client client, SquireZulrahConfig config)
    {
        this.context = context;
        this.client = client;
        this.config = config;
    }
}
