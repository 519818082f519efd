// Stand-in for the game client's API.
package net.runelite.api.util;

public final class Text {
    private Text() {
    }

    public static String titleCase(Enum<?> value) {
        String[] words = value.name().toLowerCase().split("_");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return builder.toString();
    }
}
