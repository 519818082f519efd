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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Panic tping", priority = Integer.MAX_VALUE, blocking = true)
public class PanicTeleportTask extends CombatTask
{
	private static final String[] STRINGS = {
		decryptDes("", ""),
		decryptXor("", ""),
		decryptCipher("", "")
	};

	@Inject
	protected PanicTeleportTask(PluginContext tracker, Client client, SquireZulrahConfig config)
	{
		super(tracker, client, config);
	}

	@Override
	public boolean performTask()
	{
		//not in the instance, no need to panic tele
		if (!client.isInInstancedRegion())
		{
			return false;
		}
		//an inventory item already offers the action
		if (Inventory.getCount(item -> item.hasAction(action -> STRINGS[2].equals(action))) > 0)
		{
			return false;
		}
		//health still above the eating threshold, dont tele yet
		if (Combat.getCurrentHealth() > config.eatAtHP())
		{
			return false;
		}
		for (SupplyItem teleport : SupplyItem.values())
		{
			if (!Inventory.contains(teleport.getItemId()) && !Equipment.contains(teleport.getItemId()))
			{
				continue;
			}
			if (teleport.hasDualUse())
			{
				if (Inventory.contains(teleport.getItemId()))
				{
					Inventory.getFirst(teleport.getItemId()).interact(STRINGS[0], STRINGS[1]);
					break;
				}
				if (Equipment.contains(teleport.getItemId()))
				{
					Equipment.getFirst(teleport.getItemId()).interact(teleport.getActions());
					break;
				}
				continue;
			}

			if (Inventory.contains(teleport.getItemId()))
			{
				Inventory.getFirst(teleport.getItemId()).interact(teleport.getActions());
				break;
			}
		}

		TaskSignals.setPanicking(true);
		return true;
	}

	private static String decryptDes(String encrypted, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encrypted, String key)
	{
		encrypted = new String(Base64.getDecoder()
			.decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encrypted.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	private static String decryptCipher(String encrypted, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
