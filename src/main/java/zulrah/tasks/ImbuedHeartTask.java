package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart", priority = 5)
public class ImbuedHeartTask extends Task {
	private static final String[] stringConsts;
	@Inject
	private SquireZulrah zulrah;

	static {
		stringConsts = new String[1];
		stringConsts[0] = decrypt("SNOe9i67jWabX2E27Y3J5w==", "HFYtA");
	}

	@Override
	public boolean run() {
		if (zulrah.getRunning()) {
			return false;
		}

		// Either item id qualifies. With neither in the inventory the task does nothing.
		Item item = Inventory.getFirst(20724, 27641);
		if (isNull(item)) {
			return false;
		}

		int bossSpecials = Vars.getBit(5361);
		// Any positive value skips the interaction. Only zero or below lets it proceed.
		if (isPositive(bossSpecials)) {
			return false;
		}

		// The action text is decoded once at class load. It is null if decoding failed.
		item.interact(stringConsts[0]);
		return true;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	// Decodes an obfuscated string: DES keyed with the first 8 bytes of the MD5 of keyText
	private static String decrypt(String encoded, String keyText) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(keyText.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
