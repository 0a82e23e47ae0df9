/*
 * Final adapter that only passes its AdsComponent up to the superclass constructor.
 */
package unnamed;

public final class AdsBaseAdapter extends ads_mobile_sdk.ks {
    public AdsBaseAdapter(AdsComponent component) {
        super(component);
    }
}
