package unnamed;

/**
 * A configured offer message shown in a box on the purchase screen; empty hides the box.
 */
public class PurchaseMessage {
    public String title = "";
    public String message = "";
}
