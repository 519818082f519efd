package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;

// Listed in the plugin's tasks; nothing shows what it should do, so it declines to act.
public class ZulrahPhaseTask extends Task
{
	@Override
	public boolean run()
	{
		return false;
	}
}
