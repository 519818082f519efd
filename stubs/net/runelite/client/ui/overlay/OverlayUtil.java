// Stand-in for the game client's API.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class OverlayUtil {
    private OverlayUtil() {
    }

    /**
     * This stub only outlines the shape; RuneLite's renderPolygon also sets a stroke and fills the
     * shape in a translucent copy of the color.
     */
    public static void renderPolygon(Graphics2D graphics, Shape shape, Color color) {
        if (shape == null) {
            return;
        }
        graphics.setColor(color);
        graphics.draw(shape);
    }
}
