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
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Returning to Zul'Andra", priority = 10, blocking = true)
public class ZulAndraReturnTask extends ZulrahBaseTask {
    private static final String DIALOG_OPTION = decryptDigestKeyed("", "");
    private static final String OBJECT_ACTION = decryptDes("", "");
    private static final String ITEM_ACTION = decryptDes("", "");

    @Inject
    protected ZulAndraReturnTask(Client client, SquireZulrahConfig config) {
        super(client, config);
    }


    @Override
    public boolean performStep() {
        int count = Inventory.getCount(c -> c.hasAction(new String[]{ITEM_ACTION}));
        if (count < config.multiple() || config.multiple() == 0) {
            return false;
        }

        // Cure items carried, or no cure items needed
        boolean cureReady = Inventory.contains(c -> c.getName().startsWith(config.cure().getItemName())) || config.cure() == CureType.CURE_SELF ||
        config.cure() == CureType.IGNORE;

        if (cureReady) {
            // Pick the option while a dialog is open
            if (Dialog.isViewingOptions()) {
                Dialog.chooseOption(DIALOG_OPTION);
                return true;
            } else {
                var rope = TileObjects.getNearest(11701);

                if (rope == null) return false;

                rope.interact(OBJECT_ACTION);
                return true;
            }
        }

        return false;
    }

    private static String decryptDigestKeyed(String s3, String s4) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest
                    .getInstance("")
                    .digest(s4.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher ci = Cipher.getInstance("");
            ci.init(2, sk);
            return new String(ci.doFinal(Base64.getDecoder()
                    .decode(s3.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String s5, String s6) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest
                                    .getInstance("")
                                    .digest(s6.getBytes(StandardCharsets.UTF_8)),
                            8), "DES");
            Cipher cis = Cipher.getInstance("DES");
            cis.init(2, sks);
            return new String(cis.doFinal(Base64.getDecoder()
                    .decode(s5.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
