package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.unethicalite.api.entities.NPCs;

public abstract class ZulrahBaseTask extends Task {
    private static final String NPC_NAME = xorDecode("", "");

    @Inject
    protected SquireZulrah plugin;

    private final Client client;
    protected final SquireZulrahConfig config;

    protected ZulrahBaseTask(Client client, SquireZulrahConfig config) {
        this.client = client;
        this.config = config;
    }

    private boolean isInZulrahArea() {
        if (!client.isInInstancedRegion()) {
            plugin.setLootReceived(false);
            return false;
        }

        for (int reg : client.getMapRegions()) {
            if (reg == 9008 || reg == 9007)
                return true;
        }

        return false;
    }

    public boolean run() {
        if (!isInZulrahArea()) return false;

        var npc = NPCs.getNearest(NPC_NAME);

        if (npc != null) return false;

        return performStep();
    }

    // Base64-decodes the input, then XORs it with the repeated key
    private static String xorDecode(String encoded, String key) {
        String decoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    public abstract boolean performStep();
}
