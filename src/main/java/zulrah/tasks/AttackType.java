/*
 * Maps each attack style to a protection prayer through a table indexed by ordinal: entries 1 and
 * 4 give missiles, 2 and 5 magic, 3 melee, and any other value gives null.
 */
package zulrah.tasks;

import net.runelite.api.Prayer;

public enum AttackType
{
	RANGE,
	MAGIC,
	MELEE,
	JAD_MAGIC_FIRST,
	JAD_RANGE_FIRST;

	public Prayer getProtectionPrayer()
	{
		switch (AttackTypeSwitchMap.$SwitchMap$zulrah$tasks$AttackType[ordinal()])
		{
			case 1:
			case 4:
				return Prayer.PROTECT_FROM_MISSILES;
			case 2:
			case 5:
				return Prayer.PROTECT_FROM_MAGIC;
			case 3:
				return Prayer.PROTECT_FROM_MELEE;
			default:
				return null;
		}
	}
}
