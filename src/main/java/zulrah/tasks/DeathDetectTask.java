package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(
        name = "Detecting death",
        priority = Integer.MAX_VALUE
)
public class DeathDetectTask extends Task {

    private static int[] deathIntConstants;

    static {
        initIntConstants();
    }

    private final SquireZulrah zulrah;
    private final Client client;

    @Inject
    public DeathDetectTask(SquireZulrah main, Client client) {
        this.zulrah = main;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) {
            return deathIntConstants[0] != 0;
        }

        if (Bank.isOpen()) {
            return deathIntConstants[0] != 0;
        }

        if (isNotEqual(this.zulrah.getState(), TaskState.DONE)) {
            return deathIntConstants[0] != 0;
        }

        return deathIntConstants[0] != 0;
    }

    private static void initIntConstants() {
        deathIntConstants = new int[1];
        deathIntConstants[0] = (0x2b ^ 0x39 ^ (0x9e ^ 0x8a)) & (0x41 ^ 0x76 ^ (0xae ^ 0x9f) ^ -" ".length());
    }

    private static boolean isNotEqual(Object left, Object right) {
        return left != right;
    }
}
