package zulrah.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class PlayerRegion
{

    /**
     * Filled once by the static initializer: slot 0 holds 0 and slot 1 holds 1, so testing a slot
     * against 0 gives false or true.
     */
    private static int[] constants;

    @Inject
    private Client client;

    /**
     * True only when the region id from getCurrentRegionId, which maps instance copies back to the
     * real map region, equals regionId.
     */
    public boolean isInRegion(int regionId)
    {
        return isEqual(
                this.getCurrentRegionId(),
                regionId
        );
    }

    public int getCurrentRegionId()
    {
        // Assumes a logged-in local player; wp is read up front but only returned outside an
        // instance.
        WorldPoint wp = this.client.getLocalPlayer().getWorldLocation();
        LocalPoint lp = this.client.getLocalPlayer().getLocalLocation();
        // Inside an instance the player's world location is the instance copy's, so
        // fromLocalInstance maps the local point back to the template point whose region id
        // matches the real map.
        if (this.client.isInInstancedRegion())
        {
            return WorldPoint.fromLocalInstance(
                    this.client,
                    lp
            ).getRegionID();
        }
        return wp.getRegionID();
    }

    private static void initConstants()
    {
        constants = new int[2];
        PlayerRegion.constants[0] = 0;
        PlayerRegion.constants[1] = " ".length();
    }

    /**
     * Linear scan of the client's loaded map regions: returns true on the first match and false
     * when none match or the array is empty.
     */
    public boolean isInMapRegion(int regionId)
    {
        int[] mapRegions;
        final int length = (mapRegions = this.client.getMapRegions()).length;
        int i = PlayerRegion.constants[0];
        while (isLessThan(
                i,
                length
        ))
        {
            final int mapRegion = mapRegions[i];
            if (isEqual(
                    mapRegion,
                    regionId
            ))
            {
                return PlayerRegion.constants[1] != 0;
            }
            ++i;
        }
        return PlayerRegion.constants[0] != 0;
    }

    private static boolean isEqual(
            final int n,
            final int n2
    )
    {
        return n == n2;
    }

    private static boolean isLessThan(
            final int n,
            final int n2
    )
    {
        return n < n2;
    }

    /**
     * Takes every instance copy of the region point, keeps those on the client's current plane and
     * returns the one with the smallest distance to the local player, or null when no copy is on
     * that plane.
     */
    public WorldPoint findNearestWorldPoint(RegionPoint regionPoint)
    {
        final Client c = Static.getClient();
        return WorldPoint.toLocalInstance(
                c,
                regionPoint.toWorld()
        ).stream().filter(worldPoint -> {
            return isEqual(
                    worldPoint.getPlane(),
                    c.getPlane()
            );
        }).min(Comparator.comparingInt(worldPoint -> {
            return worldPoint.distanceTo(Players.getLocal());
        })).orElse(null);
    }

    /**
     * Runs once at class load so constants is set before any method reads it.
     */
    static
    {
        initConstants();
    }
}
