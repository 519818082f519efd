package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Melee", priority = 30, blocking = true)
public class DodgeMeleeTask extends CombatTask
{
    // Orientation sums (Zulrah + local player) that mean the player is in position
    private static final List<Integer> ORIENTATION_SUMS;
    private static int[] CONSTANTS;
    private int nextWalkTick;
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    static {
        initConstants();
        // The sums are not taken modulo 2048. Values such as 2492 and 2550 can match only as raw
        // totals of two orientations.
        final Integer[] array = new Integer[DodgeMeleeTask.CONSTANTS[7]];
        array[DodgeMeleeTask.CONSTANTS[0]] = DodgeMeleeTask.CONSTANTS[8];
        array[DodgeMeleeTask.CONSTANTS[4]] = DodgeMeleeTask.CONSTANTS[9];
        array[DodgeMeleeTask.CONSTANTS[10]] = DodgeMeleeTask.CONSTANTS[11];
        array[DodgeMeleeTask.CONSTANTS[5]] = DodgeMeleeTask.CONSTANTS[12];
        array[DodgeMeleeTask.CONSTANTS[13]] = DodgeMeleeTask.CONSTANTS[14];
        array[DodgeMeleeTask.CONSTANTS[6]] = DodgeMeleeTask.CONSTANTS[15];
        array[DodgeMeleeTask.CONSTANTS[16]] = DodgeMeleeTask.CONSTANTS[17];
        array[DodgeMeleeTask.CONSTANTS[18]] = DodgeMeleeTask.CONSTANTS[19];
        ORIENTATION_SUMS = Arrays.asList(array);
    }
    
    /**
     * Indices 1 to 3 are the tile offsets -1, -3 and -2. Indices 0 and 4 act as false and true.
     * Indices 5 and 6 bound the random sleep. The rest size and fill ORIENTATION_SUMS.
     */
    private static void initConstants() {
        (CONSTANTS = new int[20])[0] = 0;
        DodgeMeleeTask.CONSTANTS[1] = -1;
        DodgeMeleeTask.CONSTANTS[2] = -3;
        DodgeMeleeTask.CONSTANTS[3] = -2;
        DodgeMeleeTask.CONSTANTS[4] = 1;
        DodgeMeleeTask.CONSTANTS[5] = 3;
        DodgeMeleeTask.CONSTANTS[6] = 5;
        DodgeMeleeTask.CONSTANTS[7] = 8;
        DodgeMeleeTask.CONSTANTS[8] = 1943;
        DodgeMeleeTask.CONSTANTS[9] = 1944;
        DodgeMeleeTask.CONSTANTS[10] = 2;
        DodgeMeleeTask.CONSTANTS[11] = 1640;
        DodgeMeleeTask.CONSTANTS[12] = 1641;
        DodgeMeleeTask.CONSTANTS[13] = 4;
        DodgeMeleeTask.CONSTANTS[14] = 2047;
        DodgeMeleeTask.CONSTANTS[15] = 2048;
        DodgeMeleeTask.CONSTANTS[16] = 6;
        DodgeMeleeTask.CONSTANTS[17] = 2492;
        DodgeMeleeTask.CONSTANTS[18] = 7;
        DodgeMeleeTask.CONSTANTS[19] = 2550;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    @Inject
    protected DodgeMeleeTask(final PluginContext pluginContext, final Client client, final SquireZulrahConfig config) {
        super(pluginContext, client, config);
    }
    
    /**
     * Acts only during the magma NW phase with a known Zulrah NPC, and otherwise returns false.
     * The player alternates between standPoint and a dodge tile.
     */
    @Override
    public boolean performTask() {
        final NPC zulrahNpc = this.context.getZulrahNpc();
        if (isNull(zulrahNpc)) {
            return DodgeMeleeTask.CONSTANTS[0] != 0;
        }
        if (!this.context.isMagmaNwPhase()) {
            return DodgeMeleeTask.CONSTANTS[0] != 0;
        }
        final int orientationSum = zulrahNpc.getOrientation() + Players.getLocal().getOrientation();
        final WorldPoint standPoint = this.getWorldPoint();
        WorldPoint dodgePoint;
        // In MAGMA_CENTER_NW the dodge tile is 1 west and 3 south of the stand tile, so
        // (3000,3000) gives (2999,2997). Otherwise it is 2 tiles west.
        if (isSame(this.currentState(), PathData.MAGMA_CENTER_NW)) {
            dodgePoint = standPoint.dx(DodgeMeleeTask.CONSTANTS[1]).dy(DodgeMeleeTask.CONSTANTS[2]);
        }
        else {
            dodgePoint = standPoint.dx(DodgeMeleeTask.CONSTANTS[3]);
        }
        final WorldPoint worldLocation = Players.getLocal().getWorldLocation();
        // Off both tiles by even one tile, the player walks back to standPoint. This returns true
        // when a walk starts and false while already moving.
        if (isPositive(Math.min(worldLocation.distanceTo(standPoint), worldLocation.distanceTo(dodgePoint)))) {
            if (!Players.getLocal().isMoving()) {
                Movement.walkTo(standPoint);
                return DodgeMeleeTask.CONSTANTS[4] != 0;
            }
            return DodgeMeleeTask.CONSTANTS[0] != 0;
        }
        // A mismatching sum pushes nextWalkTick to 1 tick ahead. A mismatch at tick 50 sets it to
        // 51, so tick 51 only waits and tick 52 can step.
        if (!DodgeMeleeTask.ORIENTATION_SUMS.contains(orientationSum)) {
            this.nextWalkTick = this.client.getTickCount() + DodgeMeleeTask.CONSTANTS[4];
            return DodgeMeleeTask.CONSTANTS[4] != 0;
        }
        if (isNotPositive(this.client.getTickCount() - this.nextWalkTick)) {
            return DodgeMeleeTask.CONSTANTS[4] != 0;
        }
        // Waits a random 3 to 5 before stepping.
        this.sleep(Rand.nextInt(DodgeMeleeTask.CONSTANTS[5], DodgeMeleeTask.CONSTANTS[6]));
        // Being exactly on standPoint steps to the dodge tile. Being on the dodge tile steps back.
        if (standPoint.equals(worldLocation)) {
            Movement.walk(dodgePoint);
        }
        else {
            Movement.walk(standPoint);
        }
        return DodgeMeleeTask.CONSTANTS[4] != 0;
    }
}
