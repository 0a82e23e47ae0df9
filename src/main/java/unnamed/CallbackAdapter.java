/*
 * Bundles several unrelated callbacks into one class: the action code picks a branch inside a
 * method, and target is the object each method casts and acts on. Billing callbacks route results
 * and errors to the hosting activity's UI thread. The search callbacks toggle a progress view,
 * drag support and a dashboard view on the main activity. The lookup methods query thumbnail rows
 * or open assets. The caller must pass a target of the type the invoked method casts to, or that
 * cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.Image;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.load.DataSource;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.common.SearchManager;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.crypto.OutputLengthException;

public class CallbackAdapter implements CursorProvider, PurchaseListener, SearchManager.SearchCallback, ResourceLoader {

    /**
     * Selects the branch in the switch-based methods; for example 4 sends purchase errors straight
     * to a donate activity and 5 makes onLoadError do nothing.
     */
    public final int action;

    /**
     * Cast to a different type in each method; it stays null when the int-and-boolean constructor
     * is used.
     */
    public Object target;


    @Override
    public void onItemAlreadyOwned(ProductDetails p0, GlobalException.PurchaseItemAlreadyOwnedException p1) {
        // Action 4 (the donate screen's consume of an owned item) is built by no file: CallbackAdapter.2.java.
        switch (action) {
            // Every action posts onto the UI thread of the activity held in the hub's first field,
            // so the hub handler runs on the main thread.
            default: ((ApplyCustomTheme) ((AppHelperHub) target).first).runOnUiThread(() -> ((AppHelperHub) target).onPurchaseOwned(p1)); break;

        }

    }



    @Override
    public void onPurchased(Purchase purchase) {
        switch (action) {
            default:
                ((ApplyCustomTheme) ((AppHelperHub) target).first).runOnUiThread(() -> ((AppHelperHub) target).onPurchaseComplete(purchase));


        }
    }

    @Override
    public void onPurchaseError(GlobalException p0) {
        switch (action) {
            case 4: BillingErrorDialog.show(((AbstractDonateActivity) target), p0); break;

            default: {
                // The error dialog needs a live window, so a destroyed activity ends the call; if
                // isDestroyed itself throws, the exception is swallowed and the dialog is still
                // posted.
                Activity activity = ((ApplyCustomTheme) ((AppHelperHub) target).first);
                try {
                    if (activity.isDestroyed()) {
                        return;
                    }
                } catch (Exception e1) {
                }
                activity.runOnUiThread(() -> BillingErrorDialog.show(activity, p0));
                break;
            }
        }
    }

    @Override
    public long getSearchTime() {
        // Returns the main activity's current bucket id, widened to long.
        return ((AppMainActivity)target).currentBucketId;
    }

    @Override
    public Cursor queryCursor(Uri uri) {
        // Only the uri's last path segment is used, as the image id: a uri ending in /42 matches
        // thumbnail rows with image_id 42 and kind 1, returning just the _data column from
        // external-storage thumbnails.
        return (((ContentResolver) target)).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[] { uri.getLastPathSegment() }, null);
    }

    @Override
    public InputStream openResource(String path) {
        try {
            // Drops the first character, so "/fonts/a.ttf" opens asset "fonts/a.ttf"; a missing
            // asset yields null rather than an exception, while an empty path makes substring
            // throw.
            return ((AssetManager)target).open(path.substring(1));
        } catch (IOException e) { return null; }
    }

    private final void onError(GlobalException p0) {
    }



    public void onLoadError(GlobalException str) {
        switch (action) {
            case 5: break;
            // Any action other than 5 logs the error and then shows its message in a dialog on the
            // billing manager's context.
            default: ErrorLogger.log(str); BillingErrorDialog.show(((BillingManager) target).context, str.getMessage()); break;
        }
    }


    public static final String[] PROJECTION = {"_data"};

    public CallbackAdapter(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Leaves target null, so of the shown methods only onLoadError with action 5 and the private
     * onError can run without it; the boolean is not read.
     */
    public CallbackAdapter(int action, boolean z) {
        this.action = action;
    }

    @Override
    public void onExpand() {
        AppMainActivity mainActivity = ((AppMainActivity) target);

        View loadingView = mainActivity.progressBar;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        SelectionController dragController = mainActivity.selectionController;
        // The helper is built only once per expand cycle; onCollapse detaches it and clears this
        // field so the next expand attaches a fresh one to the recycler view.
        if (dragController.touchHelper == null) {
            RecyclerView recyclerView = mainActivity.recyclerView;
            SimpleDragCallback dragCallback = new SimpleDragCallback(dragController);
            dragController.dragCallback = dragCallback;
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
            dragController.touchHelper = itemTouchHelper;
            // Attached with dragging then switched off, so items cannot be dragged until
            // setIsDragEnabled(true) is called on the callback.
            itemTouchHelper.attachToRecyclerView(recyclerView);
            ((SimpleDragCallback) dragController.dragCallback).setIsDragEnabled(false);
        }

        mainActivity.reloadCurrentView();
    }

    @Override
    public void onCollapse() {
        AppMainActivity mainActivity = ((AppMainActivity) target);
        View loadingView = mainActivity.progressBar;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        SelectionController dragController = mainActivity.selectionController;
        ItemTouchHelper itemTouchHelper = (ItemTouchHelper) dragController.touchHelper;
        if (itemTouchHelper != null) {
            // Detaching with null removes the helper from the recycler view before the reference
            // is dropped.
            itemTouchHelper.attachToRecyclerView(null);
        }
        dragController.touchHelper = null;
    }

    @Override
    public void setVisibility(int visibility) {
        View bannerView = (((AppMainActivity) target).dashboardInfo);
        if (bannerView != null) {
            bannerView.setVisibility(visibility);
        }
    }

    public void onDocumentsSelected(ArrayList documents, boolean fromPicker) {
        // An empty selection does nothing; otherwise the documents become a page list passed to
        // the activity's open callback, if one is set.
        if (!documents.isEmpty()) {
            ArrayList pages = AdvancePDFActivity.toPageList(documents);
            AdvancePdfActionListener pdfActionHandler = ((AdvancePDFActivity) target).openCallback;
            if (pdfActionHandler != null) {
                pdfActionHandler.onItemsAction(pages, fromPicker);
            }
        }
    }


}
