package zulrah.tasks;

import gg.normetro.client.PluginRunner;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * One run of the plugin in the client stand-in, started as PluginRunner starts it. The hidden
 * Zulrah name decodes to "" in the code, so the fight's NPC is named "".
 */
abstract class ZulrahRun
{
	// Zulrah's reference tile: region 9007, local (28, 60)
	static final WorldPoint REF = new WorldPoint(2268, 3068, 0);

	PluginRunner runner;
	Client client;
	SquireZulrah plugin;
	NPC zulrah;

	@BeforeEach
	void newWorld()
	{
		TaskSignals.setPanicking(false);
		runner = new PluginRunner();
		client = runner.getClient();
		client.setTickCount(100);
	}

	@AfterEach
	void stop() throws Exception
	{
		if (plugin != null)
		{
			runner.stop();
		}
		TaskSignals.setPanicking(false);
	}

	void start() throws Exception
	{
		runner.start();
		plugin = runner.getPlugin();
	}

	void config(String key, Object value)
	{
		runner.getConfigManager().setConfiguration("squirezulrah", key, value);
	}

	PluginContext tracker()
	{
		return runner.getInjector().getInstance(PluginContext.class);
	}

	<T extends Task> T task(Class<T> type)
	{
		return plugin.getManager().getTask(type);
	}

	void post(Object event)
	{
		runner.getEventBus().post(event);
	}

	void standAt(WorldPoint tile)
	{
		client.getLocalPlayer().setWorldLocation(tile);
	}

	Item carry(int id, String name, String... actions)
	{
		Item item = new Item(id, name);
		item.setActions(actions);
		client.getInventory().add(item);
		return item;
	}

	boolean acted(String line)
	{
		return client.getActions().stream().anyMatch(action -> action.startsWith(line));
	}

	/**
	 * In Zulrah's instance with the plugin started and Zulrah spawned in its first phase; a game
	 * tick reached the tracker (not the tasks), so it holds the reference tile.
	 */
	void enterFight(WorldPoint playerTile) throws Exception
	{
		client.setInInstancedRegion(true);
		client.setMapRegions(9007, 9008);
		standAt(playerTile);
		start();
		zulrah = new NPC(FormType.GREEN.getNpcId(), "", PathData.INITIAL.resolve(REF));
		client.getNpcs().add(zulrah);
		post(new NpcSpawned(zulrah));
		post(new GameTick());
	}

	// Zulrah dives where the current phase puts it, in its form
	void dive()
	{
		PathData phase = tracker().getPhase().getData();
		zulrah.setWorldLocation(phase.resolve(REF));
		zulrah.setAnimation(PluginContext.PHASE_CHANGE_ANIMATION);
		post(new AnimationChanged(zulrah));
	}

	// Zulrah dives and surfaces as each phase in turn; the game tick re-matches a wrong guess
	void follow(PathData... phases)
	{
		for (PathData next : phases)
		{
			dive();
			surface(next);
			post(new GameTick());
		}
	}

	// Zulrah surfaces in the given phase's form and place
	void surface(PathData phase)
	{
		zulrah.setId(phase.getForm().getNpcId());
		zulrah.setWorldLocation(phase.resolve(REF));
		zulrah.setAnimation(-1);
	}
}
