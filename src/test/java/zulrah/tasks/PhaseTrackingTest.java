package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.ProjectileSpawned;
import org.junit.jupiter.api.Test;

class PhaseTrackingTest extends ZulrahRun
{
	@Test
	void phaseTracking() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		PluginContext tracker = tracker();
		assertEquals(PathData.INITIAL, tracker.getPhase().getData());
		assertEquals(REF, tracker.getLastTile());

		dive();
		assertEquals(PathData.GREEN_EAST_NE, tracker.getPhase().getData());

		post(new ProjectileSpawned(new Projectile(1044)));
		post(new ProjectileSpawned(new Projectile(1046)));
		post(new ProjectileSpawned(new Projectile(1)));
		assertEquals(2, tracker.getProjectileCount());
		zulrah.setAnimation(PluginContext.RESET_ANIMATION);
		post(new AnimationChanged(zulrah));
		assertEquals(0, tracker.getProjectileCount());
		assertEquals(client.getTickCount(), tracker.getResetTick());

		post(new NpcDespawned(zulrah));
		assertEquals(1, tracker.getKillCount());
		assertTrue(plugin.getLootReceived());
		assertNull(tracker.getPhase());
	}

	@Test
	void tickRematchesAmongSiblingsAndIgnoresStrangers() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		dive();
		// The first child is a guess: Zulrah surfacing as another child of the same parent wins
		surface(PathData.TANZ_EAST_NE);
		runner.tick();
		assertEquals(PathData.TANZ_EAST_NE, tracker().getPhase().getData());

		// A form and place that no sibling has leaves the phase as it is
		zulrah.setWorldLocation(new WorldPoint(0, 0, 0));
		runner.tick();
		assertEquals(PathData.TANZ_EAST_NE, tracker().getPhase().getData());

		// A dive away from the phase's tile does not advance it
		zulrah.setAnimation(PluginContext.PHASE_CHANGE_ANIMATION);
		post(new AnimationChanged(zulrah));
		assertEquals(PathData.TANZ_EAST_NE, tracker().getPhase().getData());
	}

	@Test
	void rotationEndsBackAtTheRoot() throws Exception
	{
		enterFight(PathData.INITIAL.toWorldPoint(REF));
		// Follow the first rotation to its last phase, then one more dive
		int phases = 0;
		while (!tracker().getPhase().getChildren().isEmpty())
		{
			dive();
			surface(tracker().getPhase().getData());
			phases++;
		}
		assertEquals(10, phases);
		assertEquals(PathData.TANZ_CENTER_NE, tracker().getPhase().getData());
		dive();
		assertEquals(PathData.INITIAL, tracker().getPhase().getData());
		assertNull(tracker().getPhase().getParent());
	}
}
