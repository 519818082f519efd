/*
 * Names each combat potion and the skill it boosts. isActive reads live levels through the static
 * client, which lets the drink task skip a potion whose boost still holds.
 */
package zulrah.tasks;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public enum PotionType
{
	RANGING("Ranging potion", Skill.RANGED),
	MAGIC("Magic potion", Skill.MAGIC);

	private final String itemName;
	private final Skill skill;

	PotionType(String itemName, Skill skill)
	{
		this.itemName = itemName;
		this.skill = skill;
	}

	public String getItemName()
	{
		return itemName;
	}

	// Boosted above the real level
	public boolean isActive()
	{
		// A real level of 99 with a boosted level of 112 counts as active; a boosted level equal
		// to the real level, or below it, does not.
		return Static.getClient().getBoostedSkillLevel(skill) > Static.getClient().getRealSkillLevel(skill);
	}
}
