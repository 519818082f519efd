/*
 * Pairs each exit item's name prefix with the menu action that uses it. BankLocationType finds the
 * item by this prefix and then runs the action on it.
 */
package zulrah.tasks;

import java.util.function.Consumer;

import net.runelite.api.Item;

/**
 * The item that takes the player to the bank after a kill.
 */
public enum ItemSpec
{
	TELEPORT_TO_HOUSE("Teleport to house", item -> item.interact("Break")),
	ROYAL_SEED_POD("Royal seed pod", item -> item.interact("Commune")),
	RING_OF_DUELING("Ring of dueling", item -> item.interact("Rub"));

	/**
	 * Matched with startsWith, not equality.
	 */
	private final String namePrefix;
	private final Consumer<Item> useAction;

	ItemSpec(String namePrefix, Consumer<Item> useAction)
	{
		this.namePrefix = namePrefix;
		this.useAction = useAction;
	}

	public String getNamePrefix()
	{
		return namePrefix;
	}

	public Consumer<Item> getUseAction()
	{
		return useAction;
	}
}
