package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(
        name = "Swapping gear",
        priority = 50
)
public class SwapGearTask extends CombatTask {
    private final ZulrahGear helper;

    @Inject
    protected SwapGearTask(PluginContext context, Client client, SquireZulrahConfig config, ZulrahGear helper)
    {
        super(context, client, config);
        this.helper = helper;
    }

    @Override
    public boolean performTask()
    {
        boolean magic = context.getPhase().getData().getAttackStyle() == AttackType.MAGIC;

        return magic && helper.equipGear(helper.getRangedGearIds()
        ) || !magic && helper.equipGear(helper.getActiveGearIds());
    }
}
