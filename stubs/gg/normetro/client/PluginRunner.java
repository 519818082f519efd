// Stand-in for the game client's API.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.zulrah.SquireZulrah;
import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

// Does the client's part: builds the stand-in client, injects and starts the plugin, and ticks it.
public class PluginRunner {
    private final Client client = new Client();
    private final EventBus eventBus = new EventBus();
    private final ConfigManager configManager = new ConfigManager();
    private final OverlayManager overlayManager = new OverlayManager();
    private final Injector parentInjector;
    private Injector injector;
    private SquireZulrah plugin;

    public PluginRunner() {
        Static.setClient(client);
        parentInjector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
    }

    // The child injector takes the plugin as module (for its @Provides) and injects it as the one SquireZulrah.
    public void start() throws Exception {
        SquireZulrah created = new SquireZulrah();
        injector = parentInjector.createChildInjector(created,
                binder -> binder.bind(SquireZulrah.class).toInstance(created));
        plugin = created;
        eventBus.register(plugin);
        plugin.startUp();
        System.out.println("started " + plugin.getClass().getSimpleName() + ": "
                + overlayManager.getOverlays().size() + " overlays, " + plugin.getManager().getTasks().size() + " tasks");
    }

    public void tick() {
        client.advanceTick();
        eventBus.post(new GameTick());
        plugin.getManager().tick();
        System.out.println("tick " + client.getTickCount() + ": " + plugin.getManager().getCurrentTask());
    }

    public void stop() throws Exception {
        plugin.shutDown();
        eventBus.unregister(plugin);
        System.out.println("stopped " + plugin.getClass().getSimpleName() + ": "
                + overlayManager.getOverlays().size() + " overlays");
    }

    public Client getClient() {
        return client;
    }

    public SquireZulrah getPlugin() {
        return plugin;
    }

    public Injector getInjector() {
        return injector;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 3;
        PluginRunner runner = new PluginRunner();
        runner.getClient().getLocalPlayer().setWorldLocation(new WorldPoint(3200, 3200, 0));
        runner.start();
        for (int i = 0; i < ticks; i++) {
            runner.tick();
        }
        runner.stop();
    }
}
