package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking potions", priority = 5)
public class PreFightPotionsTask extends ZulAndraTask {
	@Inject
	protected PreFightPotionsTask(Client client, SquireZulrahConfig config) {
		super(client, config);
	}

	@Override
	public boolean execute() {
		// The task's result is exactly what the potion call returns. 50 is passed through
		// unchanged.
		return Combat.drinkBoostingPotion(50);
	}
}
