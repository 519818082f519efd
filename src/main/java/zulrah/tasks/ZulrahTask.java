package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahTask extends Task {

    protected static final int homeRegionId;
    private static final int zulrahRegionId;
    private static int[] baseIntConstants;

    static {
        initIntConstants();
        zulrahRegionId = baseIntConstants[2];
        homeRegionId = baseIntConstants[3];
    }

    protected final SquireZulrahConfig config;
    protected final SquireZulrah zulrah;
    protected final Client client;
    private final TaskState state;

    public ZulrahTask(SquireZulrahConfig cfg, SquireZulrah main, Client client, TaskState state) {
        this.config = cfg;
        this.zulrah = main;
        this.client = client;
        this.state = state;
    }

    // Runs the task body only while the plugin is in this task's state
    @Override
    public boolean run() {
        return (baseIntConstants[0] != 0) && isSame(this.zulrah.getState(), this.state) && this.execute();
    }

    protected boolean isInZulrahRegion() {
        int[] playerRegion = client.getMapRegions();
        int start = baseIntConstants[1];
        int length = playerRegion.length;

        for (int i = start; isLessThan(i, length); ++i) {
            int region = playerRegion[i];
            if (isEqual(region, zulrahRegionId)) {
                return baseIntConstants[0] != 0;
            }
        }
        return start != 0;
    }

    public abstract boolean execute();

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static void initIntConstants() {
        baseIntConstants = new int[4];
        baseIntConstants[0] = " ".length();
        baseIntConstants[1] = (0x8a ^ 0x9b) & ~(0xae ^ 0xbf);
        baseIntConstants[2] = ~0x4c0 & 0x26ef;
        baseIntConstants[3] = -(~0x6340 & 0x7b4b) & (~0x2000 & 0x3ffb);
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }
}
