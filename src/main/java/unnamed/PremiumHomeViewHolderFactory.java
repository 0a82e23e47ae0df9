/*
 * A list item for a premium purchase screen. getLayoutRes names the layout the adapter inflates,
 * and getViewHolder looks up its views once, stores them in a SubscriptionViewHolder and hides two
 * of them, so binding code can use the fields without further lookups. Two static helpers support
 * binding: resolveIcon turns an icon name into a font icon with a fallback, and applyTextStyle
 * copies line spacing, size and style from a PlanConfig onto a TextView.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.view.PurchaseScreenMsgViewBox;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.view.IconicsImageView;

public final class PremiumHomeViewHolderFactory extends AbstractItem {
   public AbstractSubActivity activity;
   public SubscriptionState billingHelper;
   public SubscriptionState purchaseHelper;
   public String strDate;
   public SubscriptionState subscriptionHelper;
   public boolean updateViewsFromLastDb = false;
   public String label;
   public boolean isSubscribed;

   @Override
   public final int getLayoutRes() {
      return R.layout.inflate_premium_home_view_layout;
   }

   @Override
   public final int getType() {
      // The item type is a view id from the layout rather than a separate constant, which still
      // gives an int that is unique to this kind of item.
      return R.id.parent_premium_home_layout;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
      // Each cast assumes the view with that id in the layout has that type; a different widget
      // there throws ClassCastException when the holder is created.
      SubscriptionViewHolder holder = new SubscriptionViewHolder(view);
      // Rows 1 to 3 are the monthly, yearly and permanent loading layouts, and rows 4 to 6 are the
      // button content layouts in the same order.
      holder.loadingRow1 = view.findViewById(R.id.loading_layout_monthly);
      holder.loadingRow2 = view.findViewById(R.id.loading_layout_yearly);
      holder.loadingRow3 = view.findViewById(R.id.loading_layout_permantly);
      holder.loadingRow4 = view.findViewById(R.id.btn_content_layout_monthly);
      holder.loadingRow5 = view.findViewById(R.id.btn_content_layout_yearly);
      holder.loadingRow6 = view.findViewById(R.id.btn_content_layout_permantly);
      // The first plan mixes ids: its name and detail come from monthly views, while its
      // description, price row and icon come from quarterly ones.
      holder.firstPlanName = (TextView)view.findViewById(R.id.monthly_amount_text);
      holder.firstPlanDetail = (TextView)view.findViewById(R.id.monthly_free_trail);
      holder.firstPlanDescription = (TextView)view.findViewById(R.id.quarterly_desc);
      holder.secondPlanDescription = (TextView)view.findViewById(R.id.yearly_desc);
      holder.lifeTimeDetail = (TextView)view.findViewById(R.id.lifetime_desc);
      holder.firstPlanPriceRow = view.findViewById(R.id.quarterly_offer_tag);
      holder.secondPlanPriceRow = view.findViewById(R.id.yearly_offer_tag);
      // The chained assignments keep local references, so these views can be hidden at the end
      // without reading them back from the holder.
      View lifetimeAccessView = holder.lifetimeAccessView = view.findViewById(R.id.lifetime_access_purchased);
      TextView monthlySubscribed = holder.activePlanLabel = (TextView)view.findViewById(R.id.monthly_subscribed);
      holder.secondPlanName = (TextView)view.findViewById(R.id.yearly_amount_text);
      TextView yearlySubscribed = (TextView)view.findViewById(R.id.yearly_subscribed);
      holder.secondPlanDetail = (TextView)view.findViewById(R.id.yearly_free_trail);
      holder.lifeTimePriceText = (TextView)view.findViewById(R.id.lifetime_amount_text);
      holder.lifeTimeAccessText = (TextView)view.findViewById(R.id.lifetime_free_trail);
      TextView clickToUpgradeText = (TextView)view.findViewById(R.id.click_to_upgrade_text);
      // placeholderView is the click-to-upgrade text, which is hidden below.
      holder.placeholderView = clickToUpgradeText;
      TextView yearlyDiscount = (TextView)view.findViewById(R.id.yearly_discount);
      holder.discountDetailsView = view.findViewById(R.id.yearly_discount_container);
      holder.firstPlanCard = (MaterialCardView)view.findViewById(R.id.quarterly_btn);
      holder.secondPlanCard = (MaterialCardView)view.findViewById(R.id.yearly_btn);
      holder.buyLifetimeCard = (MaterialCardView)view.findViewById(R.id.lifetime_purchase_btn);
      holder.lifeTimeTitle = (TextView)view.findViewById(R.id.lifetime_purchase_extra_info);
      holder.lifeTimeIcon = (IconicsImageView)view.findViewById(R.id.lifetime_purchase_extra_info_icon);
      holder.secondPlanIcon = (IconicsImageView)view.findViewById(R.id.yearly_offer_icon);
      holder.firstPlanIcon = (IconicsImageView)view.findViewById(R.id.quarterly_offer_icon);
      holder.loadingText1 = (TextView)view.findViewById(R.id.loading_text_monthly);
      holder.loadingText2 = (TextView)view.findViewById(R.id.loading_text_yearly);
      holder.loadingText3 = (TextView)view.findViewById(R.id.loading_text_permantly);
      // contentContainer is the read-more layout, and the three plan containers are the subscribed
      // views for monthly, yearly and lifetime.
      holder.contentContainer = (LinearLayout)view.findViewById(R.id.read_more_layout);
      holder.firstPlanContainer = (LinearLayout)view.findViewById(R.id.subscribed_monthly_view);
      holder.secondPlanContainer = (LinearLayout)view.findViewById(R.id.subscribed_yearly_view);
      holder.lifeTimeContainer = (LinearLayout)view.findViewById(R.id.subscribed_lifetime_view);
      // primaryActionButton is the manage-subscription text and secondaryActionButton the terms
      // text; subtitleMessage holds the lifetime terms and titleMessage the subscription-plan
      // terms.
      holder.primaryActionButton = (TextView)view.findViewById(R.id.manage_subscription_text);
      holder.secondaryActionButton = (TextView)view.findViewById(R.id.terms_condition_text);
      holder.subtitleMessage = (TextView)view.findViewById(R.id.terms_condition_for_lifetime_plan);
      holder.titleMessage = (TextView)view.findViewById(R.id.terms_condition_for_sub_plan);
      holder.firstMessageBox = (PurchaseScreenMsgViewBox)view.findViewById(R.id.offer_msg_box_one);
      holder.secondMessageBox = (PurchaseScreenMsgViewBox)view.findViewById(R.id.offer_msg_box_two);
      holder.freeContainer = (LinearLayout)view.findViewById(R.id.premium_missing_layout_one);
      holder.premiumContainer = (LinearLayout)view.findViewById(R.id.premium_missing_layout_two);
      holder.firstPlanTitle = (TextView)view.findViewById(R.id.monthly_offer_text);
      holder.secondPlanTitle = (TextView)view.findViewById(R.id.yearly_offer_text);
      holder.firstPlanBadge = (TextView)view.findViewById(R.id.monthly_footer_text);
      holder.firstPlanPrice = (TextView)view.findViewById(R.id.main_price_helper_monthly);
      holder.secondPlanBadge = (TextView)view.findViewById(R.id.yearly_footer_text);
      holder.secondPlanPrice = (TextView)view.findViewById(R.id.main_price_helper_yearly);
      // The shimmer layout wraps the subscription message, and activePlanText is the subscription
      // type text inside it.
      holder.shimmerLayout = (ShimmerFrameLayout)view.findViewById(R.id.subscription_msg);
      holder.activePlanText = (TextView)view.findViewById(R.id.subscription_type_msg);
      // The upgrade hint and the lifetime-purchased view start hidden
      // until binding decides to show them.
      clickToUpgradeText.setVisibility(View.GONE);
      lifetimeAccessView.setVisibility(View.GONE);
      return holder;
   }

   /**
    * The first three characters choose the icon font, and the name with hyphens turned into
    * underscores is the icon key: for "cmd-star" the prefix is "cmd" and the lookup is "cmd_star".
    * Any exception, such as a name shorter than three characters, a null name or no font for the
    * prefix, is logged and the check-decagram icon is returned.
    */
   public static MaterialIcon resolveIcon(Context context, String name) {
      try {
         String prefix = name.substring(0, 3);
         Iconics.init(context);
         IconFont font = (IconFont)Iconics.findFont(context, prefix);
         name = name.replace("-", "_");
         return font.getIcon(name);
      } catch (Exception e) {
         // If the failure happened after the replacement, the log shows the underscored name.
         Log.e("n25", "Wrong icon name: " + name);
         return CommunityMaterial.Icon.cmd_check_decagram;
      }
   }

   /**
    * Does nothing when view or config is null. Each setting applies only when it is in range:
    * lineSpacing above zero is added as extra spacing with multiplier 1, and a textSize of 10 or
    * more is set in sp, so a config with spacing 0 and size 8 changes only the style.
    */
   public static void applyTextStyle(TextView view, PlanConfig config) {
      if (view != null && config != null) {
         try {
            int lineSpacing = config.lineSpacing;
            if (lineSpacing > 0) {
               view.setLineSpacing((float)lineSpacing, 1.0F);
            }

            int textSize = config.textSize;
            if (textSize >= 10) {
               view.setTextSize((float)textSize);
            }

            BannerTextStyle.applyExtraStyle(view, config.textStyle);
            return;
         } catch (Exception e) {
            // Exceptions from any step are logged and not rethrown, and settings applied before
            // the failing step stay applied.
            ErrorLogger.log(e);
         }
      }
   }
}
