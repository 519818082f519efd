package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Withdrawing teleport", priority = Integer.MAX_VALUE, blocking = true)
public class WithdrawTeleportTask extends ZulrahTask
{
    private static int[] CONSTANTS;
    
    @Inject
    public WithdrawTeleportTask(final SquireZulrahConfig config, final SquireZulrah zulrah, final Client client) {
        super(config, zulrah, client, TaskState.BANKING);
    }
    
    /**
     * Each call takes at most one bank action: withdraw item 12938 if it is missing, otherwise
     * close the bank. It returns true after an action and false once the bank is already closed.
     */
    @Override
    public boolean execute() {
        if (Bank.isOpen()) {
            if (!Inventory.contains(WithdrawTeleportTask.CONSTANTS[2])) {
                // The quantity comes from CONSTANTS[0], which is 1, so a single item is withdrawn
                // per call.
                Bank.withdraw(WithdrawTeleportTask.CONSTANTS[2], WithdrawTeleportTask.CONSTANTS[0], WithdrawMode.ITEM);
                return WithdrawTeleportTask.CONSTANTS[0] != 0;
            }
        }
        if (Bank.isOpen()) {
            Bank.close();
            return WithdrawTeleportTask.CONSTANTS[0] != 0;
        }
        return WithdrawTeleportTask.CONSTANTS[1] != 0;
    }
    
    static {
        initConstants();
    }
    
    /**
     * Index 0 is 1, used both as the true result and as the withdraw amount. Index 1 is 0, the
     * false result. Index 2 is the item id.
     */
    private static void initConstants() {
        (CONSTANTS = new int[3])[0] = 1;
        WithdrawTeleportTask.CONSTANTS[1] = 0;
        WithdrawTeleportTask.CONSTANTS[2] = 12938;
    }
}
