package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends TaskSignals {
	private static final int REGION_ID = 8751;
	private final SquireZulrah zulrah;

	private boolean isInZulrahArea() {
		if (!MoveToSafespotTask.isInInstancedRegion()) {
			return false;
		}

		for (int region : MoveToSafespotTask.getMapRegions()) {
			if (region == 9008 || region == 9007) {
				return true;
			}
		}

		return false;
	}
	
	@Inject
	protected WalkToBankTask(SquireZulrahConfig config, Client client, ZulrahGear itemIdSource, SquireZulrah zulrah) {
		super(zulrah, config, client, itemIdSource);
		this.zulrah = zulrah;
	}

	@Override
	public boolean run() {
		if (!isInZulrahArea() && zulrah.getState() == TaskState.DONE) {
			if (!zulrah.getRunning()) {
				return false;
			}

			if (isBusy()) {
				return false;
			}

			return config.bankLocation().getWalkAction().getAsBoolean();
		}

		return false;
	}

	@Override
	public boolean execute() {
		return false;
	}
}
