/*
 * Final holder class that passes its ajc dependency straight to ads_mobile_sdk.ks.
 */
package unnamed;

public final class AdCardViewHolder extends ads_mobile_sdk.ks {
    public AdCardViewHolder(ajc dependency) {
        super(dependency);
    }
}
