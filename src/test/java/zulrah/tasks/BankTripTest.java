/*
 * Drives the bank trip through the task runner on a fake client. Each runner.tick() lets the tasks
 * act, and the assertions read the recorded action strings. The tests cover walking to the bank,
 * opening it, withdrawing and closing, the handover to Zul-Andra, the house, and the return after
 * a panic teleport. Each test sets up its state with the ZulrahRun helpers before calling start().
 */
package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class BankTripTest extends ZulrahRun
{
	// Region 13130, where the default bank location is
	private static final WorldPoint BANK = new WorldPoint(3296, 4768, 0);
	/**
	 * Outside region 13130, so the region-gated bank tasks decline here.
	 */
	private static final WorldPoint ELSEWHERE = new WorldPoint(3200, 3200, 0);

	@Test
	void walkToBank() throws Exception
	{
		standAt(ELSEWHERE);
		start();
		runner.tick();
		assertTrue(client.getActions().isEmpty());
		// Setting running starts the trip; the walk goes to BankLocationType's tile, 3296, 4768 on
		// plane 0.
		plugin.setRunning(true);
		runner.tick();
		assertTrue(acted("walkTo 3296 4768 0"));
	}

	@Test
	void bankAndRestock() throws Exception
	{
		standAt(BANK);
		// The wanted setup is one Zul-andra teleport (12938) and two sharks (385). The inventory
		// starts empty, so both items are lacking.
		client.getInventorySetup().put(12938, 1);
		client.getInventorySetup().put(385, 2);
		start();
		plugin.setRunning(true);
		runner.tick();
		// At the bank with the bank closed, only the open action is recorded that tick.
		assertEquals(List.of("bank open"), client.getActions());

		client.getActions().clear();
		client.setBankOpen(true);
		runner.tick();
		// Withdrawals follow the order in which the setup entries were put.
		assertEquals(List.of("withdraw 12938 x1", "withdraw 385 x2"), client.getActions());

		client.getActions().clear();
		carry(12938, "Zul-andra teleport", "Teleport");
		client.getInventory().add(new Item(385, "Shark", 2));
		runner.tick();
		assertEquals(List.of("bank close"), client.getActions());
		// Nothing is lacking now, so the bank closes and running goes false in the same tick.
		assertFalse(plugin.getRunning());

		// With the trip over, the teleport to Zul-Andra is read
		client.getActions().clear();
		client.setBankOpen(false);
		runner.tick();
		assertTrue(acted("interact item 12938"));
	}

	@Test
	void bankTasksActOnlyInTheirRegionAndNotWhilePanicking() throws Exception
	{
		standAt(ELSEWHERE);
		client.setEnterInputOpen(true);
		start();
		runner.tick();
		assertTrue(client.getActions().isEmpty());

		standAt(BANK);
		// The panic flag is static, so it is shared by every TaskSignals subclass; it must be
		// cleared again, or later checks would see it still set.
		TaskSignals.setPanicking(true);
		TeleportToZulAndraTask teleport = task(TeleportToZulAndraTask.class);
		assertFalse(teleport.run());
		TaskSignals.setPanicking(false);
		assertTrue(teleport.run());
	}

	@Test
	void handleHouse() throws Exception
	{
		// In the house: an instance away from Zulrah's regions, with supplies missing
		client.setInInstancedRegion(true);
		// Region 7769 is neither of Zulrah's regions 9007 and 9008, and one shark is lacking.
		client.setMapRegions(7769);
		client.getInventorySetup().put(385, 1);
		// 590 << 16 is the packed widget id of group 590, child 0.
		client.setWidget(590 << 16, "", true);
		start();
		runner.tick();
		assertEquals(List.of("type 3"), client.getActions());

		client.getActions().clear();
		// Once the player is no longer idle, the house step records nothing more.
		client.getLocalPlayer().setIdle(false);
		runner.tick();
		assertTrue(client.getActions().isEmpty());
	}

	@Test
	void teleportToZulAndraTask() throws Exception
	{
		standAt(BANK);
		client.setEnterInputOpen(true);
		start();
		runner.tick();
		// With the amount input open at the bank, the teleport task enters 0, and the manager
		// reports that task as the current one.
		assertTrue(acted("enterAmount 0"));
		assertEquals("Teleporting to Zul'Andra", plugin.getManager().getCurrentTask());
	}

	@Test
	void zulAndraTeleport() throws Exception
	{
		standAt(BANK);
		carry(12938, "Zul-andra teleport", "Teleport");
		// With WALK set, the teleport item is not used; switching to ZUL_ANDRA_TELEPORT uses it on
		// the next tick, so the setting is read on each tick.
		config("transport", TransportType.WALK);
		start();
		runner.tick();
		assertFalse(acted("interact item 12938"));
		config("transport", TransportType.ZUL_ANDRA_TELEPORT);
		runner.tick();
		assertTrue(acted("interact item 12938"));
	}

	@Test
	void traverseToZulAndra() throws Exception
	{
		config("transport", TransportType.WALK);
		config("cure", CureType.IGNORE);
		standAt(ELSEWHERE);
		start();
		runner.tick();
		// The walk heads to 2200, 3056, and once a Shortcut object (26645) is present, that object
		// is used.
		assertTrue(acted("walkTo 2200 3056 0"));

		client.getActions().clear();
		client.getTileObjects().add(new TileObject(26645, "Shortcut", ELSEWHERE));
		runner.tick();
		assertTrue(acted("interact object 26645"));
	}

	@Test
	void returnTrip() throws Exception
	{
		enterFight(REF);
		carry(8013, "Teleport to house");
		// At 40 of 99 hitpoints, the panic teleport breaks the house tablet.
		client.setHitpoints(40, 99);
		runner.tick();
		assertTrue(acted("interact item 8013"));
		// Still in the instance: the panic teleport is under way
		runner.tick();
		// Still inside the instance, ReturnTripTask declines, so running stays false.
		assertFalse(plugin.getRunning());

		client.setInInstancedRegion(false);
		// Outside both Zulrah regions, ReturnTripTask sets running and clears the panic flag; the
		// following tick walks to the bank.
		client.setMapRegions(12850);
		standAt(ELSEWHERE);
		runner.tick();
		assertTrue(plugin.getRunning());
		assertFalse(task(WalkToBankTask.class).isBusy());
		runner.tick();
		assertTrue(acted("walkTo 3296 4768 0"));
	}
}
