/*
 * Opens the bank during a bank trip; the TaskSignals base class has already checked that no panic
 * teleport is under way and that the player stands in the bank's region.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 5, blocking = true)
public class BankingTask extends TaskSignals
{
	@Inject
	protected BankingTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource)
	{
		super(zulrah, config, client, itemIdSource);
	}

	// During a bank trip, at the bank with it closed, opens it
	@Override
	public boolean execute()
	{
		// Once the bank is open, this task declines and RestockTask, which needs an open bank,
		// acts instead.
		if (!zulrah.getRunning() || Bank.isOpen())
		{
			return false;
		}
		Bank.open();
		return true;
	}
}
