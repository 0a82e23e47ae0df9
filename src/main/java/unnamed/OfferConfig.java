/*
 * Offer display settings read by Gson. Each field is bound to the JSON key in its annotation. The
 * field initializers act as defaults for keys missing from the input, since Gson builds the object
 * with the implicit no-argument constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OfferConfig {
    @SerializedName("percent_discount")
    public int percent_discount=0;
    @SerializedName("percent_discount_text")
    public String percent_discount_text="";

    @SerializedName("offer_tag_name")
    public String offer_tag_name="";

    /**
     * When the key is absent, the icon name defaults to "cmd_check_decagram", not an empty string.
     */
    @SerializedName("offer_tag_icon")
    public String offer_tag_icon="cmd_check_decagram";

    @SerializedName("offer_tag_text")
    public String offer_tag_text="";


    @SerializedName("description_one")
    public String description_one="";

    @SerializedName("description_two")
    public String description_two="";

    @SerializedName("description_base")
    public String description_base="";

    @SerializedName("show_currency_symbol_inapp_offer")
    public boolean show_currency_symbol_inapp_offer=true;


    @SerializedName("offer_price_dur_connect_text")
    public String offer_price_dur_connect_text="";

    @SerializedName("main_price_dur_connect_text")
    public String main_price_dur_connect_text="";

    @SerializedName("main_price_helper_text")
    public String main_price_helper_text="";

    /**
     * The JSON key is "show_text_free_trial_not_avl", which differs from the field name. Renaming
     * the field does not change the key.
     */
    @SerializedName("show_text_free_trial_not_avl")
    public boolean show_text_free_trial_not_available =true;
}
