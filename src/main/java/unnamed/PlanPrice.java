package unnamed;

/**
 * The configured texts around one product's price on the purchase screen, found by productId.
 */
public class PlanPrice {
    public String productId = "";
    public String priceText = "";
    public String headerNote = "";
    public String footerNote = "";
    public String detailsText = "";
    public String firstSeparator = "";
    public String laterSeparator = "";
    public String firstSuffix = "";
    public String laterSuffix = "";
    public boolean showTrial = true;
    public boolean showCurrency;
    public int discountPercent;
    public String accessText = "";
    public String badge = "";
    public String iconName = "";
}
