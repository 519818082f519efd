/*
 * Maps each Zulrah form to its NPC id; the tests spawn Zulrah from these ids.
 */
package zulrah.tasks;

public enum FormType
{
	GREEN(2042),
	MAGMA(2043),
	TANZ(2044);

	private final int npcId;

	FormType(int npcId)
	{
		this.npcId = npcId;
	}

	public int getNpcId()
	{
		return npcId;
	}
}
