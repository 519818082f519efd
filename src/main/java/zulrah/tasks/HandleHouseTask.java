package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 10)
public class HandleHouseTask extends TaskSignals {
	private static final String INTERACT_OPTION = xorDecode("", "");
	private static final String OBJECT_NAME_FILTER = cipherDecode("", "");
	private static final String ITEM_ACTION = xorDecode("", "");

	@Inject
	protected HandleHouseTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGear itemIdSource) {
		super(zulrah, config, client, itemIdSource);
	}

	@Override
	public boolean run() {
		if (!isInZulrahArea() && getSupplies().needsToBank()) {
			if (Inventory.getCount(item -> item.hasAction(action -> ITEM_ACTION.equals(action))) > config.multiple() && config.multiple() != 0) {
				return false;
			}

			if (isBusy()) {
				return false;
			}

			if (!MoveToSafespotTask.isInInstancedRegion()) {
				return false;
			}

			if (!Players.getLocal().isIdle() || Static.getClient().getGameState() == GameState.LOADING) {
				return false;
			}

			if (Widgets.isVisible(Widgets.get(590, 0))) {
				Keyboard.type('3');
				return true;
			}

			TileObject teleportObj = TileObjects.getNearest(object -> object.getName() != null && object.getName().contains(OBJECT_NAME_FILTER));

			if (teleportObj != null) {
				teleportObj.interact(INTERACT_OPTION);
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean execute() {
		return false;
	}

	// Base64-decodes the text, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char ch : encoded.toCharArray()) {
			builder.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	// Decrypts Base64 text with a key derived from the digest of the given key; null on failure
	private static String cipherDecode(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private boolean isInZulrahArea() {
		if (!MoveToSafespotTask.isInInstancedRegion()) {
			return false;
		}

		for (int region : MoveToSafespotTask.getMapRegions()) {
			if (region == 9008 || region == 9007) {
				return true;
			}
		}

		return false;
	}
}
