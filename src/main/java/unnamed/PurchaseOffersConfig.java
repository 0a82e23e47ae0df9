package unnamed;

/**
 * Every field starts non-null, so a missing JSON key leaves an empty config or empty string
 * instead of null.
 */
public class PurchaseOffersConfig {

   @JsonField("quarterly_11_11_20_purchase_info")
   public PlanConfig quarterlyPurchaseInfo = new PlanConfig();

   @JsonField("yearly_11_11_20_purchase_info")
   public PlanConfig yearlyPurchaseInfo = new PlanConfig();

   @JsonField("proversion_purchase_info")
   public PlanConfig proVersionPurchaseInfo = new PlanConfig();

   @JsonField("msg_box_one_offer_info")
   public PurchaseMessage msgBoxOneOffer = new PurchaseMessage();

   @JsonField("msg_box_two_offer_info")
   public PurchaseMessage msgBoxTwoOffer = new PurchaseMessage();

   @JsonField("terms_con_subscription_plan")
   public String subscriptionPlanTerms = "";

   @JsonField("terms_con_lifetime_plan")
   public String lifetimePlanTerms = "";
}
