package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public class DefaultZulrahTask extends ZulrahTask {

    @Inject
    public DefaultZulrahTask(SquireZulrahConfig zulrahConfig, SquireZulrah zulrah, Client client, TaskState state) {
        super(zulrahConfig, zulrah, client, state);
    }

    @Override
    public boolean execute() {
        return false;
    }

}
