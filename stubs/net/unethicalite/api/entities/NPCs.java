// Stand-in for the game client's API.
package net.unethicalite.api.entities;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs {
    private NPCs() {
    }

    public static NPC getNearest(String name) {
        return Nearest.of(Static.getClient().getNpcs(), npc -> name != null && name.equals(npc.getName()));
    }

    public static NPC getNearest(int id) {
        return Nearest.of(Static.getClient().getNpcs(), npc -> npc.getId() == id);
    }
}
