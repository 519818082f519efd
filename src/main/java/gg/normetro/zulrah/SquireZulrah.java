package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import zulrah.tasks.ZulrahPhaseTask;
import zulrah.tasks.ZulrahFightTask;
import zulrah.tasks.ReturnTripTask;
import zulrah.tasks.BankingTask;
import zulrah.tasks.RestockTask;
import zulrah.tasks.WalkToBankTask;
import zulrah.tasks.HandleHouseTask;
import zulrah.tasks.OpenBankTask;
import zulrah.tasks.TeleportToZulAndraTask;
import zulrah.tasks.CollectItemsTask;
import zulrah.tasks.WalkToDeathBankTask;
import zulrah.tasks.WalkToZulrahTask;
import zulrah.tasks.BankForTeleportTask;
import zulrah.tasks.DeathDetectTask;
import zulrah.tasks.EquipGearTask;
import zulrah.tasks.WithdrawTeleportTask;
import zulrah.tasks.AttackZulrahTask;
import zulrah.tasks.DodgeMeleeTask;
import zulrah.tasks.DrinkPotionsTask;
import zulrah.tasks.EatingTask;
import zulrah.tasks.EatForSpaceTask;
import zulrah.tasks.SpecialEnableTask;
import zulrah.tasks.MoveToSafespotTask;
import zulrah.tasks.PanicTeleportTask;
import zulrah.tasks.HandlePrayersTask;
import zulrah.tasks.SwapGearTask;
import zulrah.tasks.DisablePrayersTask;
import zulrah.tasks.LootItemsTask;
import zulrah.tasks.TeleportOutTask;
import zulrah.tasks.ZulAndraReturnTask;
import zulrah.tasks.BoardingBoatTask;
import zulrah.tasks.PreFightPotionsTask;
import zulrah.tasks.EquipMageGearTask;
import zulrah.tasks.ImbuedHeartTask;
import zulrah.tasks.ZulAndraTeleportTask;
import zulrah.tasks.TraverseToZulAndra;
import zulrah.tasks.TaskState;
import zulrah.tasks.ZulrahGear;
import zulrah.tasks.PluginContext;
import zulrah.tasks.ZulrahOrientationOverlay;
import zulrah.tasks.ZulrahTileOverlay;
import zulrah.tasks.CureVenomTask;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

@PluginDescriptor(
        name = "Squire Zulrah",
        description = "Zulrah killing plugin",
        tags = {"zulrah", "helper", "squire"},
        enabledByDefault = false
)
public class SquireZulrah extends SquirePlugin {
    public void saveTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public int getTickCount() {
        return tickCount;
    }

    @Inject
    private ZulrahTileOverlay tileOverlay;

    @Inject
    private ZulrahOrientationOverlay orientationOverlay;

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        if (isNotSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        String message = chatMessage.getMessage();
        if (message.equals(decodedStrings[constants[1]])) {
            state = TaskState.BANKING;
            deathCount += constants[2];
        }
    }

    public TaskState getState() {
        return state;
    }

