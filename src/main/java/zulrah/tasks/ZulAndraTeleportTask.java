package zulrah.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to Zul-andra")
public class ZulAndraTeleportTask extends Task {
	private static final String[] stringConsts;
	private final SquireZulrah zulrah;
	private final Client client;
	private final SquireZulrahConfig config;
	/**
	 * Field-injected after construction, so it is unset inside the constructor and is read only in
	 * run.
	 */
	@Inject
	private PlayerRegion playerRegion;

	static {
		stringConsts = new String[1];
		stringConsts[0] = decrypt("vBTqlgeFn8Ali408pGYxdw==", "DWPId");
	}

	@Inject
	public ZulAndraTeleportTask(SquireZulrah zulrah, Client client, SquireZulrahConfig config) {
		this.zulrah = zulrah;
		this.client = client;
		this.config = config;
	}

	@Override
	public boolean run() {
		// Both conditions must hold. The state is compared by reference.
		if (isSame(zulrah.getState(), TaskState.DONE) && !zulrah.getRunning()) {
			if (notSame(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) {
				return false;
			}

			if (!playerRegion.isInRegion(TeleportToZulAndraTask.regionId)) {
				return false;
			}

			Item teleport = Inventory.getFirst(12938);
			if (isNull(teleport)) {
				return false;
			}

			// Returns true once the interaction is issued, without waiting for the teleport to
			// finish.
			teleport.interact(stringConsts[0]);
			return true;
		} else {
			return false;
		}
	}

	private InventorySetup getInventorySetup() {
		return new InventorySetup();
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

	private static boolean notSame(Object first, Object second) {
		return first != second;
	}

	private static boolean isSame(Object first, Object second) {
		return first == second;
	}
}
