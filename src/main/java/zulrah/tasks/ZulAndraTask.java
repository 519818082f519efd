package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

/**
 * Tasks run only outside instances, while the plugin is not running, and in Zul-Andra's region
 * (regionId).
 */
public abstract class ZulAndraTask extends Task {
	/**
	 * This keeps the bits of 0x7a7f that are absent from 0x5850, giving 0x222F, i.e. 8751.
	 */
	private static final int regionId = ~0x5850 & 0x7a7f;
	protected final SquireZulrahConfig config;
	private final Client client;
	@Inject
	protected SquireZulrah zulrah;
	@Inject
	private PlayerRegion playerRegion;

	protected ZulAndraTask(Client client, SquireZulrahConfig config) {
		this.client = client;
		this.config = config;
	}

	public abstract boolean execute();

	@Override
	public boolean run() {
		if (client.isInInstancedRegion()) {
			return false;
		}

		if (zulrah.getRunning()) {
			return false;
		}

		if (!playerRegion.isInRegion(regionId)) {
			return false;
		}
		return execute();
	}
}
