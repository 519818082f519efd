package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Going to Zulrah (Deathwalk)"
)
public class WalkToZulrahTask extends ZulrahTask {

    private static int[] walkIntConstants;

    static {
        initIntConstants();
    }

    @Inject
    public WalkToZulrahTask(SquireZulrahConfig cfg, SquireZulrah main, Client client) {
        super(cfg, main, client, TaskState.TRANSPORTING_ZULRAH);
    }

    @Override
    public boolean execute() {
        NPC distraction = NPCs.getNearest(walkIntConstants[2]);

        if (isInZulrahRegion() && !isNull(distraction)) {
            this.zulrah.setState(TaskState.COLLECTING_ZULRAH);
            return walkIntConstants[1] != 0;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(walkIntConstants[3], walkIntConstants[4], walkIntConstants[1]);
        }
        return walkIntConstants[0] != 0;
    }

    private static void initIntConstants() {
        walkIntConstants = new int[5];
        walkIntConstants[0] = " ".length();
        walkIntConstants[1] = (0x5a ^ 0x3a) & ~(3 ^ 0x63);
        walkIntConstants[2] = -(~0x278 & 0x727f) & (~0x808 & 0x7fff);
        walkIntConstants[3] = ~0x158 & 0x9f9;
        walkIntConstants[4] = -(~0xf1c & 0x7f1d) & (~0x408 & 0x7ff9);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
