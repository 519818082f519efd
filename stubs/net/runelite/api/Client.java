// Stand-in for the game client's API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

/**
 * Keeps game state in plain fields and collections that callers set directly; in RuneLite, Client
 * is an interface backed by the running game.
 */
public class Client {
    /**
     * The local player is never null here and starts at 0, 0, 0, while RuneLite returns null
     * before login.
     */
    private Player localPlayer = new Player("Player", new WorldPoint(0, 0, 0));
    private boolean inInstancedRegion;
    private int[] mapRegions = new int[0];
    private int baseX;
    private int baseY;
    private int plane;
    private int tickCount;
    private GameState gameState = GameState.LOGGED_IN;

    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> tileObjects = new ArrayList<>();
    private final List<TileItem> tileItems = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);

    private boolean bankOpen;

    private final Map<Integer, Widget> widgets = new HashMap<>();

    private boolean dialogOpen;
    private String dialogText = "";
    private final List<String> dialogOptions = new ArrayList<>();
    private boolean viewingOptions;
    private boolean enterInputOpen;

    private final Map<Integer, Integer> varbits = new HashMap<>();

    private final List<World> worlds = new ArrayList<>();
    private World currentWorld;
    private boolean hopperOpen;

    private final Set<Prayer> prayersOn = EnumSet.noneOf(Prayer.class);
    private int specEnergy = 100;
    private boolean specEnabled;
    private boolean venomed;
    private boolean poisoned;
    private final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);

    private final Map<Integer, Integer> inventorySetup = new LinkedHashMap<>();

    private final List<String> actions = new ArrayList<>();

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public boolean isInInstancedRegion() {
        return inInstancedRegion;
    }

    public void setInInstancedRegion(boolean inInstancedRegion) {
        this.inInstancedRegion = inInstancedRegion;
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public void setMapRegions(int... mapRegions) {
        this.mapRegions = mapRegions;
    }

    public int getBaseX() {
        return baseX;
    }

    public void setBaseX(int baseX) {
        this.baseX = baseX;
    }

    public int getBaseY() {
        return baseY;
    }

    public void setBaseY(int baseY) {
        this.baseY = baseY;
    }

    public int getPlane() {
        return plane;
    }

    public void setPlane(int plane) {
        this.plane = plane;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public void advanceTick() {
        tickCount++;
    }

    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public List<TileObject> getTileObjects() {
        return tileObjects;
    }

    public List<TileItem> getTileItems() {
        return tileItems;
    }

    public List<Item> getInventory() {
        return inventory;
    }

    public Map<EquipmentInventorySlot, Item> getEquipment() {
        return equipment;
    }

    public boolean isBankOpen() {
        return bankOpen;
    }

    public void setBankOpen(boolean bankOpen) {
        this.bankOpen = bankOpen;
    }

    public Widget getWidget(int packedId) {
        return widgets.get(packedId);
    }

    public Widget setWidget(int packedId, String text, boolean visible) {
        Widget widget = new Widget(packedId, text, visible);
        widgets.put(packedId, widget);
        return widget;
    }

    public boolean isDialogOpen() {
        return dialogOpen;
    }

    public void setDialogOpen(boolean dialogOpen) {
        this.dialogOpen = dialogOpen;
    }

    public String getDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    public List<String> getDialogOptions() {
        return dialogOptions;
    }

    public boolean isViewingOptions() {
        return viewingOptions;
    }

    public void setViewingOptions(boolean viewingOptions) {
        this.viewingOptions = viewingOptions;
    }

    public boolean isEnterInputOpen() {
        return enterInputOpen;
    }

    public void setEnterInputOpen(boolean enterInputOpen) {
        this.enterInputOpen = enterInputOpen;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public void setVarbit(int varbit, int value) {
        varbits.put(varbit, value);
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public World getCurrentWorld() {
        return currentWorld;
    }

    public void setCurrentWorld(World currentWorld) {
        this.currentWorld = currentWorld;
    }

    public boolean isHopperOpen() {
        return hopperOpen;
    }

    public void setHopperOpen(boolean hopperOpen) {
        this.hopperOpen = hopperOpen;
    }

    public Set<Prayer> getPrayersOn() {
        return prayersOn;
    }

    public int getSpecEnergy() {
        return specEnergy;
    }

    public void setSpecEnergy(int specEnergy) {
        this.specEnergy = specEnergy;
    }

    public boolean isSpecEnabled() {
        return specEnabled;
    }

    public void setSpecEnabled(boolean specEnabled) {
        this.specEnabled = specEnabled;
    }

    public boolean isVenomed() {
        return venomed;
    }

    public void setVenomed(boolean venomed) {
        this.venomed = venomed;
    }

    public boolean isPoisoned() {
        return poisoned;
    }

    public void setPoisoned(boolean poisoned) {
        this.poisoned = poisoned;
    }

    public int getRealSkillLevel(Skill skill) {
        // A skill that was never set reads 99 in this stub; the real client reports the player's
        // actual level.
        return realLevels.getOrDefault(skill, 99);
    }

    public int getBoostedSkillLevel(Skill skill) {
        return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
    }

    public void setSkillLevel(Skill skill, int real, int boosted) {
        realLevels.put(skill, real);
        boostedLevels.put(skill, boosted);
    }

    public void setHitpoints(int current, int max) {
        // Max is stored as the real level and current as the boosted level.
        setSkillLevel(Skill.HITPOINTS, max, current);
    }

    public Map<Integer, Integer> getInventorySetup() {
        return inventorySetup;
    }

    public void act(String line) {
        // Only prints and records the line; no game action is sent.
        System.out.println(line);
        actions.add(line);
    }

    public List<String> getActions() {
        return actions;
    }
}
