package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDesc(name = "Enabling special", priority = 50)
public class SpecialEnableTask extends CombatTask {
    @Inject
    protected SpecialEnableTask(final PluginContext context, final Client client, final SquireZulrahConfig config) {
        super(context, client, config);
    }

    @Override
    public boolean performTask() {
        if (Combat.isSpecEnabled()) return intConstants[0] != 0;
        final Item fromSlot = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNull(fromSlot)) return intConstants[0] != 0;
        if (notEqual(fromSlot.getId(), intConstants[1])) return intConstants[0] != 0;
        if (!greaterOrEqual(Combat.getMissingHealth(), intConstants[2]) || less(Combat.getSpecEnergy(), intConstants[3]))
            return intConstants[0] != 0;
        Combat.toggleSpec();
        return intConstants[4] != 0;
    }

    private static int[] intConstants;

    static {
        initInts();
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    private static void initInts() {
        (intConstants = new int[5])[0] = (17 + 135 - 112 + 140 ^ 31 + 52 - 65 + 126) & (0xE2 ^ 0xC5 ^ "   ".length() ^ -" ".length());
        intConstants[1] = (~0x4000 & 0x727E);
        intConstants[2] = (0xC ^ 6);
        intConstants[3] = (0x7B ^ 0x49);
        intConstants[4] = " ".length();
    }
}
