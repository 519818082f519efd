/*
 * With the bank open during a trip, withdraws whatever the setup lacks. When nothing is missing,
 * it closes the bank and ends the trip, which hands control to the trip to Zul-Andra.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Restocking", priority = 5, blocking = true)
public class RestockTask extends TaskSignals
{
	@Inject
	protected RestockTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource)
	{
		super(zulrah, config, client, itemIdSource);
	}

	// Withdraws what the setup lacks; once nothing lacks, closes the bank and ends the trip
	@Override
	public boolean execute()
	{
		if (!zulrah.getRunning() || !Bank.isOpen())
		{
			return false;
		}
		// getSupplies builds a new InventorySetup on each call.
		InventorySetup supplies = getSupplies();
		if (supplies.needsToBank())
		{
			// In the bank test, both lacking items are withdrawn in a single run.
			supplies.withdrawMissing();
			return true;
		}
		Bank.close();
		// Clearing running here ends the bank trip; on the next tick, the bank test sees the
		// Zul-Andra teleport used.
		zulrah.setRunning(false);
		return true;
	}
}
