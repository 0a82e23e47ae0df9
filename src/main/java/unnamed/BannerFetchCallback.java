/*
 * Serves as a multipurpose callback whose four untyped fields mean different things depending on
 * which entry point is used. On the billing path, onConnected builds a product-details query from
 * a product-id list, and the query results and errors are forwarded to an observer on the UI
 * thread. On the OkHttp path, banner download success and failure are posted to an activity's UI
 * thread. On the layout path, updateLayoutManager reads a stored view-layout preference and swaps
 * a RecyclerView's layout manager and adapter only when the arrangement changes. Static helpers
 * supply file extensions, span counts, rotation categories, readable storage paths and layout
 * models built from stored preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.compose.animation.core.AnimationVector;
import androidx.media3.database.DatabaseIOException;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Registry;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BannerModel;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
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
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class BannerFetchCallback implements PurchaseObserver, ConnectionCallback, Callback {
   /**
    * These four fields have no fixed type; each caller casts them to whatever its entry point
    * expects, so a mismatched constructor call fails with ClassCastException only when a callback
    * runs.
    */
   public Object lock;
   public Object owner;
   public Object queue;
   public Object store;

   /**
    * Arguments arrive as lock, owner, store, queue, so store is passed before queue.
    */
   public BannerFetchCallback(Object lock, Object owner, Object store, Object queue) {
      this.lock = lock;
      this.owner = owner;
      this.store = store;
      this.queue = queue;
   }

   /**
    * The boolean is never read; it only gives this overload a signature distinct from the
    * four-argument one.
    */
   public BannerFetchCallback(Object owner, Object store, Object queue, Object lock, boolean unused) {
      this.owner = owner;
      this.store = store;
      this.queue = queue;
      this.lock = lock;
   }

   /**
    * Only owner is set; lock, store and queue stay null.
    */
   public BannerFetchCallback(Closeable closeable) {
      this.owner = closeable;
   }

   public BannerFetchCallback() {
   }

   // Product queries of AbstractSubActivity / UiDelegate: lock is the
   // screen's BillingPresenter, owner the product ids, store the screen's observer (may be null).
   // The product details and query errors are handed to the observer on the UI thread; the
   // per-product state cache and purchase-status query of the shipped code have no class here.
   @Override
   public void onSkuDetailsResponse(List list) {
      // lock must be the BillingPresenter, and its callback must be an ApplyCustomTheme activity,
      // or the casts below throw.
      BillingPresenter presenter = (BillingPresenter)this.lock;
      // Each product detail is logged at error level whether or not an observer exists.
      for(Object details : list) {
         Log.e("BILLING", "onQuerySuccess: " + details);
      }

      Activity activity = (ApplyCustomTheme)presenter.callback;
      PurchaseObserver observer = (PurchaseObserver)this.store;
      // With a null observer the details are only logged and nothing is posted.
      if (observer != null) {
         activity.runOnUiThread(() -> observer.onSkuDetailsResponse(list));
      }
   }

   @Override
   public void onPurchaseError(GlobalException error) {
      BillingPresenter presenter = (BillingPresenter)this.lock;
      // The error is logged before delivery, so it is recorded even when no observer is set.
      ErrorLogger.log(error);
      Activity activity = (ApplyCustomTheme)presenter.callback;
      PurchaseObserver observer = (PurchaseObserver)this.store;
      if (observer != null) {
         activity.runOnUiThread(() -> observer.onPurchaseError(error));
      }
   }

   /**
    * Unlike the two methods above, this reads the observer from queue, calls it on the current
    * thread and does not check for null.
    */
   @Override
   public void onFailure(GlobalException error) {
      ((PurchaseObserver)this.queue).onPurchaseError(error);
   }

   /**
    * Example: "scan.PNG" gives ".PNG" with case kept, while "scan" has no extension and gives
    * ".jpg".
    */
   public static String getFileExtension(File file) {
      String extension = org.apache.commons.io.FilenameUtils.getExtension(file.getName());
      if (TextUtils.isEmpty(extension)) {
         return ".jpg";
      } else {
         return Utils2.concatTwo(".", extension);
      }
   }

   /**
    * Example: 1080 px at an xdpi of 480 is 1080 / 3 = 360 dp, and 360 / 190 = 1, so the max raises
    * it to 2. A failure gives 0, which also becomes 2, so the result is never below 2.
    */
   public static int computeSpanCount(Context context) {
      int spanCount;
      try {
         spanCount = pxToDp(CommonUtils.getScreenWidth(context)) / 190;
      } catch (Exception e) {
         ErrorLogger.log(e);
         spanCount = 0;
      }

      return Math.max(spanCount, 2);
   }

   public static int pxToDp(int px) {
      // Horizontal physical dpi is divided by the 160 dpi baseline, so 480 xdpi scales pixels down
      // by 3.
      return Math.round(px / (ModuleAppConfig.instance.getResources().getDisplayMetrics().xdpi / 160.0F));
   }

   public static boolean hasNonEmptyResult(TaskResult result) {
      // The result must be an ArrayList; faulted, null or empty results give false.
      return !result.isFaulted() && result.getResult() != null && ((ArrayList)result.getResult()).size() > 0;
   }

   // 1 for rotations 0 and 180, 2 for 90 and 270, 0 when unknown
   public static int getRotationCategory(Context context) {
      // "window" is the Context.WINDOW_SERVICE name, and rotations 0 to 3 are the Surface
      // quarter-turn constants.
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      if (windowManager != null) {
         switch(windowManager.getDefaultDisplay().getRotation()) {
         case 0:
         case 2:
            return 1;
         case 1:
         case 3:
            return 2;
         default:
            return 0;
         }
      } else {
         return 0;
      }
   }

   /**
    * Only the first matching rule applies. For example, "/storage/emulated/0/Docs" becomes
    * "Internal Storage/Docs" and "/tree/primary:Docs" becomes "Internal Storage:Docs". A null path
    * throws inside the try, which is swallowed, so null comes back.
    */
   public static String formatStoragePath(String path) {
      try {
         if (path.contains("storage/emulated/0")) {
            return path.replace("/storage/emulated/0", "Internal Storage");
         }

         if (path.contains("/tree/primary")) {
            path = path.replace("/tree/primary", "Internal Storage");
         }
      } catch (Exception e) {
      }

      return path;
   }

   public static FolderListItem createLayoutModel(ViewLayout layout, String key) {
      // Both branches build the same FolderItem. Its layout comes from the preference stored under
      // key, not from the layout argument.
      if (layout != ViewLayout.GRID_VIEW_COMPAT && layout != ViewLayout.GRID_VIEW) {
         FolderItem item = new FolderItem();
         Locale locale = ModuleAppConfig.currentLocale;
         item.layout = readLayoutPreference(key);
         return item;
      } else {
         FolderItem config = new FolderItem();
         Locale locale = ModuleAppConfig.currentLocale;
         config.layout = readLayoutPreference(key);
         return config;
      }
   }

   public static FolderListItem resolveLayoutConfig(String key) {
      Locale locale = ModuleAppConfig.currentLocale;
      return createLayoutModel(readLayoutPreference(key), key);
   }

   public static ViewLayout readLayoutPreference(String key) {
      try {
         PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
         String defaultValue = ViewLayout.LIST_VIEW.name();
         // Layouts are stored by enum name, and a missing key defaults to LIST_VIEW.
         return ViewLayout.toEnum(preferenceStore.prefs.getString(key, defaultValue));
      } catch (Exception e) {
         // Any failure while reading or converting the preference also falls back to LIST_VIEW.
         return ViewLayout.LIST_VIEW;
      }
   }

   public static FileDataModel createDisplayConfig(String key) {
      Locale locale = ModuleAppConfig.currentLocale;
      ViewLayout layout = readLayoutPreference(key);
      // These five grid-like layouts, including FULL_PAGE, get a grid model whose image and home
      // layouts are read from their own keys. Favourite mode defaults to true.
      if (layout == ViewLayout.GRID_VIEW_COMPAT || layout == ViewLayout.GRID_VIEW || layout == ViewLayout.GRID_VIEW_3X3 || layout == ViewLayout.GRID_VIEW_4X4 || layout == ViewLayout.FULL_PAGE) {
         FileGridItem item = new FileGridItem();
         item.imageViewLayout = readLayoutPreference("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
         item.homeViewLayout = readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
         item.favouriteViewMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("fav_file_view_mode", true);
         item.viewState = 0;
         return item;
      } else {
         return FileItem.forLayout(layout);
      }
   }

   public LinearLayoutManager createListLayoutManager() {
      Context context = (Context)this.queue;
      // Phones in portrait get a single-column list. Tablets or landscape get a two-column grid
      // that uses span lookup mode 0.
      if (!DocScannerUtils2.isTablet() && !ActivityUtils.isLandscape()) {
         return new LinearLayoutManager(context);
      }

      GridLayoutManager manager = new GridLayoutManager(context, 2);
      manager.setSpanSizeLookup(new SpanSizeLookupImpl(this, manager, 0));
      return manager;
   }

   public void updateLayoutManager() {
      // On this path store is the RecyclerView, queue the Context, lock the preference key and
      // owner the adapter.
      RecyclerView recyclerView = (RecyclerView)this.store;
      RecyclerView.LayoutManager current = recyclerView.getLayoutManager();
      Context context = (Context)this.queue;
      String key = (String)this.lock;
      ViewLayout layout = readLayoutPreference(key);
      ViewLayout compact = ViewLayout.GRID_VIEW_COMPAT;
      LinearLayoutManager manager;
      // FULL_PAGE is not in this set, so it gets the list manager here even though
      // createDisplayConfig treats it as a grid.
      if (layout != compact && layout != ViewLayout.GRID_VIEW_3X3 && layout != ViewLayout.GRID_VIEW_4X4 && layout != ViewLayout.GRID_VIEW) {
         manager = this.createListLayoutManager();
      } else {
         ViewLayout gridLayout = readLayoutPreference(key);
         // Example: COMPAT or 3X3 gives 3 unless the rotation is 90 or 270, and 4X4 gives 4 under
         // the same condition. GRID_VIEW, and any rotated case, uses computeSpanCount.
         int spanCount = gridLayout != ViewLayout.GRID_VIEW_3X3 && gridLayout != compact || getRotationCategory(context) == 2
                 ? gridLayout == ViewLayout.GRID_VIEW_4X4 && getRotationCategory(context) != 2 ? 4 : computeSpanCount(context) : 3;
         GridLayoutManager gridManager = new GridLayoutManager(context, spanCount);
         gridManager.setSpanSizeLookup(new SpanSizeLookupImpl(this, gridManager, 1));
         manager = gridManager;
      }

      // The manager is only replaced when needed. If both are grids, it is replaced only when the
      // span counts differ, which keeps the scroll position otherwise. In all other cases it is
      // replaced when current is null, is not a LinearLayoutManager, or has a different class, so
      // list-to-grid switches replace it.
      if (current instanceof GridLayoutManager && manager instanceof GridLayoutManager
              ? ((GridLayoutManager)current).getSpanCount() != ((GridLayoutManager)manager).getSpanCount()
              : !(current instanceof LinearLayoutManager) || !current.getClass().equals(manager.getClass())) {
         recyclerView.setLayoutManager(manager);
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         RecyclerView.Adapter listAdapter = (RecyclerView.Adapter)this.owner;
         // The adapter from owner is reattached only when it is not already set.
         if (adapter != listAdapter) {
            recyclerView.setAdapter(listAdapter);
         }
      }
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // A wrong field type throws before anything is posted, and the exception is swallowed, so
      // the listener then hears nothing.
      try {
         Activity activity = (Activity)this.owner;
         BannerDataListener listener = (BannerDataListener)this.store;
         OurAppEnum app = (OurAppEnum)this.queue;
         activity.runOnUiThread(new MultiTaskRunnable(listener, activity, app, 12));
      } catch (Exception ignored) {
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         Activity activity = (Activity)this.owner;
         BannerModel banner = (BannerModel)this.lock;
         BannerDataListener listener = (BannerDataListener)this.store;
         OurAppEnum app = (OurAppEnum)this.queue;
         // The response is handed to the UI-thread task unread, together with the banner from
         // lock, the listener, the app and code 4.
         activity.runOnUiThread(new DeferredTask(response, banner, listener, activity, app, 4));
      } catch (Exception ignored) {
      }
   }

   @Override
   public void onConnected() {
      // Any value other than SUBSCRIPTION queries one-time products; the strings are the
      // BillingClient product type values.
      String productType = (ProductSKUType)this.owner == ProductSKUType.SUBSCRIPTION ? "subs" : "inapp";
      ArrayList products = new ArrayList<>();

      for(String productId : (List<String>)this.store) {
         products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
      }

      // The query is sent only for a non-empty id list, with results routed through
      // ProductDetailsListener to the observer in queue.
      if (!products.isEmpty()) {
         QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
         BillingClient client = ((BillingHelper)this.lock).billingClient;
         PurchaseObserver observer = (PurchaseObserver)this.queue;
         client.queryProductDetailsAsync(params, new ProductDetailsListener(observer));
         return;
      }

      // An empty id list throws from the connection callback instead of sending a query.
      throw new IllegalArgumentException("Product list must be set to a non empty list.");
   }

}
