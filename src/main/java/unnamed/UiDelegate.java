/*
 * Implements several unrelated callback interfaces. Each instance serves one host object held in
 * target, and each method casts target to the host type it expects. Calling a method intended for
 * a different host throws ClassCastException. The kind field is stored but none of these methods
 * reads it.
 */
package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.Image;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.crypto.OutputLengthException;

/** Shared callback implementation; which callbacks are meaningful depends on {@code kind} and {@code target}. */
public class UiDelegate implements PurchaseObserver, PurchaseListener, SelectionListener, BackgroundTouchListener.DismissCallbacks {
    /**
     * Projection for a content query that asks for only the "_data" column.
     */
    public static final String[] PATH_PROJECTION = {"_data"};

    public final int kind;

    public Object target;

    /**
     * The owner argument is not stored; only kind and target are kept.
     */
    public UiDelegate(int kind, Object owner, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The flag is ignored and target stays null, so any method here that dereferences target would
     * throw NullPointerException.
     */
    public UiDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public UiDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 9: the camera settings banner may be swiped away unless it was made not dismissible. */
    @Override
    public boolean canDismiss() {
        // Returns the Alert's own dismissible flag as it is at the moment of the swipe.
        return ((com.tapadoo.alerter.Alert) target).dismissible;
    }

    @Override
    public void onDismiss(View view) {
        // Hides through Alerter's static hide, whatever view is passed in.
        com.tapadoo.alerter.Alerter.hide();
    }

    public long getSelectedId() {
        // Read at call time, so it reflects the activity's current bucket.
        return ((AppMainActivity) target).currentBucketId;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        ((AbstractDonateActivity) target).runOnUiThread(new TaskRunner4(0, this, purchase));
    }

    @Override
    public void onPurchaseError(GlobalException e) {
        BillingErrorDialog.show((android.app.Activity) target, e);
    }

    @Override
    public void onItemsChanged(ArrayList list, boolean append) {
        // An empty list is ignored, so openCallback never receives an empty page list.
        if (!list.isEmpty()) {
            ArrayList pages = AdvancePDFActivity.toPageList(list);
            // When openCallback is null, the converted pages are simply dropped.
            AdvancePdfActionListener handler = ((AdvancePDFActivity) target).openCallback;
            if (handler != null) {
                handler.onItemsAction(pages, append);
            }
        }
    }

    /** FileOpenDialog reports whole item lists only (onItemsChanged); a single picked item needs nothing here. */
    @Override
    public void onItemSelected(com.mikepenz.fastadapter.IItem item) {
    }

    public void onLoadingFinished() {
        View progressView = ((AppMainActivity) target).progressBar;
        if (progressView != null) {
            // GONE rather than INVISIBLE, so the progress bar takes no layout space.
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSkuDetailsResponse(List list) {
        // The incoming list is not used. Instead, every product id of the activity is queried
        // again as an INAPP product.
        AbstractSubActivity activity = (AbstractSubActivity) this.target;
        BillingPresenter billing = activity.billingPresenter;
        ArrayList productIds = activity.getAllProductIds();
        ProductSKUType type = ProductSKUType.INAPP;
        ((BillingHelper) billing.billingHelper).queryProducts(productIds, type, new BannerFetchCallback(billing, productIds, null, type));
    }

    @Override
    public void onItemAlreadyOwned(com.android.billingclient.api.ProductDetails offer, GlobalException.PurchaseItemAlreadyOwnedException e) {
        PreferenceStore store = com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper();
        String sku = offer.getProductId();
        // The SKU is stored under its own id as both key and value, marking it as owned locally
        // before consumption starts.
        store.putString(sku, sku);
        AbstractDonateActivity activity = (AbstractDonateActivity) this.target;
        activity.showLoading();
        BillingHelper helper = activity.billingManager;
        String productSku = offer.getProductId();
        // the consumed donation can be given again: its row is redrawn; a failure is logged
        PurchaseResultListener callback = new PurchaseResultListener() {
            public void onSuccess() { activity.refreshList(); }
            public void onError(Exception error) { ErrorLogger.log(error); }
        };
        CollectorFactory factory = new CollectorFactory(helper, productSku, callback);
        // Consumption starts only after the billing connection is made. The connection callback
        // carries a factory that holds the SKU and the result listener.
        helper.connect(new CropSelection(9, helper, factory));
    }

    /**
     * Restore failures are ignored.
     */
    public void onRestoreFailed(GlobalException e) {}
}
