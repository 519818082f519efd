package zulrah.tasks;

class AttackTypeSwitchMap {
	static final int[] $SwitchMap$zulrah$tasks$AttackType;
	private static int[] constantTable;
	static {
		initConstantTable();
		$SwitchMap$zulrah$tasks$AttackType = new int[AttackType.values().length];
		try {
			$SwitchMap$zulrah$tasks$AttackType[AttackType.RANGE.ordinal()] = constantTable[0];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$zulrah$tasks$AttackType[AttackType.JAD_MAGIC_FIRST.ordinal()] = constantTable[1];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$zulrah$tasks$AttackType[AttackType.MELEE.ordinal()] = constantTable[2];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$zulrah$tasks$AttackType[AttackType.JAD_RANGE_FIRST.ordinal()] = constantTable[3];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$zulrah$tasks$AttackType[AttackType.MAGIC.ordinal()] = constantTable[4];
		} catch (NoSuchFieldError e) {
		}
	}
	private static void initConstantTable() {
		constantTable = new int[5];
		constantTable[0] = " ".length();
		constantTable[1] = "  ".length();
		constantTable[2] = "   ".length();
		constantTable[3] = 0xB9 ^ 0xBD;
		constantTable[4] = 0x61 ^ 0x64;
	}
}
