package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Disabling prayers",
        priority = 100
)
public class DisablePrayersTask extends ZulrahBaseTask {
    @Inject
    protected DisablePrayersTask(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    @Override
    public boolean performStep()
    {
        boolean toggled = false;

        for (Prayer prayer : Prayer.values())
        {
            if (Prayers.isEnabled(prayer))
            {
                Prayers.toggle(prayer);
                toggled = true;
            }
        }

        return toggled;
    }
}
