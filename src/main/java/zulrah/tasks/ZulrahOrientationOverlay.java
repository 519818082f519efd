/*
 * Draws a line of text over Zulrah giving its orientation, the local player's orientation and
 * their sum. It reads the tracked NPC from the shared context on each render and draws nothing
 * while no Zulrah is tracked or no local player exists. The format string is decoded once in the
 * static initialiser, after the small-int table it depends on is filled.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.entities.Players;

public class ZulrahOrientationOverlay extends Overlay {
    /**
     * Small-int table holding 0, 3, 1 and 2, taken from string lengths in initInts and used as
     * indices, the argument count and the text offset.
     */
    private static int[] intConstants;
    private final Client client;
    private static String[] strings;
    private final PluginContext context;

    static {
        initInts();
        initStrings();
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static boolean lessThan(final int first, final int second) {
        return first < second;
    }

    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ZulrahOrientationOverlay.intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = ZulrahOrientationOverlay.intConstants[0];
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

    public Dimension render(final Graphics2D graphics2D) {
        final NPC npc = this.context.getZulrahNpc();
        if (isNull(npc)) {
            return null;
        }
        final Player local = Players.getLocal();
        if (isNull(local)) {
            return null;
        }
        // The format receives three arguments: with the table's values, args has length 3 and
        // slots 0, 1 and 2 get the NPC orientation, the player orientation and their plain sum,
        // which can exceed a single orientation's range.
        final String s = ZulrahOrientationOverlay.strings[ZulrahOrientationOverlay.intConstants[0]];
        final Object[] args = new Object[ZulrahOrientationOverlay.intConstants[1]];
        args[ZulrahOrientationOverlay.intConstants[0]] = npc.getOrientation();
        args[ZulrahOrientationOverlay.intConstants[2]] = local.getOrientation();
        args
                [ZulrahOrientationOverlay.intConstants[3]] =
                npc.getOrientation() + local.getOrientation();
        final String formatted = String.format(s, args);
        // The text is anchored at the NPC's local location with a z offset of 1; a null result
        // means that spot cannot be placed on the canvas, so nothing is drawn.
        final Point canvasTextLocation = Perspective.getCanvasTextLocation(this.client, graphics2D, npc.getLocalLocation(), formatted, ZulrahOrientationOverlay.intConstants[2]);
        if (canvasTextLocation == null) {
            return null;
        }
        graphics2D.drawString(formatted, canvasTextLocation.getX(), canvasTextLocation.getY());
        // The overlay always reports no size; the text is drawn straight onto the graphics.
        return null;
    }

    private static void initInts() {
        (ZulrahOrientationOverlay.intConstants = new int[4])[0] = 0;
        ZulrahOrientationOverlay.intConstants[1] = "   ".length();
        ZulrahOrientationOverlay.intConstants[2] = " ".length();
        ZulrahOrientationOverlay.intConstants[3] = "  ".length();
    }

    @Inject
    public ZulrahOrientationOverlay(final Client client, final PluginContext context) {
        this.client = client;
        this.context = context;
        this.setLayer(OverlayLayer.ABOVE_SCENE);
        this.setPosition(OverlayPosition.DYNAMIC);
    }

    private static void initStrings() {
        // One slot, since only a single format string is used.
        ZulrahOrientationOverlay.strings = new String[ZulrahOrientationOverlay.intConstants[2]];
        ZulrahOrientationOverlay.strings[ZulrahOrientationOverlay.intConstants[0]] = decode("", "");
    }
}
