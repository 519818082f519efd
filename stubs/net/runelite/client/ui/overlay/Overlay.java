// Stand-in for the game client's API.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * The setters store layer, position and priority, but nothing here reads them back; RuneLite's
 * Overlay has getters, and its overlay renderer places and orders overlays by these values.
 */
public abstract class Overlay {
    private OverlayLayer layer = OverlayLayer.UNDER_WIDGETS;
    private OverlayPosition position = OverlayPosition.TOP_LEFT;
    private OverlayPriority priority = OverlayPriority.LOW;

    public abstract Dimension render(Graphics2D graphics);

    public void setLayer(OverlayLayer layer) {
        this.layer = layer;
    }

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public void setPriority(OverlayPriority priority) {
        this.priority = priority;
    }
}
