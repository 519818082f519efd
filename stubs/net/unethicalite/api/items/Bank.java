// Stand-in for the game client's API.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Bank {
    public enum WithdrawMode {
        ITEM
    }

    private Bank() {
    }

    public static boolean isOpen() {
        return Static.getClient().isBankOpen();
    }

    // Asks to open the bank; tells whether it is open already.
    public static boolean open() {
        Static.getClient().act("bank open");
        return isOpen();
    }

    public static void close() {
        Static.getClient().act("bank close");
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        Static.getClient().act("withdraw " + id + " x" + amount);
    }
}
