package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

/**
 * Base of the bank-side tasks: they act only while no panic teleport is under way and while the
 * player is in the task's region.
 */
public abstract class TaskSignals extends Task
{
	private static volatile boolean panicking;

	protected final SquireZulrah zulrah;
	protected final SquireZulrahConfig config;
	protected final Client client;
	protected final ZulrahGear itemIdSource;
	@Inject
	protected PlayerRegion playerRegion;

	protected TaskSignals(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource)
	{
		this.zulrah = zulrah;
		this.config = config;
		this.client = client;
		this.itemIdSource = itemIdSource;
	}

	public static void setPanicking(boolean value)
	{
		panicking = value;
	}

	// A panic teleport is under way
	public boolean isBusy()
	{
		return panicking;
	}

	public InventorySetup getSupplies()
	{
		return new InventorySetup();
	}

	// The region the task acts in
	public int getRegionId()
	{
		return config.bankLocation().getRegionIds().get(0);
	}

	@Override
	public boolean run()
	{
		return !isBusy() && playerRegion.isInRegion(getRegionId()) && execute();
	}

	public abstract boolean execute();
}
