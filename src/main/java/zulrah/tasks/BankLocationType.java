/*
 * Describes bank destinations as data plus two ready-made actions. One action walks to the bank
 * tile, and the other uses the travel item found in the inventory.
 */
package zulrah.tasks;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

/**
 * Where the bank trip goes: the bank's regions, the tile walked to there, and the carried item
 * that takes the player there.
 */
public enum BankLocationType
{
	/**
	 * The only constant: region 13130 holds the bank tile, and a house tablet is the travel item.
	 */
	HOUSE_TELEPORT(List.of(13130), new WorldPoint(3296, 4768, 0), ItemSpec.TELEPORT_TO_HOUSE);

	private final List<Integer> regionIds;
	private final WorldPoint bankTile;
	private final ItemSpec travelItem;

	BankLocationType(List<Integer> regionIds, WorldPoint bankTile, ItemSpec travelItem)
	{
		this.regionIds = regionIds;
		this.bankTile = bankTile;
		this.travelItem = travelItem;
	}

	public List<Integer> getRegionIds()
	{
		return regionIds;
	}

	/**
	 * The walk happens only when Movement.shouldWalk() allows it, yet the action reports true
	 * either way, so its result does not show whether a step was taken.
	 */
	public BooleanSupplier getWalkAction()
	{
		return () ->
		{
			if (Movement.shouldWalk())
			{
				Movement.walkTo(bankTile);
			}
			return true;
		};
	}

	public BooleanSupplier getTravelAction()
	{
		return () ->
		{
			// Matches by name prefix, so an item named "Ring of dueling(8)" matches the prefix
			// "Ring of dueling"; when nothing matches, the action returns false without acting.
			Item item = Inventory.getFirst(i -> i.getName().startsWith(travelItem.getNamePrefix()));
			if (item == null)
			{
				return false;
			}
			travelItem.getUseAction().accept(item);
			return true;
		};
	}
}