    @Provides
    SquireZulrahConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireZulrahConfig.class);
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    public int getDeathCount() {
        return deathCount;
    }

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived npcLootReceived) {
        this.setLootReceived(" ".length() != 0);
    }

    public boolean getRunning() {
        return running;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (SquireZulrah.isLessThan(i, length)) {
            char ch = chars[i];
            builder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() >= 0) continue;
            return null;
        }
        return String.valueOf(builder);
    }

    // Entry 0 holds the number of tasks; every other entry i holds i - 1.
    private static void initConstants() {
        constants = new int[38];
        SquireZulrah.constants[0] = 0x51 ^ 0x74;
        SquireZulrah.constants[1] = (116 + 155 - 51 + 11 ^ 64 + 154 - 208 + 164) & (0x9e ^ 0x93 ^ (0x5d ^ 0x19) ^ -" ".length());
        SquireZulrah.constants[2] = " ".length();
        SquireZulrah.constants[3] = "  ".length();
        SquireZulrah.constants[4] = "   ".length();
        SquireZulrah.constants[5] = 0x62 ^ 0x66;
        SquireZulrah.constants[6] = 0x65 ^ 0x5c ^ (0x95 ^ 0xa9);
        SquireZulrah.constants[7] = 0x9e ^ 0x8f ^ (0xbf ^ 0xa8);
        SquireZulrah.constants[8] = 0x7f ^ 0x4f ^ (0x5a ^ 0x6d);
        SquireZulrah.constants[9] = 0x40 ^ 8 ^ (0 ^ 0x40);
        SquireZulrah.constants[10] = 0x7d ^ 0x74;
        SquireZulrah.constants[11] = 0x34 ^ 0x55 ^ (0xed ^ 0x86);
        SquireZulrah.constants[12] = 0x76 ^ 0x6b ^ (0xb ^ 0x1d);
        SquireZulrah.constants[13] = 3 ^ 0x43 ^ (0xe8 ^ 0xa4);
        SquireZulrah.constants[14] = 77 + 29 - 48 + 70 ^ 7 + 97 - 31 + 68;
        SquireZulrah.constants[15] = 0x89 ^ 0x87;
        SquireZulrah.constants[16] = 0x73 ^ 0x79 ^ (0x87 ^ 0x82);
        SquireZulrah.constants[17] = 0xad ^ 0xbd;
        SquireZulrah.constants[18] = 0x3d ^ 6 ^ (0x98 ^ 0xb2);
        SquireZulrah.constants[19] = 50 + 14 - -34 + 30 ^ 35 + 48 - 23 + 86;
        SquireZulrah.constants[20] = 0x17 ^ 4;
        SquireZulrah.constants[21] = 0xa0 ^ 0xb4;
        SquireZulrah.constants[22] = 0x70 ^ 0xe ^ (0x19 ^ 0x72);
        SquireZulrah.constants[23] = 0x97 ^ 0x81;
        SquireZulrah.constants[24] = 0xb ^ 0x79 ^ (0x63 ^ 6);
        SquireZulrah.constants[25] = 0x5e ^ 0x46;
        SquireZulrah.constants[26] = 0xfe ^ 0xb0 ^ (0xcd ^ 0x9a);
        SquireZulrah.constants[27] = 0x4d ^ 0x53 ^ (0x19 ^ 0x1d);
        SquireZulrah.constants[28] = 11 + 52 - -23 + 50 ^ 130 + 140 - 174 + 51;
        SquireZulrah.constants[29] = 0x53 ^ 0x4f;
        SquireZulrah.constants[30] = 0x83 ^ 0x9e;
        SquireZulrah.constants[31] = 27 + 86 - -61 + 47 ^ 115 + 157 - 192 + 115;
        SquireZulrah.constants[32] = 0x5e ^ 0x41;
        SquireZulrah.constants[33] = 0x5e ^ 0x7e;
        SquireZulrah.constants[34] = 2 ^ 0x53 ^ (0x2a ^ 0x5a);
        SquireZulrah.constants[35] = 0x2e ^ 0xc;
        SquireZulrah.constants[36] = 0x53 ^ 0x70;
        SquireZulrah.constants[37] = 0xa6 ^ 0x82;
    }

    private static void initStrings() {
        decodedStrings = new String[constants[2]];
        SquireZulrah.decodedStrings[constants[1]] = SquireZulrah.xorDecode("", "");
    }

    static {
        SquireZulrah.initConstants();
        SquireZulrah.initStrings();
    }

    protected void onStart() {
        zulrahTracker.resetAll();
        this.setRunning(constants[1] != 0);
        this.setLootReceived(constants[1] != 0);
        this.setState(TaskState.DONE);
        eventBus.register(zulrahTracker);
        overlayManager.add(infoBox);
        overlayManager.add(orientationOverlay);
        overlayManager.add(tileOverlay);
        this.saveTickCount(Static.getClient().getTickCount());
    }

    public SquireZulrah() {
        this.state = TaskState.DONE;
    }

    protected Class<?>[] tasks() {
        Class[] taskClasses = new Class[constants[0]];
        taskClasses[constants[1]] = ZulrahFightTask.class;
        taskClasses[constants[2]] = CureVenomTask.class;
        taskClasses[constants[3]] = ZulrahPhaseTask.class;
        taskClasses[constants[4]] = MoveToSafespotTask.class;
        taskClasses[constants[5]] = HandlePrayersTask.class;
        taskClasses[constants[6]] = AttackZulrahTask.class;
        taskClasses[constants[7]] = DodgeMeleeTask.class;
        taskClasses[constants[8]] = EatingTask.class;
        taskClasses[constants[9]] = DrinkPotionsTask.class;
        taskClasses[constants[10]] = SwapGearTask.class;
        taskClasses[constants[11]] = SpecialEnableTask.class;
        taskClasses[constants[12]] = EatForSpaceTask.class;
        taskClasses[constants[13]] = DisablePrayersTask.class;
        taskClasses[constants[14]] = LootItemsTask.class;
        taskClasses[constants[15]] = ZulAndraReturnTask.class;
        taskClasses[constants[16]] = TeleportOutTask.class;
        taskClasses[constants[17]] = BoardingBoatTask.class;
        taskClasses[constants[18]] = PreFightPotionsTask.class;
        taskClasses[constants[19]] = EquipMageGearTask.class;
        taskClasses[constants[20]] = ImbuedHeartTask.class;
        taskClasses[constants[21]] = BankingTask.class;
        taskClasses[constants[22]] = OpenBankTask.class;
        taskClasses[constants[23]] = TeleportToZulAndraTask.class;
        taskClasses[constants[24]] = RestockTask.class;
        taskClasses[constants[25]] = WalkToBankTask.class;
        taskClasses[constants[26]] = HandleHouseTask.class;
        taskClasses[constants[27]] = WalkToDeathBankTask.class;
        taskClasses[constants[28]] = BankForTeleportTask.class;
        taskClasses[constants[29]] = CollectItemsTask.class;
        taskClasses[constants[30]] = WithdrawTeleportTask.class;
        taskClasses[constants[31]] = WalkToZulrahTask.class;
        taskClasses[constants[32]] = EquipGearTask.class;
        taskClasses[constants[33]] = ZulAndraTeleportTask.class;
        taskClasses[constants[34]] = TraverseToZulAndra.class;
        taskClasses[constants[35]] = PanicTeleportTask.class;
        taskClasses[constants[36]] = ReturnTripTask.class;
        taskClasses[constants[37]] = DeathDetectTask.class;
        return taskClasses;
    }

    public void setRunning(boolean value) {
        this.running = value;
    }

    protected void onStop() {
        eventBus.unregister(zulrahTracker);
        overlayManager.remove(infoBox);
        overlayManager.remove(tileOverlay);
        overlayManager.remove(orientationOverlay);
    }

    public void setState(TaskState taskState) {
        this.state = taskState;
    }

    public void setLootReceived(boolean value) {
        this.lootReceived = value;
    }

    public boolean getLootReceived() {
        return lootReceived;
    }

    private int tickCount;
    private TaskState state;
    private boolean running;
    private static String[] decodedStrings;
    private int deathCount;
    private boolean lootReceived;
    private static int[] constants;
    @Inject
    private EventBus eventBus;
    @Inject
    private PluginContext zulrahTracker;
    @Inject
    private ZulrahInfoBox infoBox;
    @Inject
    private SquireZulrahConfig config;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private ZulrahGear zulrahGear;
}
