/*
 * Binds a premium purchase screen item. It hides the placeholder, reads the offer configuration
 * from the hosting activity, sets the loading rows and switches between the free and premium
 * containers. It then fills up to three plan sections and their click handlers. Each section uses
 * one SubscriptionState of the factory (billingHelper for the first plan, purchaseHelper for the
 * second, subscriptionHelper for the one-time purchase) and is skipped when that state or its
 * ProductDetails is null. selectPlanOffer picks the offer each subscription plan shows. bindView
 * catches every Throwable and logs it, so an error midway leaves the view partly bound.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.view.PurchaseScreenMsgViewBox;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.text.DecimalFormat;
import java.util.List;

public final class SubscriptionViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public View loadingRow3;
    public View loadingRow4;
    public View loadingRow1;
    public View loadingRow2;
    /**
     * bindView makes exactly one of premiumContainer and freeContainer visible, chosen by the
     * activity's premium state; a null container is skipped.
     */
    public LinearLayout premiumContainer;
    public LinearLayout freeContainer;
    public TextView loadingText1;
    public TextView loadingText2;
    public TextView loadingText3;
    public TextView titleMessage;
    public TextView subtitleMessage;
    public View loadingRow5;
    public View loadingRow6;
    public View lifeTimePriceRow;
    public IconicsImageView lifeTimeIcon;
    public TextView lifeTimeTitle;
    public LinearLayout contentContainer;
    public LinearLayout firstPlanContainer;
    public LinearLayout secondPlanContainer;
    public LinearLayout lifeTimeContainer;
    public TextView firstPlanName;
    public TextView firstPlanPrice;
    public TextView firstPlanDescription;
    public TextView firstPlanBadge;
    public TextView secondPlanName;
    public TextView secondPlanPrice;
    public TextView secondPlanDescription;
    public TextView secondPlanBadge;
    /**
     * Hidden at the start of every bind, and again by the second plan section when its state is
     * active.
     */
    public View placeholderView;
    /**
     * Serves as the active-plan banner: visible when any of the three SubscriptionStates has
     * details and is active.
     */
    public ShimmerFrameLayout shimmerLayout;
    public TextView secondPlanDetail;
    public TextView firstPlanDetail;
    public TextView primaryActionButton;
    public TextView secondaryActionButton;
    public TextView lifeTimeDetail;
    public TextView lifeTimePriceText;
    public TextView lifeTimeAccessText;
    public TextView firstPlanTitle;
    public TextView secondPlanTitle;
    public IconicsImageView secondPlanIcon;
    public IconicsImageView firstPlanIcon;
    public View firstPlanPriceRow;
    public View secondPlanPriceRow;
    public TextView activePlanText;
    public MaterialCardView firstPlanCard;
    public MaterialCardView secondPlanCard;
    public MaterialCardView buyLifetimeCard;
    public PurchaseScreenMsgViewBox firstMessageBox;
    public PurchaseScreenMsgViewBox secondMessageBox;
    /**
     * Set visible or hidden by the first plan section from its active flag, then hidden again by
     * an active second plan, because that section runs later.
     */
    public TextView activePlanLabel;
    public View lifetimeAccessView;
    public View discountDetailsView;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void unbindView(IItem adapterItem) {
        // Nothing is released on unbind; the cast only fails with ClassCastException for an item
        // of another type.
        PremiumHomeViewHolderFactory factory = (PremiumHomeViewHolderFactory) adapterItem;
    }

    @Override
    public final void bindView(final IItem adapterItem, List payloads) {
        // The factory supplies the activity, the three SubscriptionStates, and the loading label
        // and subscription flag used below.
        PremiumHomeViewHolderFactory factory = (PremiumHomeViewHolderFactory) adapterItem;
        final AbstractSubActivity parent = factory.activity;
        try {
            placeholderView.setVisibility(View.GONE);
            // Parsed on every bind; bindPlans, the terms block and the message boxes all read from
            // this one config.
            PurchaseOffersConfig purchase_config = parent.parseOffers();

            // Uses the factory's label and isSubscribed flag; an empty label falls back to the
            // loading string.
            setLoadingState(factory.label, factory.isSubscribed);

            if (factory.billingHelper != null && factory.billingHelper.pending) {
                setLoadingState(factory.label, factory.isSubscribed);
            }

            // Computed once so the two containers get opposite visibilities: premium shows
            // premiumContainer and hides freeContainer, and the reverse otherwise.
            boolean premium = parent.isPremiumActive();

            int premium_visible = premium ? View.VISIBLE : View.GONE;
            int free_visible = premium ? View.GONE : View.VISIBLE;

            if (freeContainer != null) {
                freeContainer.setVisibility(free_visible);
            }

            if (premiumContainer != null) {
                premiumContainer.setVisibility(premium_visible);
            }

            // Plans are bound before the listeners, so an exception escaping bindPlans skips the
            // listeners and texts below, because the catch at the end takes over.
            bindPlans(factory, parent, purchase_config);

            // Each button gets its own action code (2 and 3 here, 4 for the lifetime card), which
            // ClickListener receives along with the activity.
            primaryActionButton.setOnClickListener(new ClickListener(parent, 2));
            secondaryActionButton.setOnClickListener(new ClickListener(parent, 3));
            {
                final TextView head_title = titleMessage;
                final TextView title_message = subtitleMessage;
                //we are checking if title is exsitst the show it
                if (!TextUtils.isEmpty(purchase_config.subscriptionPlanTerms)) {
                    // Neither text is hidden when its terms are empty; it keeps whatever
                    // visibility and text it already had.
                    head_title.setVisibility(View.VISIBLE);
                    head_title.setText(purchase_config.subscriptionPlanTerms);
                }
                //we are checking if subtitle is exsitst the show it
                if (!TextUtils.isEmpty(purchase_config.lifetimePlanTerms)) {
                    title_message.setVisibility(View.VISIBLE);
                    title_message.setText(purchase_config.lifetimePlanTerms);
                }
            }

            {
                //setting the first message box and load the message
                if (firstMessageBox != null && purchase_config.msgBoxOneOffer != null) {
                    firstMessageBox.setMessage(purchase_config.msgBoxOneOffer);
                }
                //setting the second message box and load the message
                if (secondMessageBox != null && purchase_config.msgBoxTwoOffer != null) {
                    secondMessageBox.setMessage(purchase_config.msgBoxTwoOffer);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also absorbs errors such as NullPointerException from missing
            // views or config parts, so no exception leaves bindView.
            ErrorLogger.log(e);
        }
    }

    /**
     * Fills an optional description only when the view, the config and its description are all
     * present. Otherwise the view is left untouched, including its visibility. Any exception while
     * styling is swallowed without logging.
     */
    public static void bindDescription(TextView descriptionTextView, PlanConfig mViewPagerOfferList) {
        try {
            if (descriptionTextView == null || mViewPagerOfferList == null || TextUtils.isEmpty(mViewPagerOfferList.description)) {
                return;
            }
            descriptionTextView.setText(mViewPagerOfferList.description);
            BannerTextStyle.applyExtraStyle(descriptionTextView, mViewPagerOfferList.descriptionFormat);
            descriptionTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Fills the active-plan banner, then three independent sections, each guarded by its own
     * SubscriptionState having non-null ProductDetails. Exceptions in the first and second
     * sections reach the caller, while the lifetime section catches and logs its own.
     */
    public final void bindPlans(PremiumHomeViewHolderFactory factory, final AbstractSubActivity parent, PurchaseOffersConfig purchase_config) {
        final View active_plan_label = activePlanLabel;
        final View shimmer_text_view = shimmerLayout;

        {
            //we are checkng the product is active or not for sub
            if (factory.billingHelper != null && factory.billingHelper.details != null && factory.billingHelper.active) {
                shimmer_text_view.setVisibility(View.VISIBLE);
                activePlanText.setText(parent.getString(R.string.you_have_an_active_premium_plan));
            } else if (factory.purchaseHelper != null && factory.purchaseHelper.details != null && factory.purchaseHelper.active) {
                shimmer_text_view.setVisibility(View.VISIBLE);
                activePlanText.setText(parent.getString(R.string.you_have_an_active_premium_plan));
            } else if (factory.subscriptionHelper != null && factory.subscriptionHelper.details != null && factory.subscriptionHelper.active) {
                shimmer_text_view.setVisibility(View.VISIBLE);
                activePlanText.setText(parent.getString(R.string.you_have_an_active_premium_plan));
            } else {
                // With no active plan the banner is hidden, but activePlanText keeps its previous
                // text.
                shimmer_text_view.setVisibility(View.GONE);
            }
        }

        {
            //FIRST SUBSCRIPTION PLAN
            if (factory.billingHelper != null && factory.billingHelper.details != null) {
                final TextView badge_text_view = firstPlanBadge;

                final View badge_text = firstPlanPriceRow;

                final TextView firstPlan_title = firstPlanTitle;
                SubscriptionState subscriptionState = factory.billingHelper;
                final ProductDetails offerList = subscriptionState.details;

                // The container and active label are shown only while this product is active; the
                // offer texts below are still filled when they are hidden.
                if (subscriptionState.active) {
                    firstPlanContainer.setVisibility(View.VISIBLE);
                    active_plan_label.setVisibility(View.VISIBLE);
                } else {
                    firstPlanContainer.setVisibility(View.GONE);
                    active_plan_label.setVisibility(View.GONE);
                }
                //We are selecting plan one offer and setting it.
                final OfferSelection selection = selectPlanOffer(parent, offerList, purchase_config.quarterlyPurchaseInfo, AbstractSubActivity.defaultQuarterlyOfferTag, purchase_config.quarterlyPurchaseInfo.periods);
                // The selectPlanOffer call above reads quarterlyPurchaseInfo.periods, so a null
                // quarterly config throws before this check. The offer is null only when the
                // product has no subscription offers, and then this plan's texts and card listener
                // are left as they were.
                if (selection.offer != null) {

                    AbstractSubActivity.bindPriceText(firstPlanName, selection.offer);
                    //we are getting the price from other parameters.
                    AbstractSubActivity.bindDescription(badge_text_view, firstPlanPrice, selection);

                    //we are getting the description from configurations
                    final TextView description_text_View = firstPlanDescription;
                    //apply the text style of the plan
                    PremiumHomeViewHolderFactory.applyTextStyle(badge_text_view, purchase_config.quarterlyPurchaseInfo);


                    //show detail text for first plan
                    AbstractSubActivity.bindTrialText(firstPlanDetail, selection, purchase_config.quarterlyPurchaseInfo);
                    //bind description for plan one
                    bindDescription(description_text_View, purchase_config.quarterlyPurchaseInfo);


                    // The badge row appears only when selectPlanOffer matched a config entry with
                    // non-empty offer_tag_text; a fallback selection has a null price and hides
                    // it.
                    if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).offer_tag_text)) {
                        final OfferConfig plan_price = (OfferConfig) selection.price;

                        // The icon named by offer_tag_icon is drawn in white on a fresh
                        // IconDrawable at each bind.
                        final MaterialIcon icon = PremiumHomeViewHolderFactory.resolveIcon(ModuleAppConfig.instance, plan_price.offer_tag_icon);

                        IconDrawable mDrawable = new IconDrawable(ModuleAppConfig.instance);
                        mDrawable.icon(icon);
                        mDrawable.colorRes(R.color.white);
                        firstPlanIcon.setIcon(mDrawable);
                        {
                            badge_text.setVisibility(View.VISIBLE);
                            firstPlan_title.setText(plan_price.offer_tag_text);
                        }
                    } else {
                        badge_text.setVisibility(View.GONE);
                    }

                    //below is the click listner
                    firstPlanCard.setOnClickListener(new PlanClickListener(parent, selection, 0));
                }
            }
        }

        {
            //SECOND SUBSCRIPTION PLAN
            if (factory.purchaseHelper != null && factory.purchaseHelper.details != null) {
                final TextView badge_text_view = secondPlanBadge;

                final View badge_text = secondPlanPriceRow;

                final TextView secondPlan_title = secondPlanTitle;
                final SubscriptionState subscriptionState = factory.purchaseHelper;
                final ProductDetails offerList = subscriptionState.details;
                // Unlike the first plan, an active second plan hides the active label and
                // placeholder, overriding what the first section set.
                if (subscriptionState.active) {
                    secondPlanContainer.setVisibility(View.VISIBLE);
                    active_plan_label.setVisibility(View.GONE);
                    placeholderView.setVisibility(View.GONE);


                } else {
                    secondPlanContainer.setVisibility(View.GONE);
                }
                // Same selection as the first plan, but with the yearly config and the default
                // yearly tag; a null yearlyPurchaseInfo throws here.
                OfferSelection selection = selectPlanOffer(parent, offerList, purchase_config.yearlyPurchaseInfo, AbstractSubActivity.defaultYearlyOfferTag, purchase_config.yearlyPurchaseInfo.periods);
                if (selection.offer != null) {

                    AbstractSubActivity.bindPriceText(secondPlanName, selection.offer);
                    //show price
                    AbstractSubActivity.bindDescription(badge_text_view, secondPlanPrice, selection);
                    //we are checking the text format from purchase_config
                    PremiumHomeViewHolderFactory.applyTextStyle(badge_text_view, purchase_config.yearlyPurchaseInfo);

                    AbstractSubActivity.bindTrialText(secondPlanDetail, selection, purchase_config.yearlyPurchaseInfo);
                    bindDescription(secondPlanDescription, purchase_config.yearlyPurchaseInfo);
                    if (selection.price != null && !TextUtils.isEmpty(((OfferConfig) selection.price).offer_tag_text)) {
                        final OfferConfig plan_price = (OfferConfig) selection.price;

                        final MaterialIcon icon = PremiumHomeViewHolderFactory.resolveIcon(ModuleAppConfig.instance, plan_price.offer_tag_icon);

                        IconDrawable mDrawable = new IconDrawable(ModuleAppConfig.instance);
                        mDrawable.icon(icon);
                        mDrawable.colorRes(R.color.white);
                        secondPlanIcon.setIcon(mDrawable);
                        {
                            badge_text.setVisibility(View.VISIBLE);
                            secondPlan_title.setText(plan_price.offer_tag_text);
                        }
                    } else {
                        badge_text.setVisibility(View.GONE);
                    }
                    //below is the click listner
                    secondPlanCard.setOnClickListener(new PlanClickListener(parent, selection, 1));
                }
            }
        }

        {
            //ONE TIME PAYMENT
            if (factory.subscriptionHelper != null && factory.subscriptionHelper.details != null) {
                //Load purchase option.
                final PlanConfig configuration_data = purchase_config.proVersionPurchaseInfo;
                // The lifetime section reads the one-time offer of subscriptionHelper and the
                // proVersionPurchaseInfo config.
                final SubscriptionState subscriptionState = factory.subscriptionHelper;
                final ProductDetails purchase_cursor = subscriptionState.details;
                final View view = lifeTimeContainer;

                final TextView detail_cursor = lifeTimeDetail;
                final View life_time_price_row = lifeTimePriceRow;

                final TextView price_cursor = lifeTimePriceText;
                final TextView life_time_access_cursor = lifeTimeAccessText;
                // Errors in this section are logged here and do not reach bindView, which still
                // binds its listeners and texts afterwards.
                try {
                    // Despite its name, currency_code holds the whole formatted price string, such
                    // as "$4.99", and stays empty when there is no one-time offer.
                    String currency_code = "";
                    // Price in micros, a millionth of a currency unit, so 4.99 is 4,990,000; it
                    // stays 0 without a one-time offer.
                    long price_micros = 0L;
                    {
                        if (purchase_cursor != null && purchase_cursor.getOneTimePurchaseOfferDetails() != null) {
                            currency_code = subscriptionState.details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        }
                        if (purchase_cursor != null && purchase_cursor.getOneTimePurchaseOfferDetails() != null) {
                            price_micros = subscriptionState.details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        }
                    }
                    boolean is_premium = subscriptionState.active;
                    boolean is_purchase_pending = subscriptionState.pending;

                    // The badge row starts hidden and is shown again only when the config has
                    // offer_tag_text.
                    life_time_price_row.setVisibility(View.GONE);
                    OfferConfig planPrice = null;
                    //we are getting the life time product from purchase_config
                    try {
                        // Looks up the config entry whose productId is "life-time-subscription"; a
                        // null plans array is caught and the default OfferConfig is used instead.
                        for (OfferConfig plan : configuration_data.plans) {
                            // Matches on offer_tag_name, and the first entry with that name wins.
                            if (TextUtils.equals(plan.offer_tag_name, "life-time-subscription")) {
                                planPrice = plan;
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }

                    if (planPrice == null) {
                        // With no matching entry, a new OfferConfig is used so the fields below
                        // can be read without null checks.
                        planPrice = new OfferConfig();
                    }

                    String msg = "";
                    //here we are processing the case where there is discount.
                    long discounted_price_micro = 0l;
                    try {
                        if (planPrice.percent_discount != 0) {
                            // Recovers the pre-discount price from the charged one: 4,990,000
                            // micros at 50 percent gives 4,990,000 * 100 / 50 = 9,980,000. A
                            // percent_discount of 100 divides by zero, and the ArithmeticException
                            // is caught below, leaving no discount line.
                            discounted_price_micro = price_micros * 100 / (100 - planPrice.percent_discount);
                        }

                        if (discounted_price_micro > 0) {
                            DecimalFormat formatter = new DecimalFormat("0.00");
                            // The symbol is just the first character of the formatted price, such
                            // as "$" from "$4.99", and is omitted unless
                            // show_currency_symbol_inapp_offer is set.
                            String currencySymbol = planPrice.show_currency_symbol_inapp_offer ? currency_code.charAt(0) + "" : "";
                            // Dividing the long by 1,000,000 drops the fraction before formatting,
                            // so 9,980,000 micros prints as "9.00", giving "$9.00".
                            msg = currencySymbol + formatter.format(discounted_price_micro / 1000000);

                        }
                    } catch (Exception e) {
                        //a failed discount calculation only leaves out the discount line
                    }
                    // Builds up to three "* " bullet lines; CommonUtils.trimTrailingNewline is
                    // applied before the emptiness check.
                    SpannableStringBuilder detail = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(planPrice.description_base)) {
                        detail.append("* ").append(planPrice.description_base).append(".\n");
                    }

                    // Needs a positive percentage and a computed price; a negative
                    // percent_discount still computes a price above but adds no line here.
                    if (planPrice.percent_discount > 0 && discounted_price_micro > 0 && !TextUtils.isEmpty(msg)) {
                        // The recovered original price is struck through and followed by the
                        // charged price, as in "* Pay $9.00 $4.99 for life time access", plus
                        // percent_discount_text.
                        detail.append("* Pay ").append(msg, new StrikethroughSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ").append(currency_code).append(" for life time access").append(planPrice.percent_discount_text).append("\n");
                    }
                    if (!TextUtils.isEmpty(planPrice.main_price_helper_text)) {
                        detail.append("* ").append(planPrice.main_price_helper_text).append(".\n");
                    }
                    CommonUtils.trimTrailingNewline(detail);
                    // With no bullet lines the detail view is hidden rather than shown empty.
                    if (TextUtils.isEmpty(detail)) {
                        detail_cursor.setVisibility(View.GONE);
                    } else {
                        detail_cursor.setVisibility(View.VISIBLE);
                        detail_cursor.setText(detail);
                    }
                    //apply the text style of the life time plan
                    PremiumHomeViewHolderFactory.applyTextStyle(detail_cursor, configuration_data);
                    // There are three price states. If owned, the price or "Purchased" is shown
                    // and the lifetime container is revealed. If priced but not owned, the texts
                    // are filled while the container is hidden. With no price, an error text shows
                    // when pending and a loading text otherwise, and the container's visibility is
                    // left unchanged.
                    if (is_premium) {
                        //User has bought the item
                        if (TextUtils.isEmpty(currency_code)) {
                            price_cursor.setText("Purchased");
                        } else {
                            price_cursor.setText(currency_code);
                        }
                        life_time_access_cursor.setVisibility(View.VISIBLE);
                        life_time_access_cursor.setText(ResourceHelper.getString(R.string.you_have_to_life_time_purchaes));
                        view.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(currency_code)) {
                        //Allow the user to purchase lifetime access
                        view.setVisibility(View.GONE);

                        price_cursor.setText(currency_code + "/" + ResourceHelper.getString(R.string.lifetime_text));
                        life_time_access_cursor.setVisibility(View.VISIBLE);
                        life_time_access_cursor.setText(ResourceHelper.getString(R.string.life_time_premium_access));
                        // Called after the generic access text is set, so a non-empty config
                        // description replaces it; otherwise the generic text remains.
                        bindDescription(life_time_access_cursor, configuration_data);
                    } else {
                        //No price available: show an error when pending, else keep loading
                        if (is_purchase_pending) {
                            life_time_access_cursor.setVisibility(View.GONE);
                            price_cursor.setText(ResourceHelper.getString(R.string.error));
                        } else {
                            life_time_access_cursor.setVisibility(View.GONE);
                            price_cursor.setText(ResourceHelper.getString(R.string.loading));
                        }
                    }

                    // The lifetime badge is drawn the same way as the plan badges, with its title
                    // taken from offer_tag_text.
                    if (!TextUtils.isEmpty(planPrice.offer_tag_text)) {
                        //show the icon


                        final MaterialIcon icon = PremiumHomeViewHolderFactory.resolveIcon(ModuleAppConfig.instance, planPrice.offer_tag_icon);
                        lifeTimeTitle.setText(planPrice.offer_tag_text);
                        IconDrawable mDrawable = new IconDrawable(ModuleAppConfig.instance);
                        mDrawable.icon(icon);
                        mDrawable.colorRes(R.color.white);
                        lifeTimeIcon.setIcon(mDrawable);
                        {
                            life_time_price_row.setVisibility(View.VISIBLE);
                        }

                    } else {
                        life_time_price_row.setVisibility(View.GONE);
                    }

                    // Action code 4; this listener is set only when nothing earlier in the section
                    // threw.
                    buyLifetimeCard.setOnClickListener(new ClickListener(parent, 4));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
    }

    /**
     * Toggles two groups of loading rows and writes one label into every loading text that is
     * present. When active, rows 1 to 3 are VISIBLE and rows 4 to 6 INVISIBLE, which keeps their
     * layout space. Otherwise rows 1 to 3 are GONE and rows 4 to 6 VISIBLE. All six rows must
     * exist, because a null row throws and the catch then skips the label texts.
     */
    public final void setLoadingState(String label, boolean active) {
        final View provisionalview_idetail_5 = loadingRow6;
        final View provisionalview_idetail_4 = loadingRow5;
        final View provisionalview_idetail_3 = loadingRow4;
        final View provisionalview_idetail_2 = loadingRow3;
        final View provisionalview_idetail_1 = loadingRow2;
        final View provisionalview_idetail = loadingRow1;
        try {
            if (active) {
                provisionalview_idetail.setVisibility(View.VISIBLE);
                provisionalview_idetail_1.setVisibility(View.VISIBLE);
                provisionalview_idetail_2.setVisibility(View.VISIBLE);
                provisionalview_idetail_3.setVisibility(View.INVISIBLE);
                provisionalview_idetail_4.setVisibility(View.INVISIBLE);
                provisionalview_idetail_5.setVisibility(View.INVISIBLE);
            } else {
                provisionalview_idetail.setVisibility(View.GONE);
                provisionalview_idetail_1.setVisibility(View.GONE);
                provisionalview_idetail_2.setVisibility(View.GONE);
                provisionalview_idetail_3.setVisibility(View.VISIBLE);
                provisionalview_idetail_4.setVisibility(View.VISIBLE);
                provisionalview_idetail_5.setVisibility(View.VISIBLE);
            }
            // A null or empty label falls back to the loading string resource.
            if (TextUtils.isEmpty(label)) {
                label = ResourceHelper.getString(R.string.loading);
            }

            if (loadingText1 != null) {
                loadingText1.setText(label);
            }

            if (loadingText2 != null) {
                loadingText2.setText(label);
            }

            if (loadingText3 != null) {
                loadingText3.setText(label);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }


    /**
     * Chooses the offer a plan card shows and, when possible, its matching config entry. offerList
     * must be non-null. If the product has no offers, the result is an empty selection. If any
     * quarterly or yearly period listed in periods is active, the result is the last offer with no
     * price. Otherwise it takes the first offer tagged with the given tag and the plan whose
     * offer_tag_name equals that tag, falling back to the last offer.
     */
    public static OfferSelection selectPlanOffer(final AbstractSubActivity parent, final ProductDetails offerList, PlanConfig purchase_config, String quarterlyPlan, String[] periods) {
        OfferSelection offerselect = new OfferSelection();
        List<ProductDetails.SubscriptionOfferDetails> offers = offerList.getSubscriptionOfferDetails();
        if (offers != null && offers.size() > 0) {
            boolean not_active = true;
            try {
                // Periods other than "quarterly" and "yearly" are ignored, and the loop stops at
                // the first active one. For example, {"quarterly", "yearly"} with only yearly
                // active ends with not_active false.
                if (periods != null && periods.length > 0) {
                    for (String p : periods) {
                        if (p.equals("quarterly")) {
                            not_active = !parent.isQuarterlyActive();
                            if (not_active) {
                                continue;
                            }
                            break;
                        } else if (p.equals("yearly")) {
                            not_active = !parent.isYearlyActive();
                            if (not_active) {
                                continue;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A null entry in periods throws and is logged here; not_active keeps the value
                // from the periods checked before it.
                ErrorLogger.log(e);
            }

            if (!not_active) {
                // With an active period, the last listed offer is taken and no config price is
                // attached.
                offerselect.offer = offers.get(offers.size() - 1);
                return offerselect;
            }

            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (offer.getOfferTags() != null && !offer.getOfferTags().isEmpty()) {
                    for (String key : offer.getOfferTags()) {
                        // The parameter named quarterlyPlan is simply the tag to match; the yearly
                        // plan passes its own default tag here.
                        if (TextUtils.equals(key, quarterlyPlan)) {
                            offerselect.offer = offer;

                            OfferConfig planPrice = null;
                            try {
                                // The config entry is matched on the same tag; a null plan entry
                                // throws, the exception is swallowed, and price stays null.
                                if (purchase_config.plans != null && purchase_config.plans.length > 0) {
                                    OfferConfig[] plans = purchase_config.plans;
                                    for (OfferConfig plan : plans) {
                                        if (TextUtils.equals(key, plan.offer_tag_name)) {
                                            planPrice = plan;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }

                            offerselect.price = planPrice;
                            break;
                        }
                    }

                    // The outer loop stops at the first offer carrying the tag, so earlier offers
                    // win over later ones with the same tag.
                    if (offerselect.offer != null) {
                        break;
                    }
                }
            }

            // With no tagged offer, the last one is the fallback, and price stays null so callers
            // hide the badge.
            if (offerselect.offer == null) {
                offerselect.offer = offers.get(offers.size() - 1);
            }

            return offerselect;
        }

        // Reached only when the product has no subscription offers; the offer stays null and
        // callers skip their plan.
        return offerselect;
    }
}
