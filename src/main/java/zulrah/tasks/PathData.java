/*
 * Tables every rotation phase as a constant. Both of a phase's tiles come from a single reference
 * tile plus a fixed offset, so the same table fits wherever the instance is placed. Callers pass
 * the reference tile and get Zulrah's tile from resolve and the player's tile from toWorldPoint. A
 * null reference yields null from both methods.
 */
package zulrah.tasks;

import net.runelite.api.coords.WorldPoint;

/**
 * One phase of a rotation: Zulrah's form, its attack, where it surfaces and where the player
 * stands, both as offsets of the reference tile.
 */
public enum PathData
{
	INITIAL(FormType.GREEN, AttackType.RANGE, Offset.CENTER, Offset.C),
	GREEN_EAST_NE(FormType.GREEN, AttackType.RANGE, Offset.EAST, Offset.NE),
	GREEN_EAST_E(FormType.GREEN, AttackType.RANGE, Offset.EAST, Offset.E),
	GREEN_EAST_CE(FormType.GREEN, AttackType.RANGE, Offset.EAST, Offset.CE),
	GREEN_SOUTH_W(FormType.GREEN, AttackType.RANGE, Offset.SOUTH, Offset.W),
	GREEN_SOUTH_E(FormType.GREEN, AttackType.RANGE, Offset.SOUTH, Offset.E),
	GREEN_CENTER_W(FormType.GREEN, AttackType.RANGE, Offset.CENTER, Offset.W),
	GREEN_CENTER_E(FormType.GREEN, AttackType.RANGE, Offset.CENTER, Offset.E),
	GREEN_WEST_W(FormType.GREEN, AttackType.RANGE, Offset.WEST, Offset.W),
	MAGMA_CENTER_NW(FormType.MAGMA, AttackType.MELEE, Offset.CENTER, Offset.NW),
	MAGMA_CENTER_NE(FormType.MAGMA, AttackType.MELEE, Offset.CENTER, Offset.NE),
	MAGMA_CENTER_E(FormType.MAGMA, AttackType.MELEE, Offset.CENTER, Offset.E),
	MAGMA_CENTER_W(FormType.MAGMA, AttackType.MELEE, Offset.CENTER, Offset.W),
	TANZ_WEST_W(FormType.TANZ, AttackType.MAGIC, Offset.WEST, Offset.W),
	TANZ_EAST_E(FormType.TANZ, AttackType.MAGIC, Offset.EAST, Offset.E),
	TANZ_EAST_NE(FormType.TANZ, AttackType.MAGIC, Offset.EAST, Offset.NE),
	TANZ_CENTER_E(FormType.TANZ, AttackType.MAGIC, Offset.CENTER, Offset.E),
	TANZ_CENTER_NE(FormType.TANZ, AttackType.MAGIC, Offset.CENTER, Offset.NE),
	TANZ_SOUTH_C(FormType.TANZ, AttackType.MAGIC, Offset.SOUTH, Offset.C),
	TANZ_SOUTH_CW(FormType.TANZ, AttackType.MAGIC, Offset.SOUTH, Offset.CW),
	/**
	 * In the two mixed phases, the form sets which style comes first: green attacks with range
	 * first, tanz with magic first.
	 */
	JAD_PHASE_E(FormType.GREEN, AttackType.JAD_RANGE_FIRST, Offset.WEST, Offset.E),
	JAD_PHASE_W(FormType.TANZ, AttackType.JAD_MAGIC_FIRST, Offset.EAST, Offset.W);

	private final FormType form;
	private final AttackType attackStyle;
	private final Offset zulrahOffset;
	private final Offset standOffset;

	PathData(FormType form, AttackType attackStyle, Offset zulrahOffset, Offset standOffset)
	{
		this.form = form;
		this.attackStyle = attackStyle;
		this.zulrahOffset = zulrahOffset;
		this.standOffset = standOffset;
	}

	public FormType getForm()
	{
		return form;
	}

	public AttackType getAttackStyle()
	{
		return attackStyle;
	}

	/**
	 * True only for the two jad constants; in the fight test, a magic projectile during
	 * JAD_PHASE_E switches the protection prayer from missiles to magic.
	 */
	public boolean hasMixedAttacks()
	{
		return attackStyle == AttackType.JAD_MAGIC_FIRST || attackStyle == AttackType.JAD_RANGE_FIRST;
	}

	// Zulrah's tile for this phase
	public WorldPoint resolve(WorldPoint reference)
	{
		return zulrahOffset.from(reference);
	}

	// The player's stand tile for this phase
	public WorldPoint toWorldPoint(WorldPoint reference)
	{
		return standOffset.from(reference);
	}

	/**
	 * dx is added to x and dy to y. For example, GREEN_EAST_NE from a reference of (100, 200) puts
	 * Zulrah at EAST, (108, 203), and the player at NE, (105, 206).
	 */
	private enum Offset
	{
		CENTER(-2, 3),
		EAST(8, 3),
		WEST(-12, 3),
		SOUTH(-2, -10),
		C(0, -3),
		NE(5, 6),
		NW(-7, 6),
		E(5, 0),
		W(-7, 0),
		CE(2, -3),
		CW(-3, -3);

		private final int dx;
		private final int dy;

		Offset(int dx, int dy)
		{
			this.dx = dx;
			this.dy = dy;
		}

		WorldPoint from(WorldPoint reference)
		{
			// dx and dy return new points, so the reference tile passed in is left unchanged.
			return reference == null ? null : reference.dx(dx).dy(dy);
		}
	}
}
