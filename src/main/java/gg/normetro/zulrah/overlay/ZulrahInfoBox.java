package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import zulrah.tasks.PluginContext;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.util.Text;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class ZulrahInfoBox extends OverlayPanel
{
    private final PluginContext context;
    private final SquireZulrah zulrah;

    // Label strings, decoded once at class load
    private static String[] labels;

    static
    {
        initIntTable();
        initLabels();
    }

    private static void initLabels()
    {
        labels = new String[intTable[13]];
        labels[intTable[2]] = xorDecrypt("", "");
        labels[intTable[3]] = cipherDecrypt("", "");
        labels[intTable[4]] = xorDecrypt("", "");
        labels[intTable[5]] = desDecrypt("", "");
        labels[intTable[6]] = xorDecrypt("", "");
        labels[intTable[7]] = cipherDecrypt("", "");
        labels[intTable[8]] = cipherDecrypt("", "");
        labels[intTable[9]] = desDecrypt("", "");
        labels[intTable[10]] = cipherDecrypt("", "");
        labels[intTable[11]] = desDecrypt("", "");
        labels[intTable[0]] = desDecrypt("", "");
        labels[intTable[12]] = desDecrypt("", "");
    }

    private static void initIntTable()
    {
        intTable = new int[14];
        intTable[0] = 0x76 ^ 0x4c ^ (0x50 ^ 0x60);
        intTable[1] = -(~0x12a & 0x6f2f) & (~0x1021 & 0x7f27);
        intTable[2] = (0x78 ^ 0x31) & ~(0x74 ^ 0x3d);
        intTable[3] = " ".length();
        intTable[4] = "  ".length();
        intTable[5] = "   ".length();
        intTable[6] = 0xbc ^ 0xb8;
        intTable[7] = 0x2c ^ 0x35 ^ (0x41 ^ 0x5d);
        intTable[8] = 165 + 107 - 239 + 133 ^ 65 + 115 - 80 + 60;
        intTable[9] = 0 ^ 0x78 ^ 125 + 98 - 199 + 103;
        intTable[10] = 0x1a ^ 0x12;
        intTable[11] = 0x4d ^ 0x27 ^ (0xc4 ^ 0xa7);
        intTable[12] = 0x65 ^ 0x6e;
        intTable[13] = 0x7f ^ 0x73;
    }

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    private static boolean isZero(int n)
    {
        return n == 0;
    }

    @Inject
    public ZulrahInfoBox(SquireZulrah zulrah, PluginContext context)
    {
        this.zulrah = zulrah;
        this.context = context;
        this.setPosition(OverlayPosition.TOP_LEFT);
        this.setPriority(OverlayPriority.LOW);
    }

    private static int[] intTable;

    private static String cipherDecrypt(String c, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[4], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(c.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    private static String desDecrypt(String c, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, intTable[10]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[4], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(c.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecrypt(String code, String key)
    {
        code = new String(Base64.getDecoder()
                .decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] ks = key.toCharArray();

        int i = intTable[2];
        char[] chars = code.toCharArray();
        int length = chars.length;
        int pos = intTable[2];
        while (isLessThan(pos, length))
        {
            char ch = chars[pos];
            sb.append((char) (ch ^ (ks[i % ks.length])));
            "".length();
            i++;
            pos++;
            "".length();
            if ("   ".length() != "   ".length())
            {
                return null;
            }
        }

        return String.valueOf(sb);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        if (zulrah.isPaintDisabled())
        {
            return null;
        }

        final String title = labels[intTable[2]];

        panelComponent.setBorder(new Rectangle(intTable[0], intTable[0], intTable[0], intTable[0]));
        panelComponent.setPreferredSize(new Dimension(intTable[1], intTable[2]));

        // Add title
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(title)
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[3]])
                .right(labels[intTable[4]])
                .build());

        // Elapsed time since start
        Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[5]])
                .right(Time.format(duration))
                .build());

        // Current task
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[6]])
                .right(zulrah.getManager().getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[7]])
                .right(String.valueOf(zulrah.getRunning()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[8]])
                .right(String.valueOf(zulrah.getLootReceived()))
                .build());

        // Count with hourly rate
        int rate = (int) getRatePerHour(context.getKillCount());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[intTable[9]])
                .right(String.format(labels[intTable[10]], context.getKillCount(), rate))
                .build());

        // Boss details, only while the NPC is present
        NPC npc = context.getZulrahNpc();
        if (isNotNull(npc))
        {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[intTable[11]])
                    .right(String.valueOf((int) (npc.getHealthRatio() * 4.25)))
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[intTable[0]])
                    .right(Text.titleCase(context.getPhase().getData()))
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[intTable[12]])
                    .right(Text.titleCase(context.getPhase().getData().getForm()))
                    .build());
        }

        return super.render(graphics);
    }

    public long getRatePerHour(int loots)
    {
        Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
        if (!duration.isZero())
        {
            return (int) (((double) loots * Duration.ofHours(1).toMillis()) / duration.toMillis());
        }
        else
        {
            return 0;
        }
    }
}
