/*
 * Declares the plugin's settings under the config group "squirezulrah": where the bank trip goes
 * and which item leaves after a kill, how to reach Zul-Andra, how much food justifies staying, the
 * cure, the eat threshold, world hopping, the two offensive prayers and the two stored gear
 * setups. Each default method supplies the value used until one is stored under its keyName, and
 * position orders the entries in the settings panel. The tasks read these on each run, so a change
 * takes effect on the next tick.
 */
package gg.normetro.zulrah;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import zulrah.tasks.BankLocationType;
import zulrah.tasks.CureType;
import zulrah.tasks.ItemSpec;
import zulrah.tasks.PrayerType;
import zulrah.tasks.TransportType;

@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config
{
	@ConfigItem(keyName = "bankLocation", name = "Bank", description = "Where the bank trip goes", position = 0)
	default BankLocationType bankLocation()
	{
		return BankLocationType.HOUSE_TELEPORT;
	}

	@ConfigItem(keyName = "bankTeleportItem", name = "Bank teleport", description = "Item used to leave after a kill", position = 1)
	default ItemSpec bankTeleportItem()
	{
		return ItemSpec.TELEPORT_TO_HOUSE;
	}

	@ConfigItem(keyName = "transport", name = "Transport", description = "How to reach Zul-Andra", position = 2)
	default TransportType transport()
	{
		return TransportType.ZUL_ANDRA_TELEPORT;
	}

	/**
	 * In the after-kill test with this at 2, one carried shark sends the trip to the bank, while
	 * two sharks take the rope back to Zulrah instead.
	 */
	@ConfigItem(keyName = "multiple", name = "Food for another kill", description = "Food items needed to stay for another kill; 0 banks after every kill", position = 3)
	default int multiple()
	{
		return 0;
	}

	@ConfigItem(keyName = "cure", name = "Cure", description = "How venom is cured", position = 4)
	default CureType cure()
	{
		return CureType.ANTI_VENOM;
	}

	/**
	 * Hitpoints are compared against this value; the description gives the rule as at or below, so
	 * with the default 50, a player at 50 HP eats.
	 */
	@ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Hitpoints at or below which to eat", position = 5)
	default int eatAtHP()
	{
		return 50;
	}

	@ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop before boarding the boat", position = 6)
	default boolean hop()
	{
		return false;
	}

	@ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer with a magic weapon", position = 7)
	default PrayerType magePrayer()
	{
		return PrayerType.MYSTIC_MIGHT;
	}

	@ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer with a ranged weapon", position = 8)
	default PrayerType rangePrayer()
	{
		return PrayerType.EAGLE_EYE;
	}

	@ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "Equipment setup for ranged phases", position = 9)
	default ConfigStorageBox<EquipmentSetup> rangedGear()
	{
		// Both gear defaults hold an empty name and no setup; the tests store boxes such as
		// "Range" holding items 12926 and 2550 to give the swap and death-walk steps something to
		// equip.
		return new ConfigStorageBox<>("", null);
	}

	@ConfigItem(keyName = "mageGear", name = "Mage gear", description = "Equipment setup for magic phases", position = 10)
	default ConfigStorageBox<EquipmentSetup> mageGear()
	{
		return new ConfigStorageBox<>("", null);
	}
}
