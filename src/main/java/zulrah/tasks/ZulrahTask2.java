package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public abstract class ZulrahTask2 extends Task {
    @Inject
    protected SquireZulrah plugin;

    protected final Client client;
    protected final SquireZulrahConfig config;
    protected final ZulrahTracker context;

    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        if (context.getRotation() == null)
        {
            return false;
        }

        return performTask();
    }

    public abstract boolean performTask();

    protected PathData currentState()
    {
        return context.getRotation().getPathData();
    }

    protected WorldPoint getWorldPoint()
    {
        return currentState().toWorldPoint(context.getLastTile());
    }

    protected ZulrahTask2(ZulrahTracker context, Client client, SquireZulrahConfig config)
    {
        this.context = context;
        this.client = client;
        this.config = config;
    }
}
