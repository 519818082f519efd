// Stand-in for the game client's API.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getText() {
        // This stub joins both sides with one space and always reports white, while RuneLite's
        // LineComponent draws left and right text at opposite edges, each in its own color.
        return (left == null ? "" : left) + " " + (right == null ? "" : right);
    }

    @Override
    public Color getColor() {
        return Color.WHITE;
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
