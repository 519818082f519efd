package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Zul'Andra", priority = 5)
public class TeleportToZulAndraTask extends TaskSignals {
	public static final int regionId = 13130;

	@Inject
	protected TeleportToZulAndraTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource) {
		super(zulrah, config, client, itemIdSource);
	}

	@Override
	public boolean execute() {
		if (getSupplies().needsToBank()) {
			return false;
		}

		if (Bank.isOpen()) {
			return false;
		}

		if (Dialog.isEnterInputOpen()) {
			Dialog.enterAmount(0);
		}

		return true;
	}

	@Override
	public int getRegionId() {
		return regionId;
	}
}
