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
public class UiDelegate implements PurchaseObserver, PurchaseListener, OnClickListener, SelectionListener {
    public static final String[] PATH_PROJECTION = {"_data"};

    public final int kind;

    public Object target;

    public UiDelegate(int kind, Object owner, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public UiDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public UiDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onSliderStopped(float value) {
        BrushSettingsPanel panel = (BrushSettingsPanel) this.target;
        View previewContainer = panel.previewContainer;
        if (previewContainer != null) {
            previewContainer.setVisibility(8);
        }
        View previewBackground = panel.previewBackground;
        if (previewBackground != null) {
            previewBackground.setBackgroundColor(0);
        }
    }

    public void onSliderChanged(SeekSlider slider, float value) {
        BrushSettingsPanel panel = (BrushSettingsPanel) this.target;
        BrushState state = panel.brushState;
        int sliderId = slider.getId();
        // Size and hardness apply to the stamp or the brush depending on the current mode; the
        // third slider always sets brush alpha.
        if (sliderId == R.id.seekBar1) {
            if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
                state.setStampSize(value);
            } else {
                state.setBrushSize(value);
            }
        } else if (sliderId == R.id.seekBar2) {
            if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
                state.setStampHardness(value);
            } else {
                state.setBrushHardness(value);
            }
        } else if (sliderId == R.id.seekBar3) {
            state.setBrushAlpha((int) value);
        }
        // No preview is drawn in stamp mode.
        if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
            return;
        }
        panel.previewBackground.setBackgroundColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.black_20));
        panel.previewContainer.setVisibility(0);
        Bitmap bitmap = new BrushPreviewRenderer(state.getBrush(), panel.previewScale).render();
        panel.previewImage.setImageBitmap(bitmap);
    }

    public long getSelectedId() {
        return ((AppMainActivity) target).currentBucketId;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        ((AbstractDonateActivity) target).runOnUiThread(new TaskRunner4(0, this, purchase));
    }

    public void onDragModeFinished() {
        AppMainActivity activity = (AppMainActivity) this.target;
        View reorderBar = activity.reorderBar;
        if (reorderBar != null) {
            reorderBar.setVisibility(8);
        }
        // The touch helper is detached before being cleared so it no longer handles list gestures.
        androidx.recyclerview.widget.ItemTouchHelper helper = (androidx.recyclerview.widget.ItemTouchHelper) activity.selectionController.touchHelper;
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }
        activity.selectionController.touchHelper = null;
        activity.modeBar.setMode(0);
    }

    @Override
    public void onPurchaseError(GlobalException e) {
        BillingErrorDialog.show((AbstractDonateActivity) target, e);
    }

    @Override
    public void onItemsChanged(ArrayList list, boolean append) {
        // An empty selection is ignored.
        if (!list.isEmpty()) {
            ArrayList pages = AdvancePDFActivity.toPageList(list);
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
            progressView.setVisibility(8);
        }
    }

    public void onDragModeStarted() {
        AppMainActivity activity = (AppMainActivity) this.target;
        View reorderBar = activity.reorderBar;
        if (reorderBar != null) {
            reorderBar.setVisibility(0);
        }
        SelectionController dragSupport = activity.selectionController;
        // A helper is created only once per drag session, so repeated starts do not attach a
        // second one.
        if ((androidx.recyclerview.widget.ItemTouchHelper) dragSupport.touchHelper == null) {
            RecyclerView recyclerView = activity.recyclerView;
            com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback callback = new com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback(dragSupport);
            dragSupport.dragCallback = callback;
            androidx.recyclerview.widget.ItemTouchHelper helper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
            dragSupport.touchHelper = helper;
            helper.attachToRecyclerView(recyclerView);
            ((com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback) dragSupport.dragCallback).setIsDragEnabled(false);
        }
        activity.reloadCurrentView();
    }

    @Override
    public void onSkuDetailsResponse(List list) {
        AbstractSubActivity activity = (AbstractSubActivity) this.target;
        BillingPresenter billing = activity.billingPresenter;
        ArrayList productIds = activity.getAllProductIds();
        // Products are queried as in-app items regardless of the loaded list.
        ProductSKUType type = ProductSKUType.INAPP;
        ((BillingHelper) billing.billingHelper).queryProducts(productIds, type, new BannerFetchCallback(billing, productIds, null, type));
    }

    @Override
    public boolean onClick(View view, IAdapter source, IItem entry, int position) {
        StyleItem item = (StyleItem) entry;
        StylePickerView picker = (StylePickerView) this.target;
        StyleController controller = picker.controller;
        StyleState state = controller.state;
        // Style, value and variant are updated in that order, each posting its own event before
        // the next.
        state.style = item;
        state.getEventBus().post(new StyleChangedEvent());
        controller.state.applyValue(item.value);
        StyleState variantState = controller.state;
        variantState.variant = item.variant;
        variantState.getEventBus().post(new VariantChangedEvent());
        controller.state.getEventBus().post(new GenericEvent(16));
        picker.variantAdapter.clearSelection();
        int index = picker.indexOfVariant(item.variant);
        // A variant not in the list leaves no selection and no scroll.
        if (index != -1) {
            picker.variantAdapter.select(index);
            picker.variantList.scrollToPosition(index);
        }
        picker.strengthSlider.setValue(picker.controller.state.strength);
        // Strength and variant controls show only for a selected item other than NONE.
        if (item.isSelected()) {
            boolean isNone = StyleItem.NONE.equals(item);
            View slider = picker.strengthSlider;
            if (isNone) {
                slider.setVisibility(8);
                picker.variantList.setVisibility(8);
            } else {
                slider.setVisibility(0);
                picker.variantList.setVisibility(0);
            }
        } else {
            picker.strengthSlider.setVisibility(8);
            picker.variantList.setVisibility(8);
        }
        return true;
    }

    @Override
    public void onItemAlreadyOwned(com.android.billingclient.api.ProductDetails offer, GlobalException.PurchaseItemAlreadyOwnedException e) {
        PreferenceStore store = com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper();
        String sku = offer.getProductId();
        // The SKU is recorded locally before ownership is confirmed with billing.
        store.putString(sku, sku);
        AbstractDonateActivity activity = (AbstractDonateActivity) this.target;
        activity.showLoading();
        BillingHelper helper = activity.billingManager;
        String productSku = offer.getProductId();
        ResultCallback callback = new ResultCallback(11);
        CollectorFactory factory = new CollectorFactory(helper, productSku, callback);
        helper.connect(new CropSelection(9, helper, factory));
    }

    public void onRestoreFailed(GlobalException e) {}
}
