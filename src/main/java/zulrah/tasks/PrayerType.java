/*
 * Limits the offensive prayer settings to four choices and maps each to the game's Prayer
 * constant.
 */
package zulrah.tasks;

import net.runelite.api.Prayer;

public enum PrayerType
{
	EAGLE_EYE(Prayer.EAGLE_EYE),
	RIGOUR(Prayer.RIGOUR),
	MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT),
	AUGURY(Prayer.AUGURY);

	private final Prayer prayer;

	PrayerType(Prayer prayer)
	{
		this.prayer = prayer;
	}

	public Prayer getPrayer()
	{
		return prayer;
	}
}
