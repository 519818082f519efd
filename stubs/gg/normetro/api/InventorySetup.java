// Stand-in for the game client's API.
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;

public class InventorySetup {
    private final Map<Integer, Integer> items;

    public InventorySetup() {
        this.items = new LinkedHashMap<>(Static.getClient().getInventorySetup());
    }

    public boolean needsToBank() {
        return items.keySet().stream().anyMatch(id -> missing(id) > 0);
    }

    // With the bank open, withdraws what the inventory lacks; tells whether it asked for anything.
    public boolean withdrawMissing() {
        if (!Bank.isOpen()) {
            return false;
        }
        boolean asked = false;
        for (int id : items.keySet()) {
            int missing = missing(id);
            if (missing > 0) {
                Bank.withdraw(id, missing, Bank.WithdrawMode.ITEM);
                asked = true;
            }
        }
        return asked;
    }

    private int missing(int id) {
        int held = Static.getClient().getInventory().stream()
                .filter(item -> item.getId() == id)
                .mapToInt(Item::getQuantity)
                .sum();
        return items.get(id) - held;
    }
}
