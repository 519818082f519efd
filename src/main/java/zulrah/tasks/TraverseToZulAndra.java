package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Zul-andra")
public class TraverseToZulAndra extends Task
{
	private final PluginContext context;
	private final SquireZulrahConfig config;
	private final SquireZulrah plugin;
	private final Client client;
	private static final int regionId = 0x222F;
	private static final int objectId = 0x2754;
	private static final WorldPoint zulAndraDestination = new WorldPoint(2200, 3056, 0);

	@Override
	public boolean run() {
		if (plugin.getState() != TaskState.DONE || plugin.getRunning()) {
			return false;
		}

		if (config.transport() == TransportType.ZUL_ANDRA_TELEPORT) {
			return false;
		}

		WorldPoint localPosition = Players.getLocal().getWorldLocation();

		if (client.isInInstancedRegion()) {
			int[] mapRegions = client.getMapRegions();
			for (int i = 0, mapRegionsLength = mapRegions.length; i < mapRegionsLength; i++) {
				int regionId = mapRegions[i];
				// already inside the instanced fight region
				if (regionId == 9008) {
					return false;
				}
			}
		}

		int quantity = Inventory.getCount(item -> item.hasAction(stringTable[1]));

		final boolean hasCure = Inventory.contains(item -> item.getName().startsWith(config.cure().getItemName()));
		boolean cureReady = hasCure || config.cure() == CureType.IGNORE;

		if (quantity >= config.multiple() && cureReady) {
			
			if (config.bankLocation().getRegionIds().contains(localPosition.getRegionID())) {
				return false;
			}

			if (zulAndraDestination.distanceTo(localPosition) <= 16 && localPosition.getX() >= zulAndraDestination.getX()) {
				return false;
			}

			TileObject zulAndraShortcut = TileObjects.getNearest(26645);

			if (zulAndraShortcut == null) {

				if (localPosition.getRegionID() != 12344) {
					return walkToDestination();
				}

				return false;
			}

			zulAndraShortcut.interact(stringTable[0]);
			sleep(0xAB ^ 0xAF);
			return true;
		}

		return false;
	}

	private boolean walkToDestination() {
		if (Movement.shouldWalk()) {
			Movement.walkTo(zulAndraDestination);
		}
		return true;
	}
	private static String[] stringTable;
	private static int[] constantTable;
	private static void initStringTable() {
		stringTable = new String[constantTable[11]];
		stringTable[constantTable[0]] = decryptString("ukPJbHDlcQE=", "GoloX");
		stringTable[constantTable[2]] = decryptString("UFr1iTLSSqo=", "eSREs");
	}
	// Blowfish-decrypts a Base64 string with a key derived from the MD5 of the second argument
	private static String decryptString(final String s, final String s2) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(constantTable[11], keySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception obf) {
			obf.printStackTrace();
		}
		return null;
	}
	static {
		initConstantTable();
		initStringTable();
	}
	private static void initConstantTable() {
		constantTable = new int[12];
		constantTable[0] = (2 ^ 0x13 ^ (0xA0 ^ 0x8E)) & (0xFF ^ 0x8F ^ (0x56 ^ 0x19) ^ -" ".length());
		constantTable[1] = -(~0x5006 & 0x5C4F) & (~0x1086 & 0x3FFE);
		constantTable[2] = " ".length();
		constantTable[3] = 0x15 ^ 5;
		constantTable[4] = ~0x4A & 0x685F;
		constantTable[5] = -(~0x2508 & 0x658B) & (~0x904 & 0x79BE);
		constantTable[6] = 0xAB ^ 0xAF;
		constantTable[7] = ~0x4500 & 0x672F;
		constantTable[8] = ~0x4020 & 0x6774;
		constantTable[9] = ~0x7644 & 0x7EDC;
		constantTable[10] = ~0x5408 & 0x5FF8;
		constantTable[11] = "  ".length();
	}
	@Inject
	protected TraverseToZulAndra(
			SquireZulrahConfig config,
			SquireZulrah plugin,
			PluginContext context,
			Client client,
			ZulrahGear itemIdSource)
	{
		this.config = config;
		this.plugin = plugin;
		this.context = context;
		this.client = client;
	}

}
