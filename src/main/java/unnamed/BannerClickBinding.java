package unnamed;

/**
 * A banner card row and the banner it shows, the target of the ClickDispatcher kinds that reload
 * the card's feature image (23) or card image (24).
 */
public final class BannerClickBinding {
    public final BannerCardViewHolder holder;
    public final AppInfoBannerItem item;

    public BannerClickBinding(BannerCardViewHolder holder, AppInfoBannerItem item) {
        this.holder = holder;
        this.item = item;
    }
}
