/*
 * Builds, once when the class loads, a shared list holding the primary, secondary and tertiary ad
 * placements in that order, exposed as PLACEMENTS.
 */
package unnamed;

public abstract class AdPlacementSet {

    public static final ImmutableArrayList PLACEMENTS;

    static {
        Object[] placements = {ads_mobile_sdk.AdPlacement.PRIMARY_PLACEMENT, ads_mobile_sdk.AdPlacement.SECONDARY_PLACEMENT, ads_mobile_sdk.AdPlacement.TERTIARY_PLACEMENT};
        IndexedListAdapter emptyAdapter = ImmutableSequence.EMPTY_ADAPTER;
        DisplayUtils.checkElements(3, placements);
        PLACEMENTS = ImmutableSequence.fromArray(3, placements);
    }
}
