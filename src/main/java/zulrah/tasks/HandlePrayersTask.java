package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Handling prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class HandlePrayersTask extends CombatTask {
    public static final int magicProjectileId = 1044;
    public static final int missileProjectileId = 1046;

    private Prayer pendingPrayer;

    @Inject
    protected HandlePrayersTask(PluginContext context, Client client, SquireZulrahConfig config)
    {
        super(context, client, config);
    }

    @Override
    public boolean performTask()
    {
        Prayer prayerToUse;

        if (!currentState().hasMixedAttacks())
        {
            pendingPrayer = null;
            prayerToUse = currentState().getAttackStyle().getProtectionPrayer();
        }
        else
        {
            prayerToUse = pendingPrayer == null ? currentState().getAttackStyle().getProtectionPrayer() : pendingPrayer;
        }
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        final Prayer selectedPrayer;

        if (weapon != null && !weapon.getName().toLowerCase().contains(decryptDes("", "")) && !weapon.getName().toLowerCase().contains(decodeXorString("", "")))
        {
            selectedPrayer = config.magePrayer().getPrayer();
        }
        else
        {
            selectedPrayer = config.rangePrayer().getPrayer();
        }
        List<Prayer> prayers = new ArrayList<>(List.of(
                prayerToUse,
                selectedPrayer
        ));

        if (activatePrayers(prayers, false))
        {
            sleep(1);
        }

        activatePrayers(prayers, true);
        return true;
    }

    // With on false, reports whether any prayer is off; enabled prayers, and all prayers when on is true, get their widget clicked
    private boolean activatePrayers(List<Prayer> prayers, boolean on)
    {
        boolean missing = false;

        for (Prayer prayer : prayers)
        {
            if (prayer == Prayer.PROTECT_ITEM)
            {
                continue;
            }

            if (!Prayers.isEnabled(prayer) && !on)
            {
                if (!Prayers.isEnabled(prayer))
                {
                    missing = true;
                }
            }
            else
            {
                Widget widget = Widgets.get(prayer.getWidgetInfo());

                if (widget == null)
                {
                    continue;
                }

                WidgetPackets.widgetFirstOption(widget);
            }
        }

        return missing;
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned projectileSpawned)
    {
        if (!client.isInInstancedRegion())
        {
            return;
        }

        PathData state = currentState();

        if (state == null)
        {
            return;
        }

        if (!state.hasMixedAttacks())
        {
            return;
        }

        Projectile projectile = projectileSpawned.getProjectile();

        if (projectile.getId() == magicProjectileId)
        {
            pendingPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
        else if (projectile.getId() == missileProjectileId)
        {
            pendingPrayer = Prayer.PROTECT_FROM_MISSILES;
        }
    }
    private static String decryptDes(String encrypted, String secret) {
        try {
            // Create SecretKeySpec from secret string
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // Initialize Cipher for decryption
            Cipher cipher = Cipher.getInstance("DES");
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

    private static String decodeXorString(String string, String key) {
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
