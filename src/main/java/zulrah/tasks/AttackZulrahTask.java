package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking zulrah", priority = 35, register = true)
public class AttackZulrahTask extends CombatTask
{
    private static String[] STRINGS;
    private static int[] CONSTANTS;
    private final SquireZulrah zulrah;
    private int lastAttackTick;
    
    @Inject
    protected AttackZulrahTask(final SquireZulrah zulrah, final PluginContext pluginContext, final Client client, final SquireZulrahConfig config) {
        super(pluginContext, client, config);
        this.zulrah = zulrah;
    }
    
    /**
     * Returns true only on the call that issues an attack. Every early exit returns false.
     */
    @Override
    public boolean performTask() {
        // Holds off while the last animation was seen 1 tick ago or less. For example, an
        // animation at tick 100 blocks ticks 100 and 101.
        if (this.client.getTickCount() - this.context.getResetTick() <= AttackZulrahTask.CONSTANTS[0]) {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
        // The NPC name is STRINGS[0], produced by decryptDes when the class loads.
        final NPC nearest = NPCs.getNearest(AttackZulrahTask.STRINGS[AttackZulrahTask.CONSTANTS[1]]);
        if (nearest == null || nearest.getAnimation() == AttackZulrahTask.CONSTANTS[2]) {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
        if (nearest.isDead()) {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
        final Player local = Players.getLocal();
        final PathData pathData = this.context.getPhase().getData();
        if (local.isMoving() && pathData == PathData.INITIAL) {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
        // On JAD_PHASE_W, attacking stops once 8 or more projectiles have been counted.
        if (pathData == PathData.JAD_PHASE_W && this.context.getProjectileCount() >= AttackZulrahTask.CONSTANTS[3]) {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
        // Attacks only when the player is not interacting and more than 1 tick has passed since
        // the chat message that onChatMessage records.
        if (local.getInteracting() == null && this.client.getTickCount() - this.lastAttackTick > AttackZulrahTask.CONSTANTS[0]) {
            if (local.isMoving() && pathData == PathData.MAGMA_CENTER_NW) {
                return AttackZulrahTask.CONSTANTS[1] != 0;
            }
            nearest.interact(AttackZulrahTask.CONSTANTS[0]);
            this.sleep(AttackZulrahTask.CONSTANTS[0]);
            return AttackZulrahTask.CONSTANTS[0] != 0;
        }
        else {
            return AttackZulrahTask.CONSTANTS[1] != 0;
        }
    }
    
    /**
     * Stores the tick of any chat message containing STRINGS[1]. That tick delays the next attack
     * in performTask.
     */
    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        if (chatMessage.getMessage().contains(AttackZulrahTask.STRINGS[AttackZulrahTask.CONSTANTS[0]])) {
            this.lastAttackTick = this.client.getTickCount();
        }
    }
    
    static {
        // initConstants must run first, because initStrings and both decoders read array sizes,
        // indices and key lengths from CONSTANTS.
        initConstants();
        initStrings();
    }
    
    private static void initConstants() {
        (CONSTANTS = new int[5])[0] = 1;
        AttackZulrahTask.CONSTANTS[1] = 0;
        AttackZulrahTask.CONSTANTS[2] = 5072;
        AttackZulrahTask.CONSTANTS[3] = 8;
        AttackZulrahTask.CONSTANTS[4] = 2;
    }
    
    // Decodes a Base64 string XOR-ed with the repeating key
    private static String decryptXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = AttackZulrahTask.CONSTANTS[1];
        final char[] charArray;
        final int length = (charArray = encoded.toCharArray()).length;
        int i = AttackZulrahTask.CONSTANTS[1];
        while (i < length) {
            sb.append((char)(charArray[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static void initStrings() {
        (STRINGS = new String[AttackZulrahTask.CONSTANTS[4]])[AttackZulrahTask.CONSTANTS[1]] = decryptDes("HSWq/nFT9oY=", "znxwU");
        AttackZulrahTask.STRINGS[AttackZulrahTask.CONSTANTS[0]] = decryptXor("Dj0YVR02Jg==", "WRmux");
    }
    
    // Decodes a Base64 DES-encrypted string, keyed by the MD5 of the given key
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The DES key is the first 8 of the 16 MD5 digest bytes. Mode 2 is
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), AttackZulrahTask.CONSTANTS[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(AttackZulrahTask.CONSTANTS[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
