/*
 * Exercises the Zul-Andra tasks from the dock tile in region 8751: world hopping, boarding the
 * boat, drinking pre-fight potions, wielding the configured mage gear and using a heart item. The
 * last test checks that the potion is not drunk while running, inside an instance or away from the
 * dock. Each test adds config, items and objects before atZulAndra starts the plugin.
 */
package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class ZulAndraTest extends ZulrahRun
{
	// Region 8751, Zul-Andra
	private static final WorldPoint DOCK = new WorldPoint(2200, 3060, 0);

	/**
	 * Puts the player on the dock in region 8751 and starts the plugin, so anything the tasks
	 * should see must be added before this call.
	 */
	private void atZulAndra() throws Exception
	{
		client.setMapRegions(8751);
		standAt(DOCK);
		start();
	}

	@Test
	void boardingBoatAndWorldHop() throws Exception
	{
		// Hopping needs this config switch and the hopper open.
		config("hop", true);
		client.getTileObjects().add(new TileObject(10068, "Boat", DOCK.dx(3)));
		World current = new World(301, true, true, 0);
		client.getWorlds().add(current);
		client.getWorlds().add(new World(302, true, true, 0));
		client.getWorlds().add(new World(303, true, false, 0));
		client.getWorlds().add(new World(304, true, true, 1));
		client.setCurrentWorld(current);
		client.setHopperOpen(true);
		atZulAndra();
		client.setTickCount(7000);
		runner.tick();
		// Of the three other worlds only 302 is chosen, and 303 and 304 are passed over; they
		// differ from the current world in the third and fourth constructor arguments.
		assertEquals(List.of("hop 302"), client.getActions());
		// The recorded tick is 7000 plus the one tick that runner.tick() advances.
		assertEquals(7001, plugin.getTickCount());

		// Hopped less than 6000 ticks ago: boards the boat
		client.getActions().clear();
		runner.tick();
		assertTrue(acted("interact object 10068"));
	}

	@Test
	void preFightPotions() throws Exception
	{
		carry(2444, "Ranging potion(4)", "Drink");
		atZulAndra();
		runner.tick();
		// The action line carries the item id, its name and the chosen action in brackets.
		assertTrue(acted("interact item 2444 Ranging potion(4) [Drink]"));
	}

	@Test
	void equipMageGear() throws Exception
	{
		// The boxed setup under mageGear names item 11905, and the task wields it from the
		// inventory.
		config("mageGear", new ConfigStorageBox<>("Mage", new EquipmentSetup(11905)));
		carry(11905, "Trident of the seas", "Wield");
		atZulAndra();
		runner.tick();
		assertTrue(acted("interact item 11905"));
	}

	@Test
	void imbuedHeart() throws Exception
	{
		carry(27641, "Saturated heart", "Invigorate");
		// With varbit 5361 at 3 the heart is held back; at 0 the next tick uses it.
		client.setVarbit(5361, 3);
		atZulAndra();
		runner.tick();
		assertFalse(acted("interact item 27641"));
		client.setVarbit(5361, 0);
		runner.tick();
		assertTrue(acted("interact item 27641"));
	}

	@Test
	void zulAndraTasksWaitOutsideTheInstanceRegionAndTrip() throws Exception
	{
		carry(2444, "Ranging potion(4)", "Drink");
		atZulAndra();
		// Three ticks cover three states in turn: running, inside an instanced region, and away at
		// (3200, 3200). None of them may drink the potion.
		plugin.setRunning(true);
		runner.tick();
		plugin.setRunning(false);
		client.setInInstancedRegion(true);
		runner.tick();
		client.setInInstancedRegion(false);
		standAt(new WorldPoint(3200, 3200, 0));
		runner.tick();
		assertFalse(acted("interact item 2444"));
	}
}
