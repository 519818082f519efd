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

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotionsTask extends CombatTask
{
    private static String[] STRINGS;
    private static int[] CONSTANTS;
    
    @Inject
    protected DrinkPotionsTask(final PluginContext pluginContext, final Client client, final SquireZulrahConfig config) {
        super(pluginContext, client, config);
    }
    
    /**
     * Checks PotionType in declaration order and drinks for the first inactive type that has an
     * item in the inventory. At most one drink happens per call, returning true. It returns false
     * when nothing is drunk.
     */
    @Override
    public boolean performTask() {
        final PotionType[] values;
        final int length = (values = PotionType.values()).length;
        int i = DrinkPotionsTask.CONSTANTS[0];
        while (i < length) {
            final PotionType potionType = values[i];
            if (!potionType.isActive()) {
                // A prefix match lets any item whose name begins with the type's item name count,
                // whatever suffix follows.
                final Item first = Inventory.getFirst(item -> item.getName().startsWith(potionType.getItemName()));
                if (!isNull(first)) {
                    // The menu action is STRINGS[0], decrypted when the class loads.
                    first.interact(DrinkPotionsTask.STRINGS[DrinkPotionsTask.CONSTANTS[0]]);
                    return DrinkPotionsTask.CONSTANTS[1] != 0;
                }
            }
            ++i;
        }
        return DrinkPotionsTask.CONSTANTS[0] != 0;
    }
    
    static {
        // initConstants must run before initStrings, which takes the STRINGS size and index from
        // CONSTANTS.
        initConstants();
        initStrings();
    }
    
    private static void initStrings() {
        (STRINGS = new String[DrinkPotionsTask.CONSTANTS[1]])[DrinkPotionsTask.CONSTANTS[0]] = decryptDes("OJEOS0WjaK4=", "KNDRT");
    }
    
    // Decodes a Base64 DES-encrypted string, keyed by the MD5 of the given key
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The key is the first 8 of the 16 MD5 bytes. Mode 2 is Cipher.DECRYPT_MODE. A failure
            // yields null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), DrinkPotionsTask.CONSTANTS[2]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(DrinkPotionsTask.CONSTANTS[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static void initConstants() {
        (CONSTANTS = new int[4])[0] = 0;
        DrinkPotionsTask.CONSTANTS[1] = 1;
        DrinkPotionsTask.CONSTANTS[2] = 8;
        DrinkPotionsTask.CONSTANTS[3] = 2;
    }
}
