/*
 * Tests the walk back after a death. The died helper places the player in region 12850, starts the
 * plugin and posts the game message that begins the walk, which sets the state to BANKING. From
 * there, the tests follow banking for a Zul-andra teleport, walking to 2209, 3057, reaching region
 * 8751 where the priestess is, and collecting items. Both the plugin's TaskState and the recorded
 * actions are checked.
 */
package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

/**
 * After a death. The hidden death message decodes to "": the game message "" starts the walk.
 */
class DeathWalkTest extends ZulrahRun
{
	private static final WorldPoint RESPAWN = new WorldPoint(3200, 3200, 0);
	/**
	 * NPC id that the collect step talks to.
	 */
	private static final int PRIESTESS = 2033;

	private void died() throws Exception
	{
		client.setMapRegions(12850);
		standAt(RESPAWN);
		start();
		post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
	}

	@Test
	void walkToDeathBank() throws Exception
	{
		died();
		WalkToDeathBankTask walk = task(WalkToDeathBankTask.class);
		client.getPrayersOn().add(Prayer.PROTECT_FROM_MAGIC);
		// The first run turns the prayers off and the second one walks, so the task takes a single
		// step per run.
		assertTrue(walk.run());
		assertTrue(client.getPrayersOn().isEmpty());
		assertTrue(walk.run());
		assertTrue(acted("walkTo area"));
	}

	@Test
	void bankForTeleport() throws Exception
	{
		died();
		runner.tick();
		// On the first tick after death, the bank step names itself and walks toward a bank area.
		assertEquals("Opening bank for zulrah teleport", plugin.getManager().getCurrentTask());
		assertTrue(acted("walkTo area"));
	}

	@Test
	void withdrawTeleport() throws Exception
	{
		died();
		client.setBankOpen(true);
		runner.tick();
		carry(12938, "Zul-andra teleport", "Teleport");
		runner.tick();
		// One teleport is withdrawn first; once it is carried, the bank closes, in that order.
		assertEquals(List.of("withdraw 12938 x1", "bank close"), client.getActions());
	}

	@Test
	void walkToZulrah() throws Exception
	{
		died();
		plugin.setState(TaskState.TRANSPORTING_ZULRAH);
		runner.tick();
		// Region 8751 with the priestess present moves the state on to COLLECTING_ZULRAH.
		assertTrue(acted("walkTo 2209 3057 0"));
		client.setMapRegions(8751);
		client.getNpcs().add(new NPC(PRIESTESS, "Priestess", RESPAWN));
		runner.tick();
		assertEquals(TaskState.COLLECTING_ZULRAH, plugin.getState());
	}

	// The priestess's talk action is hidden and decodes to ""
	@Test
	void collectItems() throws Exception
	{
		died();
		plugin.setState(TaskState.COLLECTING_ZULRAH);
		client.getNpcs().add(new NPC(PRIESTESS, "Priestess", RESPAWN));
		runner.tick();
		assertEquals(List.of("interact npc 2033 []"), client.getActions());

		client.getActions().clear();
		client.setWidget(39452678, "", true);
		// Once that widget shows, it is clicked on the next tick.
		runner.tick();
		assertTrue(acted("widget 39452678 interact"));
	}

	@Test
	void itemSource() throws Exception
	{
		config("rangedGear", new ConfigStorageBox<>("Range", new EquipmentSetup(12926, 2550)));
		died();
		plugin.setState(TaskState.COLLECTING_ZULRAH);
		carry(2550, "Ring of recoil", "Wear");
		runner.tick();
		// With only the ring carried, nothing is equipped; once the blowpipe is carried too, the
		// equip step starts with it.
		assertTrue(client.getActions().isEmpty());
		carry(12926, "Toxic blowpipe", "Wield");
		runner.tick();
		assertEquals("Equipping gear (deathwalk)", plugin.getManager().getCurrentTask());
		assertTrue(acted("interact item 12926"));
	}

	@Test
	void deathWalkHandsOverFromBankToZulAndraToCollecting() throws Exception
	{
		died();
		// The death message alone sets BANKING; carrying the teleport moves the state on in one
		// tick, and two ticks beside the priestess reach COLLECTING_ZULRAH and talk to her.
		assertEquals(TaskState.BANKING, plugin.getState());
		carry(12938, "Zul-andra teleport", "Teleport");
		runner.tick();
		assertEquals(TaskState.TRANSPORTING_ZULRAH, plugin.getState());
		assertTrue(acted("walkTo 2209 3057 0"));

		client.setMapRegions(8751);
		client.getNpcs().add(new NPC(PRIESTESS, "Priestess", RESPAWN));
		runner.tick();
		runner.tick();
		assertEquals(TaskState.COLLECTING_ZULRAH, plugin.getState());
		assertTrue(acted("interact npc 2033"));
	}
}
