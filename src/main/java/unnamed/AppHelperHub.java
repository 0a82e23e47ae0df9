/*
 * Holds shared helpers for screen metrics, grid column counts, rotation, stored view-layout
 * preferences, storage-path display and export file names, plus a multi-role instance type. An
 * instance keeps four untyped slots, and which constructor fills them decides the role it can
 * play: OkHttp callback for a banner request, in-app purchase coordinator, RecyclerView layout
 * switcher, export-name builder or duplicate filter. Each instance method casts the slots it reads
 * to the type its role expects. Calling a method on an instance built for another role fails with
 * a ClassCastException or works on the wrong objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BannerModel;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.google.common.hash.HashFunction;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.zxing.NotFoundException;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public class AppHelperHub implements Callback {
    /**
     * The four slots have no fixed type. Each constructor decides what goes in them, and every
     * instance method casts them back to the type it expects.
     */
    public Object second;
    public Object third;
    public Object fourth;
    public Object first;
    public static AppHelperHub instance;
    public static AppHelperHub altInstance;
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * True only when the task did not fault, its result is non-null and that result, cast to
     * ArrayList, has at least one element. A result of any other collection type throws
     * ClassCastException.
     */
    public static boolean hasItems(TaskResult task) {
        return !task.isFaulted() && task.getResult() != null && ((ArrayList) task.getResult()).size() > 0;
    }

    public static int dpToPx(int dp) {
        // Divides the value by xdpi/160 and rounds. For example, 1080 at an xdpi of 480 gives 1080
        // / 3 = 360.
        return Math.round(((float) dp) / (ModuleAppConfig.instance.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Any failure while reading or converting the screen width is logged, and the width stays 0.
     */
    public static int columnCount(Context context) {
        int gridWidthInDp = 0;
        try {
            gridWidthInDp = AppHelperHub.dpToPx(CommonUtils.getScreenWidth(context));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Fits one column per 190 units of converted width, never fewer than 2. A width of 800
        // gives 4, and 360 (or 0 after a failure) gives 2.
        return Math.max(gridWidthInDp / 190, 2);
    }

    /**
     * Only the first matching prefix rule is applied. A null input makes contains throw, and that
     * exception is swallowed, so null comes back unchanged.
     */
    public static String shortenStoragePath(String input) {
        try {
            if (input.contains("storage/emulated/0")) {
                // Rewrites, for example, "/storage/emulated/0/Docs" to "Internal Storage/Docs".
                return input.replace("/storage/emulated/0", "Internal Storage");
            }
            if (input.contains("/tree/primary")) {
                return input.replace("/tree/primary", "Internal Storage");
            }
        } catch (Exception e) {
        }

        return input;
    }

    /**
     * Only the five grid-style layouts get a FileGridItem, which also loads the image and home
     * layouts and the favorite mode. Every other layout gets a list model.
     */
    public static FileDataModel createLayoutConfig(String imageViewKey) {
        // Same job as BannerFetchCallback.createDisplayConfig (the live copy).
        return BannerFetchCallback.createDisplayConfig(imageViewKey);
    }

    public static FolderListItem createItemModel(ViewLayout viewLayout, String mPreferenceKey) {
        // Same job as BannerFetchCallback.createLayoutModel (the live copy; DocumentFolder is the second copy of FolderListItem).
        return BannerFetchCallback.createLayoutModel(viewLayout, mPreferenceKey);
    }

    public static FolderListItem createItemModelFor(String mPreferenceKey) {
        return BannerFetchCallback.resolveLayoutConfig(mPreferenceKey);
    }

    /**
     * Reads the stored layout name and defaults to LIST_VIEW's name when the key is absent. Any
     * exception while reading or converting it also yields LIST_VIEW.
     */
    public static ViewLayout loadViewLayout(String key) {
        try {
            PreferenceStore prefHelper = ModuleAppConfig.instance.getPreferenceHelper();
            return ViewLayout.toEnum(prefHelper.prefs.getString(key, ViewLayout.LIST_VIEW.name()));
        } catch (Exception e) {
            return ViewLayout.LIST_VIEW;
        }
    }

    public static int getOrientationMode(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            // Rotations 0 and 2 return 1, and rotations 1 and 3 return 2, so callers test "!= 2"
            // to detect a sideways screen. A missing window manager or an unknown rotation returns
            // 0.
            switch (display.getRotation()) {
                case 1:
                    return 2;
                case 0:
                    return 1;
                case 3:
                    return 2;
                case 2:
                    return 1;
                default:
                    break;
            }
        }

        return 0;
    }

    public static String getFileExtension(File file) {
        // The extension is returned with a leading dot. "scan.pdf" gives ".pdf", while "scan" has
        // no extension and falls back to ".jpg".
        String extension = org.apache.commons.io.FilenameUtils.getExtension(file.getName());
        return TextUtils.isEmpty(extension) ? ".jpg" : ".".concat(extension);
    }

    /**
     * Tablets and landscape screens get a 2-column grid. Everything else gets a single list.
     */
    public LinearLayoutManager createLayoutManager() {
        // The fourth slot must hold a Context, as the constructor that takes a FastItemAdapter and
        // RecyclerView leaves it.
        Context context = (Context) this.fourth;
        if (!DocScannerUtils2.isTablet() && !ActivityUtils.isLandscape()) {
            return new LinearLayoutManager(context);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new SpanLookup(this, gridLayoutManager, 0));
            return gridLayoutManager;
        }
    }

    /**
     * Returns true when the value was already seen by this instance. The first two distinct values
     * sit in the first and third slots. Only a third distinct value moves all of them into a
     * HashSet stored in the fourth slot. Trace: "a" gives false, "a" gives true, "b" gives false,
     * and "c" builds {a, b} and adds c, giving false. This needs an instance whose slots start
     * empty, as the no-argument constructor leaves them.
     */
    public boolean isDuplicate(final String value) {
        if (this.first == null) {
            this.first = value;
            return false;
        }
        else if (value.equals(this.first)) {
            return true;
        }
        else if (this.third == null) {
            this.third = value;
            return false;
        }
        else if (value.equals(this.third)) {
            return true;
        }
        else {
            if (this.fourth == null) {
                final HashSet set = new HashSet(16);
                this.fourth = set;
                ((HashSet) this.fourth).add(this.first);
                ((HashSet) this.fourth).add(this.third);
            }
            // HashSet.add returns false for a value already present, and the XOR with true turns
            // that into "is duplicate".
            return ((HashSet) this.fourth).add(value) ^ true;
        }
    }

    /**
     * Depends on the purchase-view constructor: the first slot is the activity used as the theme
     * host, and the second is the purchase view.
     */
    public void onPurchaseOwned(final GlobalException.PurchaseItemAlreadyOwnedException exception) {
        FileUtils.showMessage((ApplyCustomTheme) this.first, null, exception.getMessage());
        this.loadPurchasePlans(((InAppActivity) (InAppPurchaseView) this.second).getAllProductIds());
    }

    public void onPurchaseComplete(final Purchase purchase) {
        final InAppPurchaseView purchaseView = (InAppPurchaseView) this.second;
        // The purchase state is refreshed only for a non-null purchase that lists at least one
        // product. The billing response and the plan reload below run in every case.
        if (purchase != null && !purchase.getProducts().isEmpty()) {
            String productId = (String) purchase.getProducts().get(0);
            ((InAppActivity) purchaseView).refreshPurchaseState();
        }
        purchaseView.onBillingResponse();
        this.loadPurchasePlans(((InAppActivity) purchaseView).getAllProductIds());
    }

    /**
     * The inner flow state carries this hub and the requested plans. It is wrapped in an outer
     * state built around the billing manager, and that outer state is what connectAndRun receives.
     */
    public void loadPurchasePlans(final List plans) {
        final BillingManager billingManager = (BillingManager) this.third;
        final PurchaseFlowState flowState = new PurchaseFlowState(3, this, plans);
        billingManager.connectAndRun(new PurchaseFlowState(6, billingManager, flowState));
    }

    public void showProgressDialog() {
        // Shows the loading dialog first and hands it into the flow state, so the billing flow
        // started next receives the dialog it runs with.
        final com.afollestad.materialdialogs.MaterialDialog dialog = PdfExportUtils.showLoadingDialog((ApplyCustomTheme) AppHelperHub.this.first);
        final BillingManager billingManager = (BillingManager) AppHelperHub.this.third;
        final PurchaseFlowState flowState = new PurchaseFlowState(4, this, dialog);
        billingManager.connectAndRun(new PurchaseFlowState(6, billingManager, flowState));
    }

    public void updateLayoutManager() {
        // The slots are read as the typed four-argument constructor fills them: adapter,
        // RecyclerView, Context and preference key.
        RecyclerView recyclerView = (RecyclerView) this.third;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager newLayoutManager;
        Context context = (Context) this.fourth;
        String imgViewKey = (String) this.first;
        ViewLayout viewLayout = loadViewLayout(imgViewKey);
        if (viewLayout != ViewLayout.GRID_VIEW_COMPAT && viewLayout != ViewLayout.GRID_VIEW_3X3 && viewLayout != ViewLayout.GRID_VIEW_4X4 && viewLayout != ViewLayout.GRID_VIEW) {
            newLayoutManager = createLayoutManager();
        } else {
            ViewLayout viewLayoutModel = loadViewLayout(imgViewKey);
            int columnCount;
            // Column count: 3x3 and compact grids use 3 columns and 4x4 uses 4, but only when the
            // screen is not sideways. Plain grids and every sideways screen use columnCount, for
            // example 4 on an 800-wide screen.
            if ((viewLayoutModel == ViewLayout.GRID_VIEW_3X3 || viewLayoutModel == ViewLayout.GRID_VIEW_COMPAT) && getOrientationMode(context) != 2) {
                columnCount = 3;
            } else if (viewLayoutModel == ViewLayout.GRID_VIEW_4X4 && getOrientationMode(context) != 2) {
                columnCount = 4;
            } else {
                columnCount = columnCount(context);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
            gridLayoutManager.setSpanSizeLookup(new SpanLookup(this, gridLayoutManager, 1));
            newLayoutManager = gridLayoutManager;
        }

        boolean needScroll;
        // The two grid managers are compared by span count. GridLayoutManager extends LinearLayoutManager,
        // so a switch between list and grid shows up as a class difference. When nothing differs,
        // the current manager is kept.
        if (layoutManager instanceof GridLayoutManager && newLayoutManager instanceof GridLayoutManager) {
            needScroll = ((GridLayoutManager) layoutManager).getSpanCount() != ((GridLayoutManager) newLayoutManager).getSpanCount();
        } else {
            needScroll = !(layoutManager instanceof LinearLayoutManager) || !layoutManager.getClass().equals(newLayoutManager.getClass());
        }

        // Only a changed manager is installed. The search adapter is then attached unless it is
        // already the RecyclerView's adapter, so the same adapter is never set twice.
        if (needScroll) {
            recyclerView.setLayoutManager(newLayoutManager);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            FastItemAdapter searchAdapter = (FastItemAdapter) this.second;
            if (adapter != searchAdapter) {
                recyclerView.setAdapter(searchAdapter);
            }
        }
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        // OkHttp calls this off the main thread, so the listener is reached through runOnUiThread.
        // The slots must hold the activity, the listener and the app enum. Any exception here,
        // such as a failed cast, is swallowed and the listener is not called.
        try {
            final Activity activity = (Activity) this.first;
            final BannerDataListener callback = (BannerDataListener) second;
            final OurAppEnum app = (OurAppEnum) this.third;
            activity.runOnUiThread(new MultiTaskRunnable(callback, activity, app, 12));
        }
        catch (Exception ex) {}
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            final Activity activity = (Activity) this.first;
            final BannerModel banner = (BannerModel) this.fourth;
            final BannerDataListener callback = (BannerDataListener) this.second;
            final OurAppEnum app = (OurAppEnum) this.third;
            activity.runOnUiThread(new DeferredTask(response, banner, callback, activity, app, 4));
        }
        catch (Exception ex) {}
    }

    /**
     * One group with one item uses the custom name, then the item name if useItemName is set, then
     * the default name. Otherwise the order is item name, then custom_N, then default_N, with N =
     * itemSequence+1. For example, "Scan" with itemSequence 2 gives "Scan_3.jpg". The result is a
     * plain file name: the callers place it in their export directory.
     */
    public String buildFileName(final ArrayList groups, final ArrayList items, final String customName, final PendingFile exportItem, final String defaultName) {
        String fileName;
        if (groups.size() == 1 && items.size() == 1) {
            if (!TextUtils.isEmpty(customName)) {
                fileName = new StringBuilder(customName).append(getFileExtension(exportItem.file)).toString();
            }
            else if (((PdfDocumentHolder) this.second).singleFile) {
                final FileDataModel model = exportItem.metadata;
                if (model != null && !TextUtils.isEmpty(model.name)) {
                    fileName = exportItem.metadata.name + getFileExtension(exportItem.file);
                }
                else {
                    fileName = new StringBuilder(defaultName).append(getFileExtension(exportItem.file)).toString();
                }
            }
            else {
                fileName = new StringBuilder(defaultName).append(getFileExtension(exportItem.file)).toString();
            }
        }
        else {
            final FileDataModel model = exportItem.metadata;
            if (model != null && !TextUtils.isEmpty(model.name)) {
                fileName = model.name + getFileExtension(exportItem.file);
            }
            else if (model != null && !TextUtils.isEmpty(customName)) {
                fileName = new StringBuilder(customName).append("_").append(model.itemSequence + 1).append(getFileExtension(exportItem.file)).toString();
            }
            else if (model != null && !TextUtils.isEmpty(defaultName)) {
                fileName = new StringBuilder(defaultName).append("_").append(model.itemSequence + 1).append(getFileExtension(exportItem.file)).toString();
            }
            else {
                fileName = null;
            }
        }
        String resolvedName = fileName;
        // An empty or null chosen name falls back to the file's own name. This happens, for
        // example, with several items, no metadata and no default name.
        if (TextUtils.isEmpty(fileName)) {
            resolvedName = exportItem.file.getName();
        }
        return resolvedName;
    }

    public String buildTitle(final ArrayList groups, final ArrayList items, final String customName) {
        final PdfDocumentHolder request = (PdfDocumentHolder) second;
        String title = null;
        // A title comes from the custom name or the single item's name only when there is exactly
        // one group. Every other case uses the folder name derived from the items, and both paths
        // pass through the same sanitizer.
        if (groups.size() == 1) {
            String name;
            if (TextUtils.isEmpty(customName)) {
                if (request.singleFile && items.size() == 1) {
                    name = ((FileDataModel) items.get(0)).name;
                }
                else {
                    name = null;
                }
            }
            else {
                name = customName;
            }
            title = name;
        }
        if (TextUtils.isEmpty(title)) {
            return DocScannerUtils2.sanitizeFileName(PdfDocumentHolder.getFolderName(items), true);
        }
        return DocScannerUtils2.sanitizeFileName(title, true);
    }

    /**
     * Synchronized on this hub, so concurrent callers with the same key get one shared entry. The
     * fourth slot must be the HashMap set by the purchase-view constructor.
     */
    public synchronized SubscriptionState getOrCreateEntry(String key) {
        HashMap entries = (HashMap) fourth;
        if (entries.containsKey(key)) {
            return (SubscriptionState) ((HashMap) fourth).get(key);
        } else {
            SubscriptionState entry = new SubscriptionState(key);
            ((HashMap) fourth).put(key, entry);
            return (SubscriptionState) ((HashMap) fourth).get(key);
        }
    }

    /**
     * Returns the page name only for a single-file request with exactly one group holding exactly
     * one page. Otherwise it returns null, and any failure, such as a failed cast of the source,
     * is logged before null is returned.
     */
    public String getSingleItemName() {
        final PdfDocumentHolder request = (PdfDocumentHolder) second;
        final ArrayList groups = (ArrayList) request.source;
        try {
            if (request.singleFile && groups.size() == 1 && ((PdfDocument2) groups.get(0)).pages.size() == 1) {
                return ((FileDataModel) ((PdfDocument2) groups.get(0)).pages.get(0)).name;
            }
        }
        catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return null;
    }

    public AppHelperHub(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public AppHelperHub(final InAppPurchaseView second) {
        // The HashMap backs getOrCreateEntry. The billing manager is given a callback adapter
        // pointing back at this hub, so billing results return to it.
        this.fourth = new HashMap();
        final Activity activity = (Activity) second;
        this.first = (ApplyCustomTheme) activity;
        this.second = second;
        this.third = new BillingManager(activity, new CallbackAdapter(this, 20));
    }

    /**
     * Only the second slot is set. The others stay null.
     */
    public AppHelperHub(Closeable closeable) {
        super();
        this.second = closeable;
    }

    public AppHelperHub(final FastItemAdapter second, final RecyclerView third, final FragmentActivity fourth, final String first) {
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Leaves all slots null, which is the state isDuplicate expects at its first call.
     */
    public AppHelperHub() {
    }
}
