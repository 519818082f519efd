package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Opening bank for zulrah teleport",
        priority = Integer.MAX_VALUE - 2,
        blocking = true
)
public class BankForTeleportTask extends ZulrahTask {

    private static int[] bankTeleportIntConstants;

    static {
        initIntConstants();
    }

    @Inject
    public BankForTeleportTask(SquireZulrahConfig cfg, SquireZulrah main, Client client) {
        super(cfg, main, client, TaskState.BANKING);
    }

    @Override
    public boolean execute() {
        if (isNotNull(Inventory.getFirst(bankTeleportIntConstants[2]))) {
            this.zulrah.setState(TaskState.TRANSPORTING_ZULRAH);
            return bankTeleportIntConstants[1] != 0;
        }

        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return bankTeleportIntConstants[0] != 0;
        }

        if (isInZulrahRegion()) {
            return bankTeleportIntConstants[1] != 0;
        }

        if (Bank.isOpen()) {
            return bankTeleportIntConstants[1] != 0;
        }

        BankLocation bank = BankLocation.getNearest();
        if (isNull(bank)) {
            return bankTeleportIntConstants[1] != 0;
        }

        if (Bank.open()) {
            return bankTeleportIntConstants[0] != 0;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(bank.getArea());
        }
        return bankTeleportIntConstants[0] != 0;
    }

    private static void initIntConstants() {
        bankTeleportIntConstants = new int[3];
        bankTeleportIntConstants[0] = " ".length();
        bankTeleportIntConstants[1] = (0xbb ^ 0x8b ^ (0x96 ^ 0xab)) & (0 + 33 - 12 + 186 ^ 5 + 83 - 40 + 146 ^ -" ".length());
        bankTeleportIntConstants[2] = -(0x7f ^ 9) & (~0 & 0x32ff);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }
}
