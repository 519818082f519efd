package zulrah.tasks;

/**
 * Teleports that take the player out of the fight. A dual-use item is worn or carried.
 */
public enum SupplyItem
{
	ROYAL_SEED_POD(19564, false, "Commune"),
	TELEPORT_TO_HOUSE(8013, false, "Break"),
	RING_OF_DUELING(2552, true, "Castle Wars");

	private final int itemId;
	private final boolean dualUse;
	private final String[] actions;

	SupplyItem(int itemId, boolean dualUse, String... actions)
	{
		this.itemId = itemId;
		this.dualUse = dualUse;
		this.actions = actions;
	}

	public int getItemId()
	{
		return itemId;
	}

	public boolean hasDualUse()
	{
		return dualUse;
	}

	public String[] getActions()
	{
		return actions;
	}
}
