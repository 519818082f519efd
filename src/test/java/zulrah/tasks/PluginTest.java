/*
 * Drives the plugin through ZulrahRun's runner and covers several areas: start and stop, chat and
 * loot events, config read through the injector, the three overlays drawn into in-memory images,
 * and task scheduling across game ticks. Each test first shapes the client with regions, player
 * tile, inventory and tile objects. It then starts the plugin, directly or through enterFight, and
 * reads results back. Those results come from plugin getters, from instances taken from the
 * injector, and from the client's recorded action lines, which acted() matches by prefix.
 */
package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.ChatMessageType;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import org.junit.jupiter.api.Test;

class PluginTest extends ZulrahRun
{
	@Test
	void startAndStop() throws Exception
	{
		start();
		// With no fight under way the plugin settles in DONE, not running, with no phase and no
		// kills.
		assertEquals(TaskState.DONE, plugin.getState());
		assertFalse(plugin.getRunning());
		assertNull(tracker().getPhase());
		assertEquals(0, tracker().getKillCount());
		// These counts follow how many overlays and tasks the plugin adds at start, so adding or
		// removing one means updating them.
		assertEquals(3, runner.getOverlayManager().getOverlays().size());
		assertEquals(37, plugin.getManager().getTasks().size());
		// The tracker has to be on the event bus, or it would never see the spawn, animation and
		// projectile events that move its phase.
		assertTrue(runner.getEventBus().isRegistered(tracker()));

		runner.stop();
		// Clearing plugin keeps the @AfterEach stop() from shutting the plugin down a second time,
		// because it only stops when plugin is not null.
		plugin = null;
		// Shutdown must take every overlay away and unregister the tracker.
		assertTrue(runner.getOverlayManager().getOverlays().isEmpty());
		assertFalse(runner.getEventBus().isRegistered(tracker()));
	}

	// The death message is hidden and decodes to "": the game message "" is the death
	@Test
	void deathMessageAndLoot() throws Exception
	{
		start();
		// A public chat line with the same empty text must not count, because only the GAMEMESSAGE
		// type is taken as a death.
		post(new ChatMessage(ChatMessageType.PUBLICCHAT, ""));
		assertEquals(TaskState.DONE, plugin.getState());
		post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
		// One death moves the plugin from DONE to BANKING and raises the death count from 0 to 1.
		assertEquals(TaskState.BANKING, plugin.getState());
		assertEquals(1, plugin.getDeathCount());

		// The loot event alone sets the loot flag; no kill happens in this test.
		post(new NpcLootReceived());
		assertTrue(plugin.getLootReceived());
	}

