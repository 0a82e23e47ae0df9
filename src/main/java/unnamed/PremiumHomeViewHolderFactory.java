package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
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
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * List item for the premium purchase screen; it binds the views for the monthly, yearly and
 * lifetime plans into one holder.
 */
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
      return R.id.parent_premium_home_layout;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
      SubscriptionViewHolder holder = new SubscriptionViewHolder(view);
      holder.firstLoadingItem = view.findViewById(R.id.loading_layout_monthly);
      holder.secondLoadingItem = view.findViewById(R.id.loading_layout_yearly);
      holder.thirdLoadingItem = view.findViewById(R.id.loading_layout_permantly);
      holder.firstShimmerLayout = view.findViewById(R.id.btn_content_layout_monthly);
      holder.secondShimmerLayout = view.findViewById(R.id.btn_content_layout_yearly);
      holder.thirdShimmerLayout = view.findViewById(R.id.btn_content_layout_permantly);
      holder.firstPlanTitle = (TextView)view.findViewById(R.id.monthly_amount_text);
      holder.firstBoughtText = (TextView)view.findViewById(R.id.monthly_free_trail);
      holder.firstGreatDesc = (TextView)view.findViewById(R.id.quarterly_desc);
      holder.secondGreatDesc = (TextView)view.findViewById(R.id.yearly_desc);
      holder.thirdGreatDesc = (TextView)view.findViewById(R.id.lifetime_desc);
      holder.quarterlyOfferTag = view.findViewById(R.id.quarterly_offer_tag);
      holder.yearlyOfferTag = view.findViewById(R.id.yearly_offer_tag);
      View lifetimeAccessView = holder.lifetimeAccessView = view.findViewById(R.id.lifetime_access_purchased);
      TextView monthlySubscribed = (TextView)view.findViewById(R.id.monthly_subscribed);
      holder.secondPlanTitle = (TextView)view.findViewById(R.id.yearly_amount_text);
      TextView yearlySubscribed = (TextView)view.findViewById(R.id.yearly_subscribed);
      holder.secondBoughtText = (TextView)view.findViewById(R.id.yearly_free_trail);
      holder.thirdPlanTitle = (TextView)view.findViewById(R.id.lifetime_amount_text);
      holder.thirdBoughtText = (TextView)view.findViewById(R.id.lifetime_free_trail);
      TextView clickToUpgradeText = (TextView)view.findViewById(R.id.click_to_upgrade_text);
      holder.clickToUpgradeText = clickToUpgradeText;
      TextView yearlyDiscount = (TextView)view.findViewById(R.id.yearly_discount);
      holder.discountDetailsView = view.findViewById(R.id.yearly_discount_container);
      holder.monthlyPlanBtn = (MaterialCardView)view.findViewById(R.id.quarterly_btn);
      holder.yearlyPlanBtn = (MaterialCardView)view.findViewById(R.id.yearly_btn);
      holder.lifetimePurchaseBtn = (MaterialCardView)view.findViewById(R.id.lifetime_purchase_btn);
      holder.lifetimeGuarantee = (TextView)view.findViewById(R.id.lifetime_purchase_extra_info);
      holder.lifetimeGuaranteeIcon = (IconicsImageView)view.findViewById(R.id.lifetime_purchase_extra_info_icon);
      holder.secondOfferIcon = (IconicsImageView)view.findViewById(R.id.yearly_offer_icon);
      holder.firstOfferIcon = (IconicsImageView)view.findViewById(R.id.quarterly_offer_icon);
      holder.firstLoadingText = (TextView)view.findViewById(R.id.loading_text_monthly);
      holder.secondLoadingText = (TextView)view.findViewById(R.id.loading_text_yearly);
      holder.thirdLoadingText = (TextView)view.findViewById(R.id.loading_text_permantly);
      holder.termsContainer = (LinearLayout)view.findViewById(R.id.read_more_layout);
      holder.firstBoughtLayout = (LinearLayout)view.findViewById(R.id.subscribed_monthly_view);
      holder.secondBoughtLayout = (LinearLayout)view.findViewById(R.id.subscribed_yearly_view);
      holder.thirdBoughtLayout = (LinearLayout)view.findViewById(R.id.subscribed_lifetime_view);
      holder.btnLogout = (TextView)view.findViewById(R.id.manage_subscription_text);
      holder.btnTermsCondition = (TextView)view.findViewById(R.id.terms_condition_text);
      holder.btnAftertermsCondition = (TextView)view.findViewById(R.id.terms_condition_for_lifetime_plan);
      holder.btnAftertermsConditionForsubscription = (TextView)view.findViewById(R.id.terms_condition_for_sub_plan);
      holder.primaryMessageBox = (PurchaseScreenMsgViewBox)view.findViewById(R.id.offer_msg_box_one);
      holder.secondaryMessageBox = (PurchaseScreenMsgViewBox)view.findViewById(R.id.offer_msg_box_two);
      holder.premiumMissingLayout = (LinearLayout)view.findViewById(R.id.premium_missing_layout_one);
      holder.freePlanMissingLayout = (LinearLayout)view.findViewById(R.id.premium_missing_layout_two);
      holder.quarterlyOfferText = (TextView)view.findViewById(R.id.monthly_offer_text);
      holder.yearlyOfferText = (TextView)view.findViewById(R.id.yearly_offer_text);
      holder.quarterlyFooterText = (TextView)view.findViewById(R.id.monthly_footer_text);
      holder.quarterlyFooterText2 = (TextView)view.findViewById(R.id.main_price_helper_monthly);
      holder.yearlyFooterText = (TextView)view.findViewById(R.id.yearly_footer_text);
      holder.yearlyFooterText2 = (TextView)view.findViewById(R.id.main_price_helper_yearly);
      holder.shimmerLayout = (ShimmerFrameLayout)view.findViewById(R.id.subscription_msg);
      holder.subscriptionTypeMsg = (TextView)view.findViewById(R.id.subscription_type_msg);
      // Visibility 8 is View.GONE; the upgrade hint and the lifetime-purchased view start hidden
      // until binding decides to show them.
      clickToUpgradeText.setVisibility(8);
      lifetimeAccessView.setVisibility(8);
      return holder;
   }

   /**
    * The first three characters of the name select the icon font, and dashes become underscores to
    * form the enum name.
    */
   public static MaterialIcon resolveIcon(Context context, String name) {
      try {
         String prefix = name.substring(0, 3);
         Iconics.init(context);
         IconFont font = (IconFont)Iconics.findFont(context, prefix);
         name = name.replace("-", "_");
         return font.getIcon(name);
      } catch (Exception e) {
         Log.e("n25", "Wrong icon name: " + name);
         return CommunityMaterial.Icon.cmd_check_decagram;
      }
   }

   /**
    * Null view or config does nothing. Line spacing is applied only when above 0 and text size
    * only from 10 up, so zero or small values keep the view's defaults.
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

            TextStyler.applyStyle(view, config.textStyle);
            return;
         } catch (Exception e) {
            // Styling failures are logged and ignored, so a bad config never breaks binding.
            BoxAppKeys.logError(e);
         }
      }
   }
}
