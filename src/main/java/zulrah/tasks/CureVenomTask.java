package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Curing venom",
        priority = 100,
        register = true
)
public class CureVenomTask extends Task
{
    private final SquireZulrahConfig config;

    // No change seen yet (e.g. started while venomed): the delay has long passed
    private Instant lastVenomTime = Instant.EPOCH;
    private final Duration cureDelay = Duration.ofSeconds(14);

    @Inject
    public CureVenomTask(SquireZulrahConfig config)
    {
        this.config = config;
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged event)
    {
        // Remembers when the tracked varp last changed
        if (event.getVarpId() == constants[3])
        {
            lastVenomTime = Instant.now();
        }
    }

    @Override
    public boolean run()
    {
        if (!Combat.isVenomed()) {
            return false;
        }

        if (Duration.between(lastVenomTime, Instant.now()).toSeconds() > cureDelay.toSeconds())
        {
            switch (config.cure())
            {
                case ANTI_VENOM:
                    Item antiVenom = Inventory.getFirst(i -> i.getName().startsWith(strings[constants[6]]));
                    if (antiVenom == null)
                    {
                        return false;
                    }

                    antiVenom.interact(strings[constants[0]]);
                    return true;
                case ANTI_POISON:
                    Item antiPois = Inventory.getFirst(i -> i.getName().toLowerCase().contains(strings[constants[4]]));
                    if (antiPois == null)
                    {
                        return false;
                    }

                    antiPois.interact(strings[constants[2]]);
                    return true;
                case ANTI_DOTE:
                    Item antiDote = Inventory.getFirst(i -> i.getName().startsWith(strings[constants[5]]));
                    if (antiDote == null)
                    {
                        return false;
                    }

                    antiDote.interact(strings[constants[1]]);
                    return true;
                case CURE_SELF:
                    SpellBook.Lunar.CURE_ME.cast();
                    return true;
            }
        }

        return false;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isZero(int value){
        return value == 0;
    }

    private static boolean isNonPositive(int value){
        return value <= 0;
    }

    private static boolean isNotZero(int value){
        return value != 0;
    }

    private static int compareElapsed(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (107 ^ 84 ^ (209 ^ 198)) & (104 + 64 - 47 + 15 ^ 137 + 7 - 59 + 75 ^ -1);
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 124 ^ 26;
        constants[4] = 3;
        constants[5] = 71 ^ 67;
        constants[6] = 21 ^ 16;
        constants[7] = 78 ^ 72;
        constants[8] = 88 ^ 80;
    }

    private boolean needsCure() {
        long elapsed = Duration.between(lastVenomTime, Instant.now()).toSeconds();
        long deadline = cureDelay.toSeconds();
        int comparison = compareElapsed(elapsed, deadline);

        if (isNonPositive(comparison)) {
            return constants[0] != 0;
        }

        int venomedState = Combat.isVenomed() ? constants[1] : constants[0];
        if (isZero(venomedState) && isNotZero(Static.getClient().isInInstancedRegion() ? constants[1] : constants[0])) {
            return constants[0] != 0;
        }

        int poisonedState = Combat.isPoisoned() ? constants[1] : constants[0];

        int result = (isZero(venomedState) && !isNotZero(poisonedState)) ? constants[0] : constants[1];

        return (result & 1) != 0;
    }

    private static String decryptAes(String input, String key) {
        try {
            MessageDigest digestInstance = MessageDigest.getInstance("");
            byte[] hashedKey = digestInstance.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeyInstance = new SecretKeySpec(hashedKey, "");
            Cipher cipherInstance = Cipher.getInstance("");
            cipherInstance.init(constants[2], secretKeyInstance);
            byte[] decodedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipherInstance.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String input, String key) {
        try {
            MessageDigest digestInstance = MessageDigest.getInstance("");
            byte[] hashResult = digestInstance.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] truncatedKey = Arrays.copyOf(hashResult, constants[8]);
            SecretKeySpec secretKeyInstance = new SecretKeySpec(truncatedKey, "DES");
            Cipher cipherInstance = Cipher.getInstance("DES");
            cipherInstance.init(constants[2], secretKeyInstance);
            byte[] decodedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipherInstance.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];

        for (char c : encoded.toCharArray()) {
            c ^= keyChars[keyIndex % keyChars.length];
            sb.append(c);
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decryptAes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[4]] = decryptAes("", "");
        strings[constants[5]] = decryptAes("", "");
        strings[constants[6]] = decodeXor("", "");
    }
}
