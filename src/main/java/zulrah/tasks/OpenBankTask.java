package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class OpenBankTask extends TaskSignals {
	@Inject
	protected OpenBankTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource) {
		super(zulrah, config, client, itemIdSource);
	}
	
	@Override
	public boolean execute() {
		return false;
	}
}
