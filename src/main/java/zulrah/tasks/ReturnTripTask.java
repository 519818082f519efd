package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Returning from panic teleport", priority = 10, blocking = true)
public class ReturnTripTask extends TaskSignals
{
	@Inject
	protected ReturnTripTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource)
	{
		super(zulrah, config, client, itemIdSource);
	}

	// Once a panic teleport has taken the player out of Zulrah's map regions, starts the bank trip
	@Override
	public boolean run()
	{
		if (!isBusy() || playerRegion.isInMapRegion(9007) || playerRegion.isInMapRegion(9008))
		{
			return false;
		}
		return execute();
	}

	@Override
	public boolean execute()
	{
		zulrah.setRunning(true);
		setPanicking(false);
		return true;
	}
}
