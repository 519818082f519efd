package zulrah.tasks;

public enum CureType
{
	ANTI_VENOM("Anti-venom"),
	ANTI_POISON("Antipoison"),
	ANTI_DOTE("Antidote"),
	CURE_SELF(""),
	IGNORE("");

	// The start of the cure item's name; empty where no item is used
	private final String itemName;

	CureType(String itemName)
	{
		this.itemName = itemName;
	}

	public String getItemName()
	{
		return itemName;
	}
}
