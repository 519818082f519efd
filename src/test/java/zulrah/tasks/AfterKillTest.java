package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import org.junit.jupiter.api.Test;

/**
 * In Zulrah's instance once Zulrah is gone. Zulrah's hidden name decodes to "": an NPC named ""
 * means it is still there.
 */
class AfterKillTest extends ZulrahRun
{
	private void afterKill() throws Exception
	{
		client.setInInstancedRegion(true);
		client.setMapRegions(9007, 9008);
		standAt(REF);
		start();
	}

	@Test
	void disablePrayers() throws Exception
	{
		afterKill();
		client.getPrayersOn().add(Prayer.PROTECT_FROM_MAGIC);
		client.getPrayersOn().add(Prayer.EAGLE_EYE);
		runner.tick();
		assertTrue(client.getPrayersOn().isEmpty());
	}

	@Test
	void afterKillTasksWaitForZulrahToGoAndStayInItsInstance() throws Exception
	{
		afterKill();
		client.getPrayersOn().add(Prayer.EAGLE_EYE);
		client.getNpcs().add(new NPC(FormType.GREEN.getNpcId(), "", REF));
		runner.tick();
		assertTrue(client.getPrayersOn().contains(Prayer.EAGLE_EYE));

		// Out of the instance, the loot flag is cleared
		client.getNpcs().clear();
		plugin.setLootReceived(true);
		client.setInInstancedRegion(false);
		runner.tick();
		assertTrue(client.getPrayersOn().contains(Prayer.EAGLE_EYE));
		assertFalse(plugin.getLootReceived());
	}

	// The pick-up and drop actions are hidden: pick-up decodes to null, drop to ""
	@Test
	void lootItems() throws Exception
	{
		afterKill();
		client.getTileItems().add(new TileItem(12934, "Zulrah's scales", REF));
		runner.tick();
		assertEquals(List.of("interact grounditem 12934 Zulrah's scales [null]"), client.getActions());

		// A full inventory drops an item first
		client.getActions().clear();
		for (int i = 0; i < 27; i++)
		{
			carry(995, "Coins");
		}
		carry(229, "Vial", "");
		runner.tick();
		assertEquals(List.of("interact item 229 Vial []", "interact grounditem 12934 Zulrah's scales [null]"),
			client.getActions());
	}

	// The food action is hidden and decodes to null: food carries a null action, as item menus do
	@Test
	void zulAndraReturn() throws Exception
	{
		config("multiple", 2);
		config("cure", CureType.IGNORE);
		afterKill();
		plugin.setLootReceived(true);
		carry(385, "Shark", null, "Eat");
		client.getTileObjects().add(new TileObject(11701, "Rope", REF));
		runner.tick();
		// One food is not enough for another kill: the trip goes to the bank
		assertFalse(acted("interact object 11701"));
		assertTrue(plugin.getRunning());

		plugin.setRunning(false);
		client.getActions().clear();
		carry(385, "Shark", null, "Eat");
		runner.tick();
		assertTrue(acted("interact object 11701"));
		assertFalse(plugin.getRunning());
	}

	@Test
	void teleportOut() throws Exception
	{
		afterKill();
		carry(8013, "Teleport to house", "Break");
		runner.tick();
		assertFalse(plugin.getRunning());
		plugin.setLootReceived(true);
		runner.tick();
		assertTrue(plugin.getRunning());
		assertTrue(acted("interact item 8013 Teleport to house [Break]"));
	}

	@Test
	void teleportOutFallsBackToTheBankTravel() throws Exception
	{
		config("bankTeleportItem", ItemSpec.ROYAL_SEED_POD);
		config("bankLocation", BankLocationType.HOUSE_TELEPORT);
		afterKill();
		plugin.setLootReceived(true);
		carry(8013, "Teleport to house", "Break");
		runner.tick();
		assertTrue(acted("interact item 8013 Teleport to house [Break]"));
	}
}
