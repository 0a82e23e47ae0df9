/*
 * Gson-mapped holder for purchase offer settings: three plan configs, two message-box offers, and
 * the subscription and lifetime terms text.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PurchaseOffersConfig {

   /**
    * Each field starts as an empty object or string, so a JSON key that Gson does not find keeps
    * that default.
    */
   @SerializedName("quarterly_11_11_20_purchase_info")
   public PlanConfig quarterlyPurchaseInfo = new PlanConfig();

   @SerializedName("yearly_11_11_20_purchase_info")
   public PlanConfig yearlyPurchaseInfo = new PlanConfig();

   @SerializedName("proversion_purchase_info")
   public PlanConfig proVersionPurchaseInfo = new PlanConfig();

   @SerializedName("msg_box_one_offer_info")
   public PurchaseMessage msgBoxOneOffer = new PurchaseMessage();

   @SerializedName("msg_box_two_offer_info")
   public PurchaseMessage msgBoxTwoOffer = new PurchaseMessage();

   @SerializedName("terms_con_subscription_plan")
   public String subscriptionPlanTerms = "";

   @SerializedName("terms_con_lifetime_plan")
   public String lifetimePlanTerms = "";
}
