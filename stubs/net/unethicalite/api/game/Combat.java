// Stand-in for the game client's API.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class Combat {
    private Combat() {
    }

    public static int getCurrentHealth() {
        return Static.getClient().getBoostedSkillLevel(Skill.HITPOINTS);
    }

    public static int getMissingHealth() {
        Client client = Static.getClient();
        return Math.max(0, client.getRealSkillLevel(Skill.HITPOINTS) - client.getBoostedSkillLevel(Skill.HITPOINTS));
    }

    public static int getSpecEnergy() {
        return Static.getClient().getSpecEnergy();
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().isSpecEnabled();
    }

    public static void toggleSpec() {
        Client client = Static.getClient();
        client.setSpecEnabled(!client.isSpecEnabled());
        client.act("spec " + (client.isSpecEnabled() ? "on" : "off"));
    }

    public static boolean isVenomed() {
        return Static.getClient().isVenomed();
    }

    public static boolean isPoisoned() {
        return Static.getClient().isPoisoned();
    }

    // When no skill is boosted above its real level, drinks the first inventory item offering "Drink".
    // The argument is accepted and not used.
    public static boolean drinkBoostingPotion(int unused) {
        Client client = Static.getClient();
        for (Skill skill : Skill.values()) {
            if (client.getBoostedSkillLevel(skill) > client.getRealSkillLevel(skill)) {
                return false;
            }
        }
        Item potion = Inventory.getFirst(item -> item.hasAction("Drink"));
        if (potion == null) {
            return false;
        }
        potion.interact("Drink");
        return true;
    }
}
