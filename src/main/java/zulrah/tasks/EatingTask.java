package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", priority = 50)
public class EatingTask extends CombatTask
{
	@Inject
	protected EatingTask(final PluginContext context, final Client client, final SquireZulrahConfig config)
	{
		super(context,client,config);
	}

	@Override
	public boolean performTask()
	{
		Item eat = Inventory.getFirst(i -> i.hasAction(s -> stringConstants[4].equals(s)) && i.getId() != 3144);

		if (Objects.isNull(eat)) eat = Inventory.getFirst(i -> i.hasAction(s -> stringConstants[3].equals(s)));

		if (Objects.isNull(eat)) return false;

		if (Players.getLocal().getAnimation() == 5072)
		{
			int missingHealth = Combat.getMissingHealth();
			if(missingHealth > 20) {
				eat.interact(this.stringConstants[0]);
				return true;
			}
			return false;
		}

		if (Combat.getCurrentHealth() <= config.eatAtHP())
		{
			eat.interact(this.stringConstants[1]);

			Item drink = Inventory.getFirst(3144);
			if(Objects.nonNull(drink) && eat.getId() != 3144) {
				drink.interact(this.stringConstants[2]);
			}

			return true;
		}
		return false;
	}
	private static int[] intConstants;
	private static String[] stringConstants;
	static {
		initInts();
		initStrings();
	}
	private static String decryptDes(String str1, String key) {
		try {
			SecretKeySpec secKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[5], secKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static boolean less(int v1, int v2) {
		return v1 < v2;
	}
	// Base64-decodes the input, then XORs each char with the repeating key
	private static String decodeXor(String str1, String key) {
		str1 = new String(Base64.getDecoder().decode(str1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder str2 = new StringBuilder();
		char[] key2 = key.toCharArray();
		int key2Length = intConstants[0];
		char[] tmpChars = str1.toCharArray();
		int str1Length = tmpChars.length;
		for (int mainIndex = intConstants[0]; less(mainIndex, str1Length); ) {
			char curChar = tmpChars[mainIndex];
			str2.append((char) (curChar ^ key2[key2Length % key2.length]));
			"".length();
			++key2Length;
			++mainIndex;
			"".length();
			if (((0xE0 ^ 0xA1 ^ (0x22 ^ 0x49)) & (0x1F ^ 0x73 ^ (0x12 ^ 0x54) ^ -" ".length())) != ((105 + 107 - 174 + 161 ^ 19 + 21 - 25 + 151) & (17 + 157 - -56 + 0 ^ 13 + 97 - 81 + 106 ^ -" ".length()))) {
				return null;
			}
		}
		return String.valueOf(str2);
	}
	private static void initStrings() {
		stringConstants = new String[intConstants[8]];
		stringConstants[intConstants[0]] = decodeXor("", "");
		stringConstants[intConstants[3]] = decryptDes("", "");
		stringConstants[intConstants[5]] = decryptDes("", "");
		stringConstants[intConstants[6]] = decryptDes("", "");
		stringConstants[intConstants[7]] = decryptDes("", "");
	}
	private static void initInts() {
		intConstants = new int[10];
		intConstants[0] = (0x40 ^ 0x71 ^ (0x99 ^ 0x91)) & (55 + 23 - -42 + 7 ^ (0x62 ^ 0x24) ^ -" ".length());
		intConstants[1] = -(~0x192 & 0x659F) & (~0x823 & 0x7FFF);
		intConstants[2] = 81 + 106 - 150 + 178 ^ 138 + 72 - 72 + 57;
		intConstants[3] = " ".length();
		intConstants[4] = -(~0x2047 & 0x33FF) & (~0x2000 & 0x3FFF);
		intConstants[5] = "  ".length();
		intConstants[6] = "   ".length();
		intConstants[7] = 42 + 7 - -25 + 120 ^ 60 + 102 - 63 + 99;
		intConstants[8] = 0x39 ^ 0x3C;
		intConstants[9] = 0x75 ^ 0x73 ^ (0xB2 ^ 0xBC);
	}
}
