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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Boarding boat", priority = 10)
public class BoardingBoatTask extends ZulAndraTask {
	private static final int boatObjectId = 10068;
	/**
	 * Minimum gap in ticks since the last recorded hop before another hop is tried.
	 */
	private static final int hopCooldownTicks = 6000;
	private static final String[] stringConsts;
	private final SquireZulrah zulrah;

	static {
		stringConsts = new String[1];
		stringConsts[0] = decrypt("PCWQPif78ioXN6IKYIu1og==", "QUBPF");
	}

	@Inject
	protected BoardingBoatTask(Client client, SquireZulrahConfig config, SquireZulrah zulrah) {
		super(client, config);
		this.zulrah = zulrah;
	}

	@Override
	public boolean execute() {
		// Reference comparison against the DONE constant, so any other state makes this task a
		// no-op.
		if (notSame(zulrah.getState(), TaskState.DONE)) {
			return false;
		}

		TileObject boat = TileObjects.getNearest(boatObjectId);
		if (isNotNull(boat) && Movement.shouldWalk()) {
			var tickCount = Static.getClient().getTickCount();
			// Hops only when more than 6000 ticks have passed and hopping is enabled. Otherwise it
			// boards the boat.
			if (isGreater(tickCount - zulrah.getTickCount(), hopCooldownTicks) && config.hop()) {
				// The current tick is recorded only while the world hopper is open.
				if (Worlds.isHopperOpen()) {
					zulrah.saveTickCount(tickCount);
				}

				// Candidate worlds must differ from the current one, be normal and members, and
				// share its location.
				var currentWorld = Worlds.getCurrentWorld();
				// Hop to another normal members world in the same location
				Worlds.hopTo(Worlds.getRandom(world -> notSame(world, currentWorld) && world.isNormal() && world.isMembers() && intsEqual(world.getLocation(), currentWorld.getLocation())));
				// Returns true whether or not a matching world was found.
				return true;
			} else {
				// The action text is decoded once at class load. It is null if decoding failed.
				boat.interact(stringConsts[0]);
				return true;
			}
		}
		return false;
	}

	private static boolean intsEqual(int first, int second) {
		return first == second;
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

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isGreater(int first, int second) {
		return first > second;
	}
}
