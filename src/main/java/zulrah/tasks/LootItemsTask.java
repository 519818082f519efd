package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Looting items",
        priority = 10,
        blocking = true
)
public class LootItemsTask extends ZulrahBaseTask {
    @Inject
    protected LootItemsTask(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    @Override
    public boolean performStep()
    {
        List<TileItem> tileItems = TileItems.getAll();

        if (tileItems.isEmpty())
        {
            return false;
        }

        if (Inventory.isFull())
        {
            Item inventoryItem = Inventory.getFirst(i -> i.hasAction(decodeXorString2("", "")::equals));

            if (inventoryItem == null)
            {
                return false;
            }

            inventoryItem.interact(decodeXorString2("", ""));
        }

        tileItems.get(0).interact(decryptDes("", ""));
        return true;
    }

    private static String decryptDes(String encrypted, String secret) {
        try {
            // Create SecretKeySpec from secret string
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            // Initialize Cipher for decryption
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Decode base64 encoded string
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            // Decrypt data
            byte[] decryptedBytes = cipher.doFinal(decoded);
            // Return decrypted string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String decodeXorString2(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for(char c : string.toCharArray()) {
            result.append((char) ((int) c ^ (int) keyChars[keyIndex++ % keyChars.length]));
        }

        return result.toString();
    }
}
