package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.function.Predicate;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

/**
 * Runs with priority Integer.MAX_VALUE and blocking set, in the COLLECTING_ZULRAH state.
 */
@TaskDesc(name = "Equipping gear (deathwalk)", priority = Integer.MAX_VALUE, blocking = true)
public class EquipGearTask extends ZulrahTask
{
    private static int[] CONSTANTS;
    private final ZulrahGear itemIdSource;
    
    @Inject
    public EquipGearTask(final SquireZulrahConfig config, final SquireZulrah zulrah, final Client client, final ZulrahGear itemIdSource) {
        super(config, zulrah, client, TaskState.COLLECTING_ZULRAH);
        this.itemIdSource = itemIdSource;
    }
    
    @Override
    public boolean execute() {
        // Matches any inventory item that belongs to the active gear, except item 2550
        final Predicate<Item> predicate = item -> IntStream.of(this.itemIdSource.getActiveGearIds()).anyMatch(id -> id == item.getId() && id != EquipGearTask.CONSTANTS[2]);
        if (!Inventory.contains(predicate)) {
            return EquipGearTask.CONSTANTS[0] != 0;
        }
        // The full active gear id list is equipped, including 2550. Only the check above leaves
        // that id out.
        this.itemIdSource.equipGear(this.itemIdSource.getActiveGearIds());
        return EquipGearTask.CONSTANTS[1] != 0;
    }
    
    static {
        initConstants();
    }
    
    /**
     * Index 0 and index 1 give execute its false and true results. Index 2 is the id the gear
     * check ignores.
     */
    private static void initConstants() {
        (CONSTANTS = new int[3])[0] = 0;
        EquipGearTask.CONSTANTS[1] = 1;
        EquipGearTask.CONSTANTS[2] = 2550;
    }
}