	// The count line's format is hidden and decodes to null: the panel throws there
	@Test
	void infoBox() throws Exception
	{
		// Outside an instance in region 8751, with a heart carried, one tick lets the heart task
		// act before the info box is rendered.
		client.setInInstancedRegion(false);
		client.setMapRegions(8751);
		carry(20724, "Imbued heart", "Invigorate");
		start();
		runner.tick();
		ZulrahInfoBox infoBox = runner.getInjector().getInstance(ZulrahInfoBox.class);
		Graphics2D graphics = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).createGraphics();
		assertThrows(NullPointerException.class, () -> infoBox.render(graphics));
		// The lines render added before it threw stay in the panel and are read back here.
		List<String> lines = infoBox.getPanelComponent().getChildren().stream()
			.map(LayoutableRenderableEntity::getText).collect(Collectors.toList());
		assertEquals(List.of("Using imbued heart", "false", "false"),
			lines.subList(3, 6).stream().map(String::trim).collect(Collectors.toList()));
	}

	@Test
	void tileOverlay() throws Exception
	{
		// The scene base maps world tiles onto the image: REF (2268, 3068) minus (2250, 3050)
		// gives scene tile (18, 18).
		client.setBaseX(2250);
		client.setBaseY(3050);
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		ZulrahTileOverlay overlay = runner.getInjector().getInstance(ZulrahTileOverlay.class);
		BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		overlay.render(image.createGraphics());
		// The reference tile (18, 18) in blue, the stand tile (18, 15) in green; 32 pixels a tile
		assertEquals(Color.BLUE.getRGB(), image.getRGB(18 * 32, 18 * 32));
		// Scene tile (18, 15) is world (2268, 3065), three less than REF in y.
		assertEquals(Color.GREEN.getRGB(), image.getRGB(18 * 32, 15 * 32));

		BufferedImage hidden = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		// With paint disabled the overlay must draw nothing, so the pixel keeps the new image's
		// initial black.
		plugin.setPaintDisabled(true);
		overlay.render(hidden.createGraphics());
		assertEquals(Color.BLACK.getRGB(), hidden.getRGB(18 * 32, 18 * 32));
	}

	// The text's format is hidden and decodes to "": the overlay draws an empty text at Zulrah
	@Test
	void orientationOverlay() throws Exception
	{
		// The player stands on Zulrah's reference tile.
		enterFight(REF);
		ZulrahOrientationOverlay overlay = runner.getInjector().getInstance(ZulrahOrientationOverlay.class);
		Graphics2D graphics = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
		// Only a render that completes is checked, not what it draws.
		assertDoesNotThrow(() -> overlay.render(graphics));
	}

	@Test
	void configThroughConfigManager() throws Exception
	{
		// Setting this in the plugin's config group before start() lets the config taken from the
		// injector read 70.
		config("eatAtHP", 70);
		start();
		SquireZulrahConfig config = runner.getInjector().getInstance(SquireZulrahConfig.class);
		assertEquals(70, config.eatAtHP());
		// bankLocation was never set, so the config's default, HOUSE_TELEPORT, comes back.
		assertEquals(BankLocationType.HOUSE_TELEPORT, config.bankLocation());
	}

	@Test
	void blockingTaskEndsTheTickAndNonBlockingOnesLetLowerRun() throws Exception
	{
		// Region 8751, with the player on the dock and a boat 10 tiles east in x, brings both
		// boarding and the heart into play.
		client.setMapRegions(8751);
		standAt(new WorldPoint(2200, 3060, 0));
		client.getTileObjects().add(new TileObject(10068, "Boat", new WorldPoint(2210, 3060, 0)));
		carry(20724, "Imbued heart", "Invigorate");
		start();
		// Boarding (10) and the heart (5) both act: neither blocks
		runner.tick();
		assertTrue(acted("interact object 10068"));
		assertTrue(acted("interact item 20724"));
		// currentTask names the last task that acted: boarding (priority 10) runs before the heart
		// (5) in the descending sort, so the heart's name is left.
		assertEquals("Using imbued heart", plugin.getManager().getCurrentTask());

		// Withdrawing the teleport (highest, blocking) ends the tick before opening the bank
		client.getActions().clear();
		plugin.setState(TaskState.BANKING);
		client.setBankOpen(true);
		runner.tick();
		// A list of exactly one entry shows that no lower-priority task ran after the blocking
		// withdraw returned from tick.
		assertEquals(List.of("withdraw 12938 x1"), client.getActions());
		assertEquals("Withdrawing teleport", plugin.getManager().getCurrentTask());
	}

	@Test
	void sleepSkipsTicksAndAThrowingTaskDoesNotStopTheTick() throws Exception
	{
		enterFight(REF);
		// Fight tasks above the safespot walk throw on the hidden action of this food
		carry(385, "Shark", "Eat");
		// Tick 1 runs the tasks; the one that acts asks the manager to skip two ticks.
		runner.tick();
		// Higher tasks threw and were passed over, yet a lower one still acted, so a throw does
		// not end the tick.
		assertEquals(1, client.getActions().size());
		runner.tick();
		runner.tick();
		// Ticks 2 and 3 only count ticksToSkip down from 2 to 0 and run no task.
		assertEquals(1, client.getActions().size());
		runner.tick();
		// Tick 4 runs the tasks again and adds the second action.
		assertEquals(2, client.getActions().size());
	}
}
