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

@TaskDesc(name = "Teleporting out", priority = 1)
public class TeleportOutTask extends ZulrahBaseTask {
    private static final String ITEM_ACTION = decryptDes("", "");

    @Inject
    protected TeleportOutTask(Client client, SquireZulrahConfig config) {
        super(client, config);
    }

    @Override
    public boolean performStep() {
        if (!plugin.getLootReceived())
            return false;

        int count = Inventory.getCount(c -> c.hasAction(new String[]{ITEM_ACTION}));
        // Cure items carried, or no cure items needed
        boolean cureReady = Inventory.contains(c -> c.getName().startsWith(config.cure().getItemName())) ||
                config.cure() == CureType.IGNORE;
        if (count < config.multiple() || config.multiple() == 0 || !cureReady) {
            plugin.setRunning(true);
        } else {
            return false;
        }

        ItemSpec item = config.bankTeleportItem();
        Item teleportItem = Inventory.getFirst(c -> c.getName().startsWith(item.getNamePrefix()));

        if (teleportItem != null) {
            item.getUseAction().accept(teleportItem);
            return true;
        }

        return config.bankLocation().getTravelAction().getAsBoolean();
    }


    private static String decryptDes(String s2, String s3) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest
                                    .getInstance("")
                                    .digest(s3.getBytes(StandardCharsets.UTF_8)),
                            8), "DES");
            Cipher cis = Cipher.getInstance("DES");
            cis.init(2, sks);
            return new String(cis.doFinal(Base64.getDecoder()
                    .decode(s2.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
