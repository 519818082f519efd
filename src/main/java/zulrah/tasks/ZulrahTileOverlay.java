/*
 * Marks two tiles in the Zulrah instance: the reference tile held by the shared context in blue,
 * and the tile the current phase derives from it in green. Nothing is drawn when painting is
 * disabled in the plugin, outside an instanced region, or while no reference tile is known. A tile
 * that cannot be converted to a local scene point stops the whole render, so either both tiles are
 * drawn or neither is.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class ZulrahTileOverlay extends Overlay {
    private final Client client;
    private final PluginContext context;
    private final SquireZulrah plugin;

    private static boolean isNull(final Object object) {
        return object == null;
    }

    @Inject
    public ZulrahTileOverlay(final Client client, final SquireZulrah plugin, final PluginContext context) {
        this.client = client;
        this.plugin = plugin;
        this.context = context;
        this.setLayer(OverlayLayer.ABOVE_SCENE);
        this.setPosition(OverlayPosition.DYNAMIC);
    }

    private static boolean isNotNull(final Object object) {
        return object != null;
    }

    public Dimension render(final Graphics2D graphics2D) {
        if (this.plugin.isPaintDisabled()) {
            return null;
        }
        if (!this.client.isInInstancedRegion()) {
            return null;
        }
        final WorldPoint lastTile = this.context.getLastTile();
        if (isNull(lastTile)) {
            return null;
        }
        // The green stand tile is computed by the current phase's data relative to lastTile, so it
        // moves whenever the context advances or corrects the phase.
        final LocalPoint standPoint = LocalPoint.fromWorld(this.client, this.context.getPhase().getData().toWorldPoint(lastTile));
        final LocalPoint referencePoint = LocalPoint.fromWorld(this.client, this.context.getLastTile());
        // LocalPoint.fromWorld gives null for tiles outside the loaded scene, and then neither
        // tile is painted.
        if (!isNotNull(referencePoint) || isNull(standPoint)) {
            return null;
        }
        final Polygon canvasTilePoly = Perspective.getCanvasTilePoly(this.client, standPoint);
        // The reference tile is outlined in blue and the phase's stand tile in green; the method
        // always returns null.
        OverlayUtil.renderPolygon(graphics2D, Perspective.getCanvasTilePoly(this.client, referencePoint), Color.BLUE);
        OverlayUtil.renderPolygon(graphics2D, canvasTilePoly, Color.GREEN);
        return null;
    }
}
