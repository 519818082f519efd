// Stand-in for the game client's API.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class SpellBook {
    private SpellBook() {
    }

    public enum Lunar {
        CURE_ME;

        public boolean cast() {
            Static.getClient().act("cast " + name());
            return true;
        }
    }
}
