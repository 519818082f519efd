/*
 * Tests the fight tasks against a fake client. enterFight places the player and Zulrah in the
 * instance at a given stand tile, follow feeds a sequence of PathData phases to the phase tracker,
 * and post delivers game events. Some tests call a single task's run() to check one decision,
 * while others drive every task through runner.tick(). Expected tiles are computed from REF
 * through PathData, so the tests follow the table instead of fixed coordinates.
 */
package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.EnumSet;
import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTest extends ZulrahRun
{
	private void prayerWidgets()
	{
		for (Prayer prayer : Prayer.values())
		{
			// Adds a widget for each prayer's packed id; both prayer tests call this before the
			// fight starts.
			client.setWidget(prayer.getWidgetInfo().getPackedId(), "", true);
		}
	}

	@Test
	void handlePrayers() throws Exception
	{
		config("rangePrayer", PrayerType.RIGOUR);
		prayerWidgets();
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		runner.tick();
		// INITIAL is a green ranged phase: it gets protection from missiles plus the configured
		// RIGOUR, and nothing else.
		assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MISSILES, Prayer.RIGOUR), client.getPrayersOn());
	}

	@Test
	void handlePrayersFollowsJadProjectiles() throws Exception
	{
		prayerWidgets();
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		// Nine phases that end at JAD_PHASE_E, whose style is JAD_RANGE_FIRST.
		follow(PathData.GREEN_EAST_NE, PathData.MAGMA_CENTER_NW, PathData.TANZ_WEST_W, PathData.GREEN_SOUTH_W,
			PathData.TANZ_EAST_E, PathData.GREEN_CENTER_W, PathData.GREEN_WEST_W, PathData.TANZ_CENTER_E, PathData.JAD_PHASE_E);
		HandlePrayersTask prayers = task(HandlePrayersTask.class);
		// Jad attacks with range first
		prayers.run();
		assertTrue(client.getPrayersOn().contains(Prayer.PROTECT_FROM_MISSILES));
		post(new ProjectileSpawned(new Projectile(HandlePrayersTask.magicProjectileId)));
		client.getPrayersOn().clear();
		prayers.run();
		// After the magic projectile, protection switches to magic, while the offensive prayer
		// stays the default EAGLE_EYE.
		assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MAGIC, Prayer.EAGLE_EYE), client.getPrayersOn());
	}

	@Test
	void moveToSafespot() throws Exception
	{
		enterFight(REF);
		// Once Zulrah dives, the move task sets the destination to GREEN_EAST_NE's stand tile off
		// REF, giving only x and y.
		dive();
		runner.tick();
		WorldPoint stand = PathData.GREEN_EAST_NE.toWorldPoint(REF);
		assertTrue(acted("setDestination " + stand.getX() + " " + stand.getY()));
	}

	@Test
	void fightTasksWaitForTheInstanceAndAPhase() throws Exception
	{
		client.setInInstancedRegion(true);
		client.setMapRegions(9007, 9008);
		standAt(REF);
		start();
		runner.tick();
		// The instance and its regions alone, without a fight, record no actions; a fight outside
		// the instance records none either.
		assertTrue(client.getActions().isEmpty());

		enterFight(REF);
		client.setInInstancedRegion(false);
		runner.tick();
		assertTrue(client.getActions().isEmpty());
	}

	// The target's name is hidden in AttackZulrahTask; the test names the NPC as the code holds it
	private NPC attackTarget() throws Exception
	{
		// Reads the first element of AttackZulrahTask's private static STRINGS array by
		// reflection; the NPC is then built with that name at Zulrah's tile, using the green
		// form's id.
		Field strings = AttackZulrahTask.class.getDeclaredField("STRINGS");
		strings.setAccessible(true);
		String name = ((String[]) strings.get(null))[0];
		assertNotNull(name);
		NPC target = new NPC(FormType.GREEN.getNpcId(), name, zulrah.getWorldLocation());
		client.getNpcs().add(target);
		return target;
	}

	@Test
	void attackZulrah() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		attackTarget();
		assertTrue(task(AttackZulrahTask.class).run());
		assertTrue(acted("interact npc 2042 [1]"));
	}

	@Test
	void jadPhaseWestFollowsProjectilesSinceTheReset() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		follow(PathData.MAGMA_CENTER_NE, PathData.TANZ_CENTER_E, PathData.GREEN_SOUTH_W, PathData.MAGMA_CENTER_W,
			PathData.TANZ_WEST_W, PathData.GREEN_SOUTH_E, PathData.TANZ_SOUTH_CW, PathData.JAD_PHASE_W);
		// The eight phases after INITIAL end at JAD_PHASE_W, which the tracker then reports.
		assertEquals(PathData.JAD_PHASE_W, tracker().getPhase().getData());
		attackTarget();
		MoveToSafespotTask move = task(MoveToSafespotTask.class);
		AttackZulrahTask attack = task(AttackZulrahTask.class);
		for (int i = 0; i < 10; i++)
		{
			post(new ProjectileSpawned(new Projectile(HandlePrayersTask.missileProjectileId)));
		}
		// Ten projectiles: no attack, and the walk goes to where the next phase surfaces
		assertFalse(attack.run());
		move.run();
		WorldPoint next = PathData.MAGMA_CENTER_NE.resolve(REF);
		assertTrue(acted("setDestination " + next.getX() + " " + next.getY()));

		// The reset animation plus two ticks lets the attack run again and moves the walk to
		// JAD_PHASE_W's stand tile, so the projectiles counted before the reset no longer apply.
		zulrah.setAnimation(PluginContext.RESET_ANIMATION);
		post(new AnimationChanged(zulrah));
		client.setTickCount(client.getTickCount() + 2);
		client.getActions().clear();
		assertTrue(attack.run());
		move.run();
		WorldPoint stand = PathData.JAD_PHASE_W.toWorldPoint(REF);
		assertTrue(acted("setDestination " + stand.getX() + " " + stand.getY()));
	}

	@Test
	void dodgeMelee() throws Exception
	{
		WorldPoint stand = PathData.MAGMA_CENTER_NW.toWorldPoint(REF);
		enterFight(stand);
		follow(PathData.GREEN_EAST_NE, PathData.MAGMA_CENTER_NW);
		DodgeMeleeTask dodge = task(DodgeMeleeTask.class);
		// A sum of orientations that is not in the list waits
		zulrah.setOrientation(1000);
		client.getLocalPlayer().setOrientation(900);
		assertTrue(dodge.run());
		assertTrue(client.getActions().isEmpty());

		client.setTickCount(client.getTickCount() + 2);
		// Two ticks later, 943 plus Zulrah's 1000 sums to 1943, which is in the list, so the
		// player steps one tile west and three tiles south of the stand tile.
		client.getLocalPlayer().setOrientation(943);
		assertTrue(dodge.run());
		assertTrue(acted("walk " + (stand.getX() - 1) + " " + (stand.getY() - 3) + " 0"));

		// Off both tiles, it walks back to the stand tile
		standAt(REF);
		assertTrue(dodge.run());
		assertTrue(acted("walkTo " + stand.getX() + " " + stand.getY() + " 0"));
	}

	// The food action is hidden and decodes to null: the food match throws there
	@Test
	void eating() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		EatingTask eating = task(EatingTask.class);
		// With no food carried, the task declines.
		assertFalse(eating.run());
		carry(385, "Shark", "Eat");
		assertThrows(NullPointerException.class, eating::run);
	}

	@Test
	void drinkPotions() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		carry(2444, "Ranging potion(4)", "Drink");
		carry(3040, "Magic potion(4)", "Drink");
		DrinkPotionsTask drink = task(DrinkPotionsTask.class);
		assertTrue(drink.run());
		// The ranging potion is drunk first while Ranged is unboosted.
		assertTrue(acted("interact item 2444"));
		client.getActions().clear();
		// Ranging is boosted: the magic potion is next
		client.setSkillLevel(Skill.RANGED, 99, 112);
		assertTrue(drink.run());
		assertTrue(acted("interact item 3040"));
	}

	@Test
	void swapGear() throws Exception
	{
		config("rangedGear", new ConfigStorageBox<>("Range", new EquipmentSetup(12926)));
		config("mageGear", new ConfigStorageBox<>("Mage", new EquipmentSetup(11905)));
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		carry(12926, "Toxic blowpipe", "Wield");
		carry(11905, "Trident of the seas", "Wield");
		SwapGearTask swap = task(SwapGearTask.class);
		// A ranged phase takes the active (mage) setup, a magic phase the ranged one
		assertTrue(swap.run());
		assertEquals(1, client.getActions().size());
		assertTrue(acted("interact item 11905"));
		client.getActions().clear();
		follow(PathData.TANZ_EAST_NE);
		assertTrue(swap.run());
		assertTrue(acted("interact item 12926"));
	}

	@Test
	void specialEnable() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe"));
		SpecialEnableTask special = task(SpecialEnableTask.class);
		// At full health the special attack stays off; at 89 of 99 one run enables it, and the
		// next run, with it already on, declines.
		assertFalse(special.run());
		client.setHitpoints(89, 99);
		assertTrue(special.run());
		assertTrue(client.isSpecEnabled());
		assertFalse(special.run());
	}

	// The chat text it waits for is hidden and decodes to null: the match throws there
	@Test
	void eatForSpace() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		EatForSpaceTask eat = task(EatForSpaceTask.class);
		assertFalse(eat.run());
		assertThrows(NullPointerException.class,
			() -> eat.onChatMessage(new ChatMessage(ChatMessageType.GAMEMESSAGE, "anything")));
		// run() declines both before and after the message.
		assertFalse(eat.run());
	}

	@Test
	void panicTeleport() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		// No actions on the tablet: the check for an item offering a hidden action has nothing to match
		carry(8013, "Teleport to house");
		PanicTeleportTask panic = task(PanicTeleportTask.class);
		// At full health there is no teleport; at 40 of 99 the tablet is broken and the static
		// panic flag is set, which every TaskSignals subclass reads.
		assertFalse(panic.run());
		client.setHitpoints(40, 99);
		assertTrue(panic.run());
		assertTrue(acted("interact item 8013 Teleport to house [Break]"));
		assertTrue(task(WalkToBankTask.class).isBusy());
	}

	@Test
	void cureVenom() throws Exception
	{
		config("cure", CureType.CURE_SELF);
		start();
		client.setVenomed(true);
		// Venomed before any change of the varp was seen: it cures at once
		runner.tick();
		assertTrue(acted("cast CURE_ME"));
		client.getActions().clear();
		// The varp change is recorded, so a tick right after it casts nothing.
		post(new VarbitChanged(102));
		runner.tick();
		assertFalse(acted("cast"));
		// The cure waits 14 seconds after the venom varp changed
		Thread.sleep(15_000);
		runner.tick();
		assertTrue(acted("cast CURE_ME"));
	}
}
