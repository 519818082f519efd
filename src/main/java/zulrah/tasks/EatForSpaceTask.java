package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating for space", priority = Integer.MAX_VALUE, register = true)
public class EatForSpaceTask extends CombatTask {
    private boolean blocked = intConstants[0] != 0;

    @Inject
    protected EatForSpaceTask(final PluginContext context, final Client client, final SquireZulrahConfig config) {
        super(context, client, config);
    }


    @Override
    public boolean performTask() {
        if (!blocked) return intConstants[0] != 0;
        final Item food = Inventory.getFirst(i -> {
            final String s = stringConstants[intConstants[2]];
            return i.hasAction(s2 -> s.equals(s2));
        });
        if (food != null) food.interact(stringConstants[intConstants[0]]);
        blocked = intConstants[0] != 0;
        return food != null;
    }

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initInts();
        initStrings();
    }

    @Subscribe
    public void onChatMessage(final ChatMessage event) {
        if (notSame(event.getType(), ChatMessageType.GAMEMESSAGE)) return;
        if (!event.getMessage().contains(stringConstants[intConstants[1]]))
            return;
        blocked = intConstants[1] != 0;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = intConstants[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        for (int j = intConstants[0]; less(j, length); ++j) {
            sb.append((char) (charArray2[j] ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            "".length();
            if (2 <= 1) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initInts() {
        (intConstants = new int[5])[0] = (0x14 ^ 0x3F ^ (0x92 ^ 0xB8)) & (126 + 64 - 133 + 126 ^ (0x15 ^ 0x27) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (27 + 114 - 87 + 107 ^ 50 + 63 - -56 + 0);
    }

    private static void initStrings() {
        (stringConstants = new String[intConstants[3]])[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decodeXor("", "");
    }
}
