// Stand-in for the game client's API.
package net.runelite.client.events;

import net.runelite.api.NPC;

public class NpcLootReceived {
    private final NPC npc;

    public NpcLootReceived(NPC npc) {
        this.npc = npc;
    }

    public NPC getNpc() {
        return npc;
    }
}
