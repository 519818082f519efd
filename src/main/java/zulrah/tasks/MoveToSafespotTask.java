package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Moving to safespot", priority = 15)
public class MoveToSafespotTask extends CombatTask
{
	@Inject
	protected MoveToSafespotTask(PluginContext tracker, Client client, SquireZulrahConfig config)
	{
		super(tracker, client, config);
	}

	@Override
	public boolean performTask()
	{
		var player = Players.getLocal();
		if (player == null)
		{
			return false;
		}
		var wp = this.getWorldPoint();
		if (wp == null)
		{
			return false;
		}
		WorldPoint dest = context.getPhase().getData() == PathData.JAD_PHASE_W && context.getProjectileCount() >= 10 ?
			context.getPhase().getChildren().get(0).getData().resolve(context.getLastTile())
			: wp;
		if (player.getWorldLocation().equals(dest))
		{
			return false;
		}
		if (this.hasObjectAt(dest))
		{
			return false;
		}
		int distance = dest.distanceTo2D(player.getWorldLocation());
		if (distance <= 4 && this.context.isMagmaNwPhase())
		{
			return false;
		}
		var scenePoint = ScenePoint.fromWorld(dest);
		Movement.setDestination(scenePoint.getX(), scenePoint.getY());
		sleep(2);
		return distance > 2;
	}

	private boolean hasObjectAt(WorldPoint point)
	{
		return TileObjects.getAll().stream().anyMatch(tileObject ->
			tileObject.getId() == 11700
			&& ((GameObject) tileObject).getWorldArea().contains2D(point));
	}
}
