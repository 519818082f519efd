// Stand-in for the game client's API.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    /**
     * This stub draws each child's text as a plain line, one below another, while in RuneLite each
     * child renders itself, laid out with gaps and a background.
     */
    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        int y = border.y;
        int width = preferredSize.width;
        for (LayoutableRenderableEntity child : children) {
            String text = child.getText();
            y += metrics.getHeight();
            graphics.setColor(child.getColor());
            graphics.drawString(text, border.x, y);
            width = Math.max(width, metrics.stringWidth(text) + border.x + border.width);
        }
        return new Dimension(width, y + border.height);
    }
}
