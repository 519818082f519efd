package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Collecting items",
        priority = Integer.MAX_VALUE - 1,
        blocking = true,
        register = true
)
public class CollectItemsTask extends ZulrahTask {

    private static final int actionWidgetId;
    private static final int textWidgetId;
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
        actionWidgetId = intConstants[6];
        textWidgetId = intConstants[4];
    }

    @Inject
    public CollectItemsTask(SquireZulrahConfig cfg, SquireZulrah main, Client client) {
        super(cfg, main, client, TaskState.COLLECTING_ZULRAH);
    }

    @Override
    public boolean execute() {
        NPC distraction = NPCs.getNearest(intConstants[2]);

        if (isNull(distraction)) {
            return intConstants[1] != 0;
        }

        if (Inventory.contains(intConstants[3])) {
            Item ring = Inventory.getFirst((i) -> i.getName().endsWith(stringConstants[intConstants[10]]));

            if (isNotNull(ring)) {
                ring.useOn(Inventory.getFirst(intConstants[3]));
                return intConstants[0] != 0;
            }
        }

        if (Dialog.isOpen() && Dialog.getText().contains(stringConstants[intConstants[1]])) {
            this.zulrah.setState(TaskState.DONE);
        }

        Widget text = client.getWidget(textWidgetId);

        if (Widgets.isVisible(text) && text.getText().split(stringConstants[intConstants[0]])[intConstants[1]].contains(stringConstants[intConstants[5]])) {
            this.zulrah.setState(TaskState.DONE);
            return intConstants[1] != 0;
        }

        Widget action = client.getWidget(actionWidgetId);

        if (Widgets.isVisible(action)) {
            action.interact(stringConstants[intConstants[7]], stringConstants[intConstants[8]]);
            return intConstants[0] != 0;
        }

        distraction.interact(stringConstants[intConstants[9]]);
        return intConstants[0] != 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[0]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decodeXor("", "");
        stringConstants[intConstants[9]] = decodeXor("", "");
        stringConstants[intConstants[10]] = decodeXor("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[13];
        intConstants[0] = " ".length();
        intConstants[1] = (0x85 ^ 0xa8 ^ (0x4d ^ 0x3d)) & (0x89 ^ 0x9c ^ (0x20 ^ 0x68) ^ -" ".length());
        intConstants[2] = -(~0xc34 & 0x6c3f) & (~0x1004 & 0x77ff);
        intConstants[3] = ~0x200 & 0x33f7;
        intConstants[4] = ~0x915 & 0x25a091f;
        intConstants[5] = "  ".length();
        intConstants[6] = -(~0x204 & 0x6ffe) & (~0 & 0x25a6dff);
        intConstants[7] = "   ".length();
        intConstants[8] = 0xc9 ^ 0x86 ^ (0x68 ^ 0x23);
        intConstants[9] = 0x1a ^ 0x3b ^ (0xad ^ 0x89);
        intConstants[10] = 59 + 131 - 187 + 143 ^ 128 + 57 - 116 + 79;
        intConstants[11] = 0x10 ^ 0x17;
        intConstants[12] = 0x1a ^ 0x12;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    // DES with the first 8 bytes of the key text's digest as key
    private static String decryptDes(String encoded, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Uses the whole digest of the key text as key
    private static String decryptWithDigestKey(String encoded, String keyText) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        for (char c : encoded.toCharArray()) {
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex = keyIndex + intConstants[0];
        }
        return String.valueOf(stringBuilder);
    }
}
