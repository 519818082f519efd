package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Walking to bank (death)",
        priority = Integer.MAX_VALUE - 5,
        blocking = true
)
public class WalkToDeathBankTask extends ZulrahTask {

    private static int[] bankIntConstants;

    static {
        initIntConstants();
    }

    @Inject
    public WalkToDeathBankTask(SquireZulrahConfig cfg, SquireZulrah main, Client client) {
        super(cfg, main, client, TaskState.BANKING);
    }

    @Override
    public boolean execute() {
        if (isInZulrahRegion()) {
            return bankIntConstants[0] != 0;
        }

        if (Bank.isOpen()) {
            return bankIntConstants[0] != 0;
        }

        BankLocation bank = BankLocation.getNearest();
        if (isNull(bank)) {
            return bankIntConstants[0] != 0;
        }

        WorldPoint currentPos = Players.getLocal().getWorldLocation();
        if (bank.getArea().contains2D(currentPos)) {
            return bankIntConstants[0] != 0;
        }

        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return bankIntConstants[1] != 0;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(bank.getArea());
        }
        return bankIntConstants[1] != 0;
    }

    private static void initIntConstants() {
        bankIntConstants = new int[2];
        bankIntConstants[0] = (0x6b ^ 0x26) & ~(0x4c ^ 1);
        bankIntConstants[1] = " ".length();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
