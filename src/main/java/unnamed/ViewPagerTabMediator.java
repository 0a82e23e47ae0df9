/*
 * Keeps five untyped fields that serve two roles. As a tab mediator, they hold a TabLayout, a
 * ViewPager2, its adapter and a tab-configuration strategy; attach() connects paging, tab
 * selection and adapter observation, then populateTabs() builds one tab per adapter item. As a
 * billing callback, the same fields hold a dialog, a BillingManager, a selected offer and a
 * product id. In that role, onPurchasesUpdated() and onPurchaseError() dismiss the dialog, then
 * either launch a purchase flow or report the failure. Each method casts the fields to the role it
 * expects.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ViewPagerTabMediator {

    /**
     * Holds the TabLayout, or for billing a MaterialDialog that may be null.
     */
    public Object tabLayout;
    /**
     * Holds the ViewPager2, or the SelectedOffer whose offerToken goes into the billing flow.
     */
    public Object viewPager;
    /**
     * attach() sets this to the pager's adapter; the billing methods read it as the
     * BillingManager.
     */
    public Object adapter;
    /**
     * Stops attach() from running twice; onPurchasesUpdated() passes it to tryFallback.
     */
    public boolean attached;
    /**
     * Holds the tab strategy, or the product id that is checked against an existing purchase.
     */
    public Object tabStrategy;

    public ViewPagerTabMediator() {
    }

    public ViewPagerTabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy tabStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabStrategy = tabStrategy;
    }

    public void attach() {
        TabLayout tabLayout = (TabLayout)this.tabLayout;
        ViewPager2 viewPager = (ViewPager2)this.viewPager;
        // The return keeps listeners from being registered twice if ThrowHelper does not throw.
        if(this.attached) {
            ThrowHelper.throwIllegalState("TabLayoutMediator is already attached");
            return;
        }

        // The pager must already have an adapter; otherwise only the final throwIllegalState runs
        // and nothing is registered.
        this.adapter = viewPager.getAdapter();
        if(this.adapter != null) {
            this.attached = true;
            viewPager.b(new TabPageCallback(tabLayout));
            tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, 4));
            AdapterChangeObserver observer = new AdapterChangeObserver(this, 2);
            ((RecyclerView.Adapter)this.adapter).registerAdapterDataObserver(observer);
            // Tabs are built before setScrollPosition, so the indicator moves to a tab that
            // exists.
            this.populateTabs();
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true, true);
            return;
        }

        ThrowHelper.throwIllegalState("TabLayoutMediator attached before ViewPager2 has an adapter");
    }

    public void populateTabs() {
        TabLayout tabLayout = (TabLayout)this.tabLayout;
        // Clearing first makes repeated calls rebuild the tabs instead of appending; a null
        // adapter leaves the layout empty.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter)this.adapter;
        if(adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        for(int position = 0; position < itemCount; ++position) {
            TabLayout.Tab tab = tabLayout.newTab();
            ((TabLayoutMediator.TabConfigurationStrategy)this.tabStrategy).onConfigureTab(tab, position);
            // Passing false adds the tab unselected; selection is set once, after the loop.
            tabLayout.addTab(tab, false);
        }

        if(itemCount > 0) {
            int lastIndex = tabLayout.getTabCount() - 1;
            // Clamps the pager position to the last tab, so current item 5 with 3 tabs selects
            // index 2; the tab is selected only when that index differs from the current
            // selection.
            int selected = Math.min(((ViewPager2)this.viewPager).getCurrentItem(), lastIndex);
            if(selected != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(selected), true);
            }
        }
    }

    public void onPurchasesUpdated(List items) {
        BillingManager manager = (BillingManager)this.adapter;
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog)this.tabLayout;
        // Errors from dismiss are swallowed so the purchase handling still runs.
        if(dialog != null) {
            try {
                dialog.dismiss();
            }
            catch(Exception ignored) {
            }
        }

        // An empty product list ends handling after the dialog is dismissed.
        if(items.isEmpty()) {
            return;
        }

        // Only the first held purchase is considered; when tryFallback returns true, no flow is
        // launched.
        Purchase purchase = manager.purchases.isEmpty() ? null : (Purchase)manager.purchases.get(0);
        PurchaseListener listener = manager.listener;
        if(manager.tryFallback(purchase, this.attached)) {
            return;
        }

        ProductDetails item = (ProductDetails)items.get(0);
        String offerToken = ((SelectedOffer)this.viewPager).offerToken;
        ArrayList productParamsList = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder helper = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item);

        // A missing offer token is reported before any flow parameters are built.
        if(TextUtils.isEmpty(offerToken)) {
            ThrowHelper.throwIllegalArgument("offerToken can not be empty");
            return;
        }

        helper.setOfferToken(offerToken);
        BillingFlowParams.Builder flowState = BillingFlowParams.newBuilder();
        if(purchase != null) {
            // If the held purchase already contains this product id, no flow is launched; the
            // listener is told only when autoAcknowledge is set.
            if(purchase.getProducts().contains(((String)this.tabStrategy))) {
                if(manager.autoAcknowledge) {
                    listener.onItemAlreadyOwned(item, new GlobalException.PurchaseItemAlreadyOwnedException("This item is already purchased.", false));
                }

                return;
            }

            // Otherwise the existing purchase's token becomes the subscription-update parameter
            // (the served builder rejects a missing one).
            String purchaseToken = purchase.getPurchaseToken();
            flowState.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).build());
        }

        productParamsList.add(helper.build());
        flowState.setProductDetailsParamsList(productParamsList);
        BillingFlowParams flowParams = flowState.build();
        // The item is stored on the manager before the flow starts.
        manager.ownedItemCallback = item;
        // The already-owned callback fires only when the launch returns code 7 and autoAcknowledge
        // is set.
        if(manager.billingClient.launchBillingFlow(((Activity)manager.context), flowParams).getResponseCode() == 7 && manager.autoAcknowledge) {
            listener.onItemAlreadyOwned(item, new GlobalException.PurchaseItemAlreadyOwnedException("This item is already purchased.", false));
        }
    }

    public void onPurchaseError(GlobalException exception) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog)this.tabLayout;
        if(dialog != null) {
            try {
                dialog.dismiss();
            }
            catch(Exception ignored) {
            }
        }

        // The exception is logged, then its message is shown using the manager's context.
        DbUtils.logException(exception);
        UserMessages.show(((BillingManager)this.adapter).context, exception.getMessage());
    }
}
