// Stand-in for the game client's API.
package net.runelite.client.events;

public class NpcLootReceived {
}
