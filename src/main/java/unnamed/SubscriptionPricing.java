/*
 * Reads subscription pricing fields from a JSON object using the opt getters, which return an
 * empty string for a missing string key and 0 for a missing number key.
 */
package unnamed;

import org.json.JSONObject;

public final class SubscriptionPricing {
    public final String billingPeriod;
    public final int billingCycleCount;
    public final long priceAmountMicros;
    public final String formattedPrice;

    public SubscriptionPricing(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        this.billingCycleCount = json.optInt("billingCycleCount");
    }
}
