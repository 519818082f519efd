/*
 * Equips gear from the inventory from equipment setups chosen in the plugin config.
 * getRangedGearIds and getActiveGearIds read the selected setup's item ids through getSelectedIds,
 * and equipGear searches the inventory for those ids or any id sharing a hard-coded equivalence
 * group, then clicks up to seven matches with an equip-style menu option. All static state is
 * built once at class load in a fixed order: the constants table first, then optionNames, then the
 * three id lists, which gearGroups then bundles for getEquivalentIds.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class ZulrahGear
{
    private final SquireZulrahConfig config;

    /**
     * Every index, size and item id in the static data below is read from this table, so it must
     * be filled before anything else is built.
     */
    private static int[] constants;
    /**
     * The first entry is compared with the mage setup's selected name in getActiveGearIds; the
     * next three are the only menu options equipGear will click.
     */
    private static String[] optionNames;

    /**
     * Each id list comes from Arrays.asList over an array, so set works but add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<Integer> primaryGearIds;

    private static final List<Integer> secondaryGearIds;

    private static final List<Integer> tertiaryGearIds;

    /**
     * Groups of item ids that getEquivalentIds treats as interchangeable when searching the
     * inventory.
     */
    private static final List<List<Integer>> gearGroups;

    static
    {
        // initConstants must run first because initOptionNames sizes and indexes its array with
        // constants, and every list below does the same.
        ZulrahGear.initConstants();
        ZulrahGear.initOptionNames();
        // The new Integer array starts as all nulls; each slot is then set explicitly, and a slot
        // left unset would stay null.
        primaryGearIds = Arrays.asList(new Integer[constants[6]]);
        primaryGearIds.set(
                constants[0],
                constants[7]
        );
        primaryGearIds.set(
                constants[2],
                constants[8]
        );
        primaryGearIds.set(
                constants[3],
                constants[9]
        );
        primaryGearIds.set(
                constants[4],
                constants[10]
        );
        primaryGearIds.set(
                constants[11],
                constants[12]
        );
        primaryGearIds.set(
                constants[13],
                constants[14]
        );
        secondaryGearIds = Arrays.asList(new Integer[constants[6]]);
        secondaryGearIds.set(
                constants[0],
                constants[15]
        );
        secondaryGearIds.set(
                constants[2],
                constants[16]
        );
        secondaryGearIds.set(
                constants[3],
                constants[17]
        );
        secondaryGearIds.set(
                constants[4],
                constants[18]
        );
        secondaryGearIds.set(
                constants[11],
                constants[19]
        );
        secondaryGearIds.set(
                constants[13],
                constants[20]
        );
        tertiaryGearIds = Arrays.asList(new Integer[constants[6]]);
        tertiaryGearIds.set(
                constants[0],
                constants[21]
        );
        tertiaryGearIds.set(
                constants[2],
                constants[22]
        );
        tertiaryGearIds.set(
                constants[3],
                constants[23]
        );
        tertiaryGearIds.set(
                constants[4],
                constants[24]
        );
        tertiaryGearIds.set(
                constants[11],
                constants[25]
        );
        tertiaryGearIds.set(
                constants[13],
                constants[26]
        );
        // Built from a raw List array, so element types are unchecked; only the three id lists are
        // placed in it.
        gearGroups = Arrays.asList(new List[constants[4]]);
        gearGroups.set(
                constants[0],
                primaryGearIds
        );
        gearGroups.set(
                constants[2],
                secondaryGearIds
        );
        gearGroups.set(
                constants[3],
                tertiaryGearIds
        );
    }

    @Inject
    public ZulrahGear(SquireZulrahConfig config)
    {
        this.config = config;
    }

    /**
     * Returns the selected setup's ids, or a new zero-filled array of length constants[0] when box
     * has no selection, so callers never get null from here.
     */
    public int[] getSelectedIds(ConfigStorageBox<EquipmentSetup> box)
    {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);
        int[] equipment = new int[constants[0]];
        if (this.isNotNull(setup))
        {
            equipment = setup.getIds();
        }

        return equipment;
    }

    public int[] getRangedGearIds()
    {
        return getSelectedIds(config.rangedGear());
    }

    public int[] getActiveGearIds()
    {
        // When the mage setup's selected name equals the first option name, the ranged setup is
        // used instead; a null selected name would throw here.
        if (config.mageGear().getSelected().equals(optionNames[constants[0]]))
        {
            return getSelectedIds(config.rangedGear());
        }

        return getSelectedIds(config.mageGear());
    }

    /**
     * The result always starts with itemId and then appends every group containing it, so ids may
     * repeat; callers only use it for contains checks.
     */
    public List<Integer> getEquivalentIds(int itemId)
    {
        List<Integer> allEquivalentIds = new ArrayList<>();
        allEquivalentIds.add(itemId);

        for (List<Integer> group : gearGroups)
        {
            if (group.contains(itemId))
            {
                allEquivalentIds.addAll(group);
            }
        }

        return allEquivalentIds;
    }

    /**
     * For each wanted id, collects inventory items that equal or share a group with it, skipping
     * the constants[5] id; an item matching two wanted ids is added twice.
     */
    public boolean equipGear(int[] validIds)
    {
        List<Item> validItems = new ArrayList<>();
        for (int gearId : validIds)
            {
                validItems.addAll(Inventory.getAll((i) -> {
                            // getEquivalentIds is rebuilt for every inventory item tested, so the
                            // cost grows with inventory size times group count.
                            return i.getId() != constants[5] && getEquivalentIds(gearId).contains(i.getId());
                        }

                ));
            }

        // False tells the caller that nothing suitable was found and no click was made.
        if (validItems.isEmpty())
        {
            return false;
        }

        // At most seven clicks are sent per call; any further matches are left for a later call.
        for (int i = constants[0]; i < Math.min(validItems.size(), constants[1]); ++i)
        {
            // Clicks the first menu option matching one of the three accepted names; the null
            // check comes before equals so a missing option cannot throw.
            validItems.get(i).interact((s) -> {
                return this.isNotNull(s) && (s.equals(optionNames[constants[2]]) || s.equals(optionNames[constants[3]]) || s.equals(optionNames[constants[4]]));
                    }

            );
        }

        // Returns true because constants[2] is 1; this means clicks were sent, not that the items
        // ended up equipped.
        return constants[2] != 0;
    }

    private static void initConstants()
    {
        constants = new int[27];
        ZulrahGear.constants[0] = (0x75 ^ 0x40) & ~(0xc1 ^ 0x94) & (0xdd ^ 0xa2 ^ (0x33 ^ 0x65) ^ -" ".length());
        ZulrahGear.constants[1] = 7;
        ZulrahGear.constants[2] = " ".length();
        ZulrahGear.constants[3] = "  ".length();
        ZulrahGear.constants[4] = "   ".length();
        ZulrahGear.constants[5] = -(~0x5020 & 0x5629) & (~0x3001 & 0x3fff);
        ZulrahGear.constants[6] = 0x21 ^ 0x27;
        ZulrahGear.constants[7] = -(~0x3008 & 0x7d0b) & (~1 & 0x5fff);
        ZulrahGear.constants[8] = ~0x6d00 & 0x7ffb;
        ZulrahGear.constants[9] = -(~0x64a8 & 0x6cae) & (~0x4500 & 0x5fff);
        ZulrahGear.constants[10] = ~0x6006 & 0x72ff;
        ZulrahGear.constants[11] = 0x21 ^ 0x25;
        ZulrahGear.constants[12] = -(~0x4092 & 0x6597) & (~0x803 & 0x3fff);
        ZulrahGear.constants[13] = 0xA1 ^ 0xA4;
        ZulrahGear.constants[14] = ~0x6d92 & 0x7ff6;
        ZulrahGear.constants[15] = ~0x2805 & 0x3b0d;
        ZulrahGear.constants[16] = ~0x4020 & 0x5327;
        ZulrahGear.constants[17] = ~0x4ca0 & 0x5fa6;
        ZulrahGear.constants[18] = ~0x4c9a & 0x5f9f;
        ZulrahGear.constants[19] = -(~0x320d & 0x7e1f) & (~0x20c0 & 0x7fd5);
        ZulrahGear.constants[20] = ~0x6402 & 0x766a;
        ZulrahGear.constants[21] = ~0x4821 & 0x5b2f;
        ZulrahGear.constants[22] = ~0x4410 & 0x571d;
        ZulrahGear.constants[23] = ~0x6421 & 0x772d;
        ZulrahGear.constants[24] = -(~0x4222 & 0x66f7) & (~0 & 0x37df);
        ZulrahGear.constants[25] = -(~0x5f0d & 0x7f6f) & (~0x814 & 0x3b7f);
        ZulrahGear.constants[26] = -(~0x10 & 0x6d91) & (~0x15 & 0x7fff);
    }

    private static void initOptionNames()
    {
        // Sized by constants[11]; only four slots are filled below.
        optionNames = new String[constants[11]];
        ZulrahGear.optionNames[constants[0]] = ZulrahGear.decodeXor(
                "",
                ""
        );
        ZulrahGear.optionNames[constants[2]] = ZulrahGear.decodeXor(
                "",
                ""
        );
        ZulrahGear.optionNames[constants[3]] = ZulrahGear.decodeXor(
                "",
                ""
        );
        ZulrahGear.optionNames[constants[4]] = ZulrahGear.decodeXor(
                "",
                ""
        );
    }

    // Base64-decodes the input, then XORs each char with the repeating key.
    private static String decodeXor(String base64, String key)
    {
        // The input is Base64-decoded and read back as UTF-8 text first, so the XOR below works on
        // UTF-16 chars of that text rather than on raw bytes.
        base64 = new String(
                Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );
        final StringBuilder builder = new StringBuilder();
        final char[] keyArray = key.toCharArray();
        int keyIndex = ZulrahGear.constants[0];
        final char[] cs;
        final int length = (cs = base64.toCharArray()).length;
        int j = ZulrahGear.constants[0];
        while (isLessThan(
                j,
                length
        ))
        {
            final char encryptedByte = cs[j];
            // keyIndex modulo the key length cycles the key: with a three-char key, chars 0, 1, 2
            // and 3 use key positions 0, 1, 2 and 0.
            final char decryptedByte = (char) (encryptedByte ^ keyArray[keyIndex % keyArray.length]);
            builder.append(decryptedByte);
            ++keyIndex;
            ++j;
        }
        return String.valueOf(builder);
    }

    private static boolean isLessThan(
            final int n,
            final int n2
    )
    {
        return n < n2;
    }

    private boolean isNotNull(final Object o)
    {
        return o != null;
    }
}
