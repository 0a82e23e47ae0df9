package unnamed;

/**
 * Each field is bound to the key in its annotation; the initial values stand until something
 * assigns them.
 */
public class OfferConfig {
    @JsonKey("percent_discount")
    public int percent_discount=0;
    @JsonKey("percent_discount_text")
    public String percent_discount_text="";

    @JsonKey("offer_tag_name")
    public String offer_tag_name="";

    @JsonKey("offer_tag_icon")
    public String offer_tag_icon="cmd_check_decagram";

    @JsonKey("offer_tag_text")
    public String offer_tag_text="";


    @JsonKey("description_one")
    public String description_one="";

    @JsonKey("description_two")
    public String description_two="";

    @JsonKey("description_base")
    public String description_base="";

    @JsonKey("show_currency_symbol_inapp_offer")
    public boolean show_currency_symbol_inapp_offer=true;


    @JsonKey("offer_price_dur_connect_text")
    public String offer_price_dur_connect_text="";

    @JsonKey("main_price_dur_connect_text")
    public String main_price_dur_connect_text="";

    @JsonKey("main_price_helper_text")
    public String main_price_helper_text="";

    /**
     * The key is show_text_free_trial_not_avl, not the field name, so renaming the field keeps the
     * key.
     */
    @JsonKey("show_text_free_trial_not_avl")
    public boolean show_text_free_trial_not_available =true;
}
