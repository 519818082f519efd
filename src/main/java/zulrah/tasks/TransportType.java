/*
 * How the trip reaches Zul-Andra: by teleport item, or by walking toward 2200, 3056.
 */
package zulrah.tasks;

public enum TransportType
{
	ZUL_ANDRA_TELEPORT,
	WALK
}
