/*
 * Tracks one Zulrah fight from event-bus callbacks and exposes the result to the overlays and the
 * plugin. A spawn of the NPC whose name matches the stored string starts tracking at the root of a
 * fixed tree of rotation phases. Each game tick refreshes the reference tile and, if Zulrah's form
 * or position no longer fits the current phase, switches to a matching sibling. The phase-change
 * animation advances to the first child, and the reset animation zeroes the projectile count. A
 * despawn counts a kill and clears the fight state.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class PluginContext {
    /**
     * Shared table of small ints used as indices, increments and ids; initInts must fill it before
     * any other static initialisation reads it.
     */
    private static int[] intConstants;
    @Inject
    private SquireZulrah plugin;
    /**
     * Anchor that phase positions are resolved against: the player's tile at spawn or reset, then
     * the nearest instanced reference tile each tick; null when no fight is tracked.
     */
    private WorldPoint lastTile;
    private static String[] strings;
    private NPC zulrahNpc;
    /**
     * Current node in the rotation tree; null after a despawn or resetAll, which is why tick
     * handling first checks zulrahNpc.
     */
    private PathNode phase;
    public static final int RESET_ANIMATION;
    private static final RegionPoint REFERENCE_POINT;
    private int killCount;
    private static final PathHolder PATHS;
    /**
     * Client tick count at the most recent reset animation.
     */
    private int resetTick;
    /**
     * Hits counted from either of two projectile ids since the last reset animation.
     */
    private int projectileCount;
    public static final int PHASE_CHANGE_ANIMATION;

    static {
        // The order matters: initStrings calls decode, which reads intConstants[0], and the
        // constants below index the same table.
        initInts();
        initStrings();
        RESET_ANIMATION = intConstants[3];
        PHASE_CHANGE_ANIMATION = intConstants[2];
        REFERENCE_POINT = new RegionPoint(intConstants[6], intConstants[7], intConstants[0], intConstants[8]);
        // Known rotations, built as a tree of phases starting from the initial one
        PathNode root = new PathNode(PathData.INITIAL, null);
        // Each chained addChild extends the node returned by the previous call, so each statement
        // lays down one rotation; the root ends up with three direct children.
        root.addChild(PathData.GREEN_EAST_NE).addChild(PathData.MAGMA_CENTER_NW).addChild(PathData.TANZ_WEST_W).addChild(PathData.GREEN_SOUTH_W).addChild(PathData.TANZ_EAST_E)
                .addChild(PathData.GREEN_CENTER_W).addChild(PathData.GREEN_WEST_W).addChild(PathData.TANZ_CENTER_E).addChild(PathData.JAD_PHASE_E).addChild(PathData.TANZ_CENTER_NE);
        root.addChild(PathData.TANZ_EAST_NE).addChild(PathData.GREEN_SOUTH_W).addChild(PathData.TANZ_WEST_W).addChild(PathData.MAGMA_CENTER_E).addChild(PathData.GREEN_EAST_E)
                .addChild(PathData.GREEN_SOUTH_W).addChild(PathData.TANZ_WEST_W).addChild(PathData.GREEN_CENTER_E).addChild(PathData.TANZ_CENTER_E).addChild(PathData.JAD_PHASE_E)
                .addChild(PathData.TANZ_CENTER_NE);
        // The third rotation shares its first two phases, then splits into two branches under
        // TANZ_CENTER_E, giving four leaf rotations in all.
        PathNode branch = root.addChild(PathData.MAGMA_CENTER_NE).addChild(PathData.TANZ_CENTER_E);
        branch.addChild(PathData.GREEN_SOUTH_W).addChild(PathData.MAGMA_CENTER_W).addChild(PathData.TANZ_WEST_W).addChild(PathData.GREEN_SOUTH_E).addChild(PathData.TANZ_SOUTH_CW)
                .addChild(PathData.JAD_PHASE_W).addChild(PathData.MAGMA_CENTER_NE);
        branch.addChild(PathData.GREEN_WEST_W).addChild(PathData.TANZ_SOUTH_C).addChild(PathData.MAGMA_CENTER_W).addChild(PathData.GREEN_EAST_CE).addChild(PathData.TANZ_SOUTH_CW)
                .addChild(PathData.JAD_PHASE_W).addChild(PathData.MAGMA_CENTER_NE);
        PATHS = new PathHolder(root);
    }

    private static void initInts() {
        intConstants = new int[9];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 5072;
        intConstants[3] = 5073;
        intConstants[4] = 1044;
        intConstants[5] = 1046;
        intConstants[6] = 28;
        intConstants[7] = 60;
        intConstants[8] = 9007;
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        Projectile projectile = event.getProjectile();
        // Either projectile id adds one to the same counter.
        if (equal(projectile.getId(), intConstants[4])) {
            this.projectileCount += intConstants[1];
        } else if (equal(projectile.getId(), intConstants[5])) {
            this.projectileCount += intConstants[1];
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        // Only an NPC with the stored name is tracked; a second matching spawn replaces the first
        // and restarts at the root.
        if (!npc.getName().equals(strings[intConstants[0]])) {
            return;
        }
        this.zulrahNpc = npc;
        this.phase = PATHS.getRoot();
        this.lastTile = Players.getLocal().getWorldLocation();
    }

    private static void initStrings() {
        strings = new String[intConstants[1]];
        strings[intConstants[0]] = decode("", "");
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean equal(final int first, final int second) {
        return first == second;
    }

    private static boolean notEqual(final int first, final int second) {
        return first != second;
    }

    private static boolean lessThan(final int first, final int second) {
        return first < second;
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static boolean same(final Object first, final Object second) {
        return first == second;
    }

    private static boolean notSame(final Object first, final Object second) {
        return first != second;
    }

    public PathNode getPhase() {
        return this.phase;
    }

    public WorldPoint getLastTile() {
        return this.lastTile;
    }

    @Subscribe
    public void onAnimationChanged(final AnimationChanged animationChanged) {
        final Actor actor = animationChanged.getActor();
        // Animations of any other actor are ignored.
        if (notSame(actor, this.zulrahNpc)) {
            return;
        }
        final int animation = actor.getAnimation();
        if (notEqual(animation, PHASE_CHANGE_ANIMATION)) {
            // Any animation other than the phase change or reset does nothing.
            if (equal(animation, RESET_ANIMATION)) {
                this.resetTick = Static.getClient().getTickCount();
                this.projectileCount = intConstants[0];
            }
            return;
        }
        // The phase only advances if the current one is confirmed: Zulrah stands on the tile this
        // phase resolves to from lastTile and has this phase's form id.
        if (this.phase.getData().resolve(this.lastTile).equals(this.zulrahNpc.getWorldLocation())
                && !notEqual(this.phase.getData().getForm().getNpcId(), this.zulrahNpc.getId())) {
            final List<PathNode> children = this.phase.getChildren();
            // A leaf ends the rotation, so tracking wraps back to the root.
            if (children.isEmpty()) {
                this.phase = PATHS.getRoot();
                return;
            }
            // The first child is always taken; if the real rotation is a sibling branch,
            // onGameTick corrects it on the next tick by matching form and position.
            this.phase = children.get(intConstants[0]);
        }
    }

    public NPC getZulrahNpc() {
        return this.zulrahNpc;
    }

    /**
     * Returns true when the current phase is either MAGMA_CENTER_NW or MAGMA_CENTER_NE, false for
     * any other phase.
     */
    public boolean isMagmaNwPhase() {
        int flag;
        if (notSame(this.phase.getData(), PathData.MAGMA_CENTER_NW) && !same(this.phase.getData(), PathData.MAGMA_CENTER_NE)) {
            flag = intConstants[0];
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    @Subscribe
    public void onNpcDespawned(final NpcDespawned npcDespawned) {
        if (notSame(npcDespawned.getNpc(), this.zulrahNpc)) {
            return;
        }
        // Counts the kill and tells the plugin loot was received, since the condition passed to it
        // is always true.
        this.killCount += intConstants[1];
        this.plugin.setLootReceived(intConstants[1] != 0);
        this.zulrahNpc = null;
        this.lastTile = null;
        this.phase = null;
    }

    @Subscribe
    public void onGameTick(final GameTick gameTick) {
        if (isNull(this.zulrahNpc)) {
            return;
        }
        // Recomputed before the match check so sibling positions are resolved against this tick's
        // reference tile.
        this.lastTile = this.findReferenceTile();
        if (!equal(this.phase.getData().getForm().getNpcId(), this.zulrahNpc.getId()) || !this.phase.getData().resolve(this.lastTile).equals(this.zulrahNpc.getWorldLocation())) {
            final PathNode parent = this.phase.getParent();
            // The root has no parent, so a mismatch during the initial phase leaves it unchanged.
            if (isNull(parent)) {
                return;
            }
            // Look for a sibling phase that matches Zulrah's current form and position
            final Iterator<PathNode> iterator = new ArrayList<PathNode>(parent.getChildren()).iterator();
            while (iterator.hasNext()) {
                final PathNode pathNode = iterator.next();
                // The first sibling, in insertion order, whose form id and resolved tile both
                // match wins; if none matches, the phase stays as it is.
                if (pathNode.getData().resolve(this.lastTile).equals(this.zulrahNpc.getWorldLocation()) && equal(pathNode.getData().getForm().getNpcId(), this.zulrahNpc.getId())) {
                    this.phase = pathNode;
                    return;
                }
            }
        }
    }

    public int getKillCount() {
        return this.killCount;
    }

    public int getResetTick() {
        return this.resetTick;
    }

    /**
     * Restarts phase tracking from the root with the player's tile as the anchor, keeping the NPC
     * and the counters.
     */
    public void resetPosition() {
        this.phase = PATHS.getRoot();
        this.lastTile = Players.getLocal().getWorldLocation();
    }

    public int getProjectileCount() {
        return this.projectileCount;
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key's characters,
     * cycling through the key by index modulo its length.
     */
    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = intConstants[0];
        while (lessThan(i, length)) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Clears fight tracking and the kill count; projectileCount and resetTick keep their values.
     */
    public void resetAll() {
        this.zulrahNpc = null;
        this.lastTile = null;
        this.phase = null;
        this.killCount = intConstants[0];
    }

    // Nearest instanced copy of the reference tile on the current plane
    private WorldPoint findReferenceTile() {
        final Client client = Static.getClient();
        // Of all instanced copies of the reference point, keeps those on the client's current
        // plane and returns the one nearest the local player, or null when none is on that plane.
        return WorldPoint.toLocalInstance(client, PluginContext.REFERENCE_POINT.toWorld()).stream().filter(point -> isNonZero(equal(point.getPlane(), client.getPlane()) ? intConstants[1] : intConstants[0])).min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal()))).orElse(null);
    }
}
