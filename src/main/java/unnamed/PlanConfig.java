package unnamed;

/**
 * One plan's part of the purchase screen's remote configuration: its text, how the text is styled,
 * the billing periods it offers and the plans' price lines. Fields left out of the JSON keep these
 * defaults.
 */
public class PlanConfig {
    public String description = "";
    public String descriptionFormat = "";
    public String textStyle = "";
    public int textSize;
    public int lineSpacing;
    public boolean trialVisible = true;
    public String tag;
    public String[] periods = new String[0];
    public OfferConfig[] plans = new OfferConfig[0];
}
