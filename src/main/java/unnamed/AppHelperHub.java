package unnamed;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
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
import com.google.zxing.NotFoundException;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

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
import com.google.common.hash.HashFunction;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.aead.AesGcmParameters;

/**
 * The meaning of first through fourth depends on which constructor built the instance. Each method
 * assumes the roles that its own constructor sets.
 */
public class AppHelperHub implements Callback, StartUpResultView, ValueFactory {
    public Object second;
    public Object third;
    public Object fourth;
    public Object first;
    public static AppHelperHub instance;
    public static AppHelperHub altInstance;
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static boolean hasItems(BackgroundTask task) {
        return !task.hasError() && task.getResult() != null && ((ArrayList) task.getResult()).size() > 0;
    }

    public static int dpToPx(int dp) {
        // Divides dp by xdpi/160. For example, 1080 with an xdpi of 480 gives 360.
        return Math.round(((float) dp) / (ModuleAppConfig.instance.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    // Picks the deepest valley between the two highest histogram peaks as the black point.
    public static int thresholdTriangle(int[] buckets) throws NotFoundException {
        // numberOfPixels ends up holding the same maximum bucket count as tallestBucket. The
        // valley score uses it to favor low buckets.
        int length = buckets.length;
        int tallestBucket = 0;
        int tallestBucketIndex = 0;
        int numberOfPixels = 0;
        for (int x = 0; x < length; ++x) {
            if (buckets[x] > tallestBucket) {
                tallestBucketIndex = x;
                tallestBucket = buckets[x];
            }
            if (buckets[x] > numberOfPixels) {
                numberOfPixels = buckets[x];
            }
        }
        int temp;
        int secondTallestBucket = 0;
        int maxDistance = 0;
        int distanceToBiggestBucket;
        for (int x2 = 0; x2 < length; ++x2) {
            // The second peak is the bucket with the largest count times squared distance from the
            // tallest. A far, smaller peak can beat a near, taller one: 10 buckets away with count
            // 5 scores 500, while 2 away with count 20 scores 80.
            if ((distanceToBiggestBucket = x2 - tallestBucketIndex) * distanceToBiggestBucket * buckets[x2] > maxDistance) {
                secondTallestBucket = x2;
                maxDistance = distanceToBiggestBucket * distanceToBiggestBucket * buckets[x2];
            }
        }
        if (tallestBucketIndex > secondTallestBucket) {
            temp = tallestBucketIndex;
            tallestBucketIndex = secondTallestBucket;
            secondTallestBucket = temp;
        }

        // If the peaks are no more than length/16 apart (2 buckets for 32), there is no usable
        // valley and the method throws. An empty array also throws here.
        if (secondTallestBucket - tallestBucketIndex <= length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }
        int bestValley = secondTallestBucket - 1;
        int x;
        int scoreLB;
        maxDistance = -1;
        for (x = secondTallestBucket - 1; x > tallestBucketIndex; --x) {
            distanceToBiggestBucket = x - tallestBucketIndex;
            // The score grows with distance from the left peak, closeness to the right peak, and
            // emptiness of the bucket.
            scoreLB = distanceToBiggestBucket * distanceToBiggestBucket * (secondTallestBucket - x) * (numberOfPixels - buckets[x]);
            if (scoreLB > maxDistance) {
                bestValley = x;
                maxDistance = scoreLB;
            }
        }
        // Shifting left by 3 multiplies by 8, so bucket 20 becomes threshold 160.
        return bestValley << 3;
    }

    /**
     * Divides by 190 per column with a minimum of 2, so 760 gives 4. Any failure gives 0 and
     * therefore 2 columns.
     */
    public static int columnCount(Context context) {
        int gridWidthInDp = 0;
        try {
            gridWidthInDp = AppHelperHub.dpToPx(CommonUtils.getScreenWidth(context));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return Math.max(gridWidthInDp / 190, 2);
    }

    /**
     * Any exception returns the input unchanged.
     */
    public static String shortenStoragePath(String input) {
        try {
            if (FileUtils.containsPath(input, "storage/emulated/0")) {
                return input.replace("/storage/emulated/0", "Internal Storage");
            }
            if (FileUtils.containsPath(input, "/tree/primary")) {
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
        Locale locale = ModuleAppConfig.currentLocale;
        ViewLayout viewLayout = loadViewLayout(imageViewKey);
        if (viewLayout != ViewLayout.GRID_VIEW_COMPAT && viewLayout != ViewLayout.GRID_VIEW && viewLayout != ViewLayout.GRID_VIEW_3X3 && viewLayout != ViewLayout.GRID_VIEW_4X4 && viewLayout != ViewLayout.FULL_PAGE) {
            return new ListDisplayConfig();
        } else {
            FileGridItem imgConfig = new FileGridItem();
            imgConfig.imageViewLayout = loadViewLayout("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            imgConfig.homeViewLayout = loadViewLayout("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            imgConfig.favouriteViewMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("fav_file_view_mode", true);
            imgConfig.viewState = 0;
            return imgConfig;
        }
    }

    /**
     * Only GRID_VIEW_COMPAT and GRID_VIEW produce a grid folder model. The stored layout is
     * reloaded from mPreferenceKey, not taken from the argument.
     */
    public static DocumentFolder createItemModel(ViewLayout viewLayout, String mPreferenceKey) {
        if (viewLayout != ViewLayout.GRID_VIEW_COMPAT && viewLayout != ViewLayout.GRID_VIEW) {
            ListFolderModel itemModel = new ListFolderModel();
            itemModel.preferenceKey = mPreferenceKey;
            Locale locale = ModuleAppConfig.currentLocale;
            itemModel.viewLayout = loadViewLayout(mPreferenceKey);
            return itemModel;
        } else {
            GridFolderModel itemModel = new GridFolderModel();
            itemModel.preferenceKey = mPreferenceKey;
            Locale locale = ModuleAppConfig.currentLocale;
            itemModel.viewLayout = loadViewLayout(mPreferenceKey);
            return itemModel;
        }
    }

    public static DocumentFolder createItemModelFor(String mPreferenceKey) {
        DocumentFolder folder;
        Locale locale = ModuleAppConfig.currentLocale;
        ViewLayout viewLayout = loadViewLayout(mPreferenceKey);
        folder = createItemModel(viewLayout, mPreferenceKey);

        return folder;
    }

    /**
     * A missing preference or any exception while reading it gives LIST_VIEW.
     */
    public static ViewLayout loadViewLayout(String key) {
        try {
            PreferenceStore prefHelper = ModuleAppConfig.instance.getPreferenceHelper();
            return ViewLayout.toEnum(prefHelper.prefs.getString(key, ViewLayout.LIST_VIEW.name()));
        } catch (Exception e) {
            return ViewLayout.LIST_VIEW;
        }
    }

    /**
     * Rotations 90 and 270 map to 2 and rotations 0 and 180 map to 1, matching the Configuration
     * landscape and portrait values. The result is 0 if there is no window manager.
     */
    public static int getOrientationMode(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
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
        String extension = FileUtils.getExtension(file.getName());
        // A file without an extension is treated as ".jpg".
        return TextUtils.isEmpty(extension) ? ".jpg" : BinarySearchUtil.concat(".", extension);
    }

    // Reads the codepoint table of the flat buffer metadata into a char array and lookup tree.
    public AppHelperHub(Typeface typeface, FlatTable table) {
        // The fields take these roles here: fourth holds the typeface, first the metadata table,
        // second the UTF-16 chars of every codepoint, and third the lookup builder.
        this.fourth = typeface;
        this.first = table;
        this.third = new CharMapBuilder(1024);

        // Offset 0 means the field is absent, and the list is then treated as empty. Otherwise the
        // stored value is an offset relative to its own position, and the vector length sits at
        // the position it points to.
        int listOffset = table.offset(6);
        int size;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            size = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            size = 0;
        }
        // Two chars are reserved per entry because a codepoint above U+FFFF needs a surrogate
        // pair. Entry 5 always starts at char 10, whether it uses one char or two.
        this.second = new char[size * 2];

        int countOffset = table.offset(6);
        int count;
        if (countOffset != 0) {
            int vectorPosition = countOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }

        for (int index = 0; index < count; ++index) {
            CodepointEntry entry = new CodepointEntry(this, index);
            FlatTableView view = entry.getTable();
            int idOffset = view.offset(4);
            // An absent codepoint field is written as codepoint 0.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) view.buffer).getInt(idOffset + view.position) : 0, (char[]) this.second, index * 2);

            FlatTableView lengthView = entry.getTable();
            int lengthOffset = lengthView.offset(16);
            int codepointLength;
            if (lengthOffset != 0) {
                int vectorPosition = lengthOffset + lengthView.position;
                int vectorStart = ((ByteBuffer) lengthView.buffer).getInt(vectorPosition) + vectorPosition;
                codepointLength = ((ByteBuffer) lengthView.buffer).getInt(vectorStart);
            } else {
                codepointLength = 0;
            }

            // Every entry must have a non-empty slot-16 vector. Its last index, length-1, is
            // passed to the builder.
            ArgumentChecks.check(codepointLength > 0, "invalid metadata codepoint length");
            CharMapBuilder builder = (CharMapBuilder) this.third;
            FlatTableView endView = entry.getTable();
            int endOffset = endView.offset(16);
            int endLength;
            if (endOffset != 0) {
                int vectorPosition = endOffset + endView.position;
                int vectorStart = ((ByteBuffer) endView.buffer).getInt(vectorPosition) + vectorPosition;
                endLength = ((ByteBuffer) endView.buffer).getInt(vectorStart);
            } else {
                endLength = 0;
            }

            builder.add(entry, 0, endLength - 1);
        }
    }

    /**
     * Created lazily with mode 0, which falls to the default branch.
     */
    public static synchronized AppHelperHub getInstance() {
        if (instance == null) {
            instance = new AppHelperHub(0);
        }
        return instance;
    }

    public static AppHelperHub getAltInstance() {
        if (altInstance == null) {
            altInstance = new AppHelperHub(21);
        }
        return altInstance;
    }

    /**
     * The returned vector is cached in fourth and overwritten on every call. Callers that keep a
     * result must copy it.
     */
    public FloatVector stepPosition(FloatVector floatVector, FloatVector floatVector2) {
        if (this.fourth == null) {
            this.fourth = floatVector.newInstance();
        }

        FloatVector target = (FloatVector) this.fourth;
        if (target == null) {
            SecurityUtils.throwUninitialized("targetVector");
            throw null;
        }
        int size = target.size();
        for (int index = 0; index < size; ++index) {
            target = (FloatVector) this.fourth;
            if (target == null) {
                SecurityUtils.throwUninitialized("targetVector");
                throw null;
            }
            PhysicsState physicsState = (PhysicsState) first;
            float floatValue1 = floatVector.get(index);
            float f2 = floatVector2.get(index);
            SpringModel spring = (SpringModel) physicsState.spring;
            double naturalLogValue1 = spring.logDeceleration(f2);
            double epsilon = DecayConstants.rate;
            float scale = spring.friction * spring.coefficient;
            // Each component moves from its start value by a decayed distance in the direction of
            // its velocity's sign. A zero velocity leaves the component unchanged.
            float offset = (float) (Math.exp(epsilon / (epsilon - 1.0D) * naturalLogValue1) * scale);
            target.set(Math.signum(f2) * offset + floatValue1, index);
        }
        target = (FloatVector) this.fourth;
        if (target != null) {
            return target;
        } else {
            SecurityUtils.throwUninitialized("targetVector");
            throw null;
        }
    }

    /**
     * The returned vector is cached in third and reused across calls.
     */
    public FloatVector stepVelocity(long time, FloatVector floatVector, FloatVector floatVector2) {
        if (this.third == null) {
            this.third = floatVector.newInstance();
        }

        FloatVector velocity = (FloatVector) this.third;
        if (velocity == null) {
            SecurityUtils.throwUninitialized("velocityVector");
            throw null;
        }
        int size = velocity.size();
        for (int index = 0; index < size; ++index) {
            velocity = (FloatVector) this.third;
            if (velocity == null) {
                SecurityUtils.throwUninitialized("velocityVector");
                throw null;
            }
            PhysicsState physicsState = (PhysicsState) first;
            float targetValue = floatVector2.get(index);
            // The time arrives in nanoseconds and is compared against the fling duration in
            // milliseconds. For example, 500,000,000 ns of a 1000 ms fling gives fraction 0.5.
            long elapsedMillis = time / 1000000L;
            FlingResult fling = ((SpringModel) physicsState.spring).flingInfo(targetValue);
            long duration = fling.duration;
            float coefficient = SplineTable.interpolate(duration > 0L ? (float) elapsedMillis / duration : 1.0F).velocityCoefficient;
            // Multiplying by 1000 turns distance per millisecond into distance per second.
            velocity.set(Math.signum(fling.initialVelocity) * coefficient * fling.distance / duration * 1000.0F, index);
        }
        velocity = (FloatVector) this.third;
        if (velocity != null) {
            return velocity;
        } else {
            SecurityUtils.throwUninitialized("velocityVector");
            throw null;
        }
    }

    /**
     * Tablets and landscape screens get a 2-column grid. Everything else gets a single list.
     */
    public LinearLayoutManager createLayoutManager() {
        Context context = (Context) this.fourth;
        if (!DocScannerUtils2.isTablet() && !ActivityUtils.isLandscape()) {
            return new LinearLayoutManager(context);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new SpanLookup(this, gridLayoutManager, 0));
            return gridLayoutManager;
        }
    }

    public byte[] encryptWithParams(byte[] input, KeyParams params) {
        ParamsBuilder builder = new ParamsBuilder(1);
        builder.layerAddress = params.layerAddress;
        builder.treeAddress = params.treeAddress;
        builder.otsAddress = params.otsAddress;
        KeyParams address = new KeyParams(builder);
        return ((HashFunction) second).hash(input, address.toByteArray());
    }

    public boolean hasNetworkStatePermission(Context context) {
        if (third == null) {
            // The result is cached after the first check, so a later change to the permission is
            // not seen by this instance. 0 is PERMISSION_GRANTED, and log level 3 is DEBUG.
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean) third && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) third;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Same caching as the network permission check, stored in second.
        if (second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) second && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) second;
    }

    public void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {
        // Both seeds must have the digest size. A null secretKeySeed fails on .length before the
        // explicit publicSeed null check is reached.
        if (secretKeySeed.length != ((HashParams) this.first).digestSize) {
            ArgumentErrors.throwIllegalArgument("size of secretKeySeed needs to be equal to size of digest");
        } else if (publicSeed == null) {
            BuildErrors.throwNullArgument("publicSeed == null");
        } else if (publicSeed.length != ((HashParams) this.first).digestSize) {
            ArgumentErrors.throwIllegalArgument("size of publicSeed needs to be equal to size of digest");
        } else {
            this.third = secretKeySeed;
            this.fourth = publicSeed;
        }
    }

    /**
     * Compares by identity against the weakly held callback, so a collected callback never
     * matches.
     */
    public boolean isCurrent(final MessageCallback activity) {
        final PendingMessage pending = (PendingMessage) third;
        return pending != null && activity != null && pending.callbackRef.get() == activity;
    }

    /**
     * The first two distinct values are stored inline. A HashSet is created only when a third
     * distinct value arrives, and it is seeded with the first two. The result is true when the
     * value was already seen.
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
            return ((HashSet) this.fourth).add(value) ^ true;
        }
    }

    /**
     * Evicts from first before second until the two queues together hold fewer than maxSize
     * bitmaps. Each evicted bitmap is recycled and must not be used afterward. A maxSize of 0
     * empties both queues.
     */
    public void trimPool(final int maxSize) {
        synchronized (this.fourth) {
            while (((PriorityQueue) this.second).size() + ((PriorityQueue) this.first).size() >= maxSize && !((PriorityQueue) this.first).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) this.first).poll()).bitmap.recycle();
            }
            while (((PriorityQueue) this.second).size() + ((PriorityQueue) this.first).size() >= maxSize && !((PriorityQueue) this.second).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) this.second).poll()).bitmap.recycle();
            }
        }
    }

    public void onPurchaseOwned(final GlobalException.PurchaseItemAlreadyOwnedException exception) {
        AlertHelper.showMessage((ApplyCustomTheme) this.first, exception.getMessage());
        this.loadPurchasePlans(((InAppActivity) (InAppPurchaseView) this.second).getPurchasePlans());
    }

    /**
     * The purchase state is refreshed only when the purchase lists at least one product. The view
     * is always finished and the plans reloaded.
     */
    public void onPurchaseComplete(final Purchase purchase) {
        final InAppPurchaseView purchaseView = (InAppPurchaseView) this.second;
        if (purchase != null && !purchase.getProducts().isEmpty()) {
            String productId = (String) purchase.getProducts().get(0);
            ((InAppActivity) purchaseView).refreshPurchaseState();
        }
        purchaseView.onPurchaseFinished();
        this.loadPurchasePlans(((InAppActivity) purchaseView).getPurchasePlans());
    }

    /**
     * Every listener registered for the update's key sees the update, and lastUpdate is stored
     * even if none reports a change. Listeners are notified at most once per batch.
     */
    public void onPurchasesUpdated(final List updates) {
        boolean changed = false;
        for (final StateUpdate update : (List<StateUpdate>) updates) {
            final UpdateKey key = update.key;
            final ListenerGroup group = (ListenerGroup) ((HashMap) this.second).get(key);
            if (group != null) {
                for (UpdateListener listener : (ArrayList<UpdateListener>) group.listeners) {
                    if (listener.onUpdate(update)) {
                        changed = true;
                    }
                }
                group.lastUpdate = update;
            }
        }
        if (changed) {
            this.notifyListeners();
        }
    }

    /**
     * Holds the lock in first. Only the current, unpaused item is paused, and its queued dismiss
     * is dropped.
     */
    public void cancelPending(final MessageCallback callback) {
        synchronized (this.first) {
            final PendingMessage pending = (PendingMessage) third;
            if (this.isCurrent(callback) && !pending.paused) {
                pending.paused = true;
                ((Handler) this.second).removeCallbacksAndMessages(pending);
            }
        }
    }

    public BackgroundTask buildPdfTask(final ProgressTracker tracker, final ExportOptions options) {
        return BackgroundTask.run(BackgroundTask.BACKGROUND_EXECUTOR, new ExportCallable(this, (ArrayList) ((ExportRequest) this.second).groups, tracker, options.fileType, options.fileName, 0)).continueWith(new ExportCallback(this, options, tracker, 2), BackgroundTask.BACKGROUND_EXECUTOR);
    }

    /**
     * The flow runs only after the billing manager has connected.
     */
    public void loadPurchasePlans(final List plans) {
        final BillingManager billingManager = (BillingManager) this.third;
        final PurchaseFlowState flowState = new PurchaseFlowState(3, this, plans);
        billingManager.connectAndRun(new PurchaseFlowState(6, billingManager, flowState));
    }

    public void notifyListeners() {
        // The HashSet iterator is fail-fast, so a listener must not add or remove listeners during
        // onChanged.
        final Iterator<ChangeListener> iterator = ((HashSet<ChangeListener>) this.third).iterator();
        while (iterator.hasNext()) {
            iterator.next().onChanged(null, null);
        }
    }

    public void showProgressDialog() {
        final com.afollestad.materialdialogs.MaterialDialog dialog = PdfExportUtils.createLoadingDialog((ApplyCustomTheme) AppHelperHub.this.first);
        final BillingManager billingManager = (BillingManager) AppHelperHub.this.third;
        final PurchaseFlowState flowState = new PurchaseFlowState(4, this, dialog);
        billingManager.connectAndRun(new PurchaseFlowState(6, billingManager, flowState));
    }

    /**
     * Reschedules the dismiss only for the current item and only if it was paused. Repeated
     * resumes therefore queue nothing extra.
     */
    public void resumePending(final MessageCallback callback) {
        synchronized (this.first) {
            if (this.isCurrent(callback)) {
                final PendingMessage pending = (PendingMessage) third;
                if (pending.paused) {
                    pending.paused = false;
                    this.scheduleDismiss(pending);
                }
            }
        }
    }

    public void compressPdf(final CompressListener listener, final ExportOptions options) {
        final ProgressTracker tracker = new ProgressTracker((CompressedPDFActivity) this.first);
        tracker.show();
        tracker.setMax(this.countPages(options));
        // The export and the TaskCallback run on the background executor. Only the last
        // ProgressCallback runs on the main thread.
        this.buildPdfTask(tracker, options).continueWith(new TaskCallback(this, tracker, listener, 10), BackgroundTask.BACKGROUND_EXECUTOR).continueWith(new ProgressCallback(this, tracker, 0), BackgroundTask.MAIN_EXECUTOR);
    }

    /**
     * Durations: -2 never schedules a dismiss, -1 waits 1500 ms, any other value at or below zero
     * waits 2750 ms, and a positive value is used as the delay in milliseconds.
     */
    public void scheduleDismiss(final PendingMessage pending) {
        final Handler handler = (Handler) this.second;
        final int duration = pending.duration;
        if (duration == -2) {
            return;
        }
        int delay;
        if ((delay = duration) <= 0) {
            if (duration == -1) {
                delay = 1500;
            }
            else {
                delay = 2750;
            }
        }
        // Earlier messages for the same pending item are removed first, so only one dismiss is
        // ever queued.
        handler.removeCallbacksAndMessages(pending);
        handler.sendMessageDelayed(Message.obtain(handler, 0, pending), (long) delay);
    }

    public void setDefaultSize() {
        this.second = 12;
    }

    public void setKeySize(final int keySize) throws InvalidAlgorithmParameterException {
        // The key must be 16, 24 or 32 bytes, for AES-128, AES-192 or AES-256.
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
        }
        this.first = keySize;
    }

    public void setIvSize() {
        this.third = 16;
    }

    /**
     * The checks run in order: parameters, both key materials, both key lengths, then whether the
     * ID requirement agrees with fourth. The output prefix is chosen by variant, and NO_PREFIX
     * uses an empty prefix.
     */
    public AesCtrHmacKey buildKey() {
        if (this.first == null) {
            BuildErrors.throwBuildError("Cannot build without parameters");
            return null;
        }
        if (this.second == null || this.third == null) {
            BuildErrors.throwBuildError("Cannot build without key material");
            return null;
        }
        if (((AesCtrHmacParams) this.first).aesKeySize != ((ByteSequence) ((KeyMaterial) this.second).bytes).data.length) {
            BuildErrors.throwBuildError("AES key size mismatch");
            return null;
        }
        if (((AesCtrHmacParams) this.first).hmacKeySize != ((ByteSequence) ((KeyMaterial) this.third).bytes).data.length) {
            BuildErrors.throwBuildError("HMAC key size mismatch");
            return null;
        }
        if (((AesCtrHmacParams) this.first).hasIdRequirement() && this.fourth == null) {
            BuildErrors.throwBuildError("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((AesCtrHmacParams) this.first).hasIdRequirement() && this.fourth != null) {
            BuildErrors.throwBuildError("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        ByteSequence value;
        if (((AesCtrHmacParams) this.first).variant == Variant.NO_PREFIX) {
            value = OutputPrefix.EMPTY;
        }
        else if (((AesCtrHmacParams) this.first).variant == Variant.LEGACY) {
            value = OutputPrefix.legacyPrefix((Integer) this.fourth);
        }
        else {
            if (((AesCtrHmacParams) this.first).variant != Variant.STANDARD) {
                FormatErrors.throwUnknownValue(((AesCtrHmacParams) this.first).variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
                return null;
            }
            value = OutputPrefix.standardPrefix((Integer) this.fourth);
        }
        return new AesCtrHmacKey((AesCtrHmacParams) this.first, (KeyMaterial) this.second, (KeyMaterial) this.third, value, (Integer) this.fourth);
    }

    /**
     * Promotes the queued item in fourth to current. If its callback has already been collected,
     * current is cleared again and nothing is posted.
     */
    public void restoreDelayed() {
        final PendingMessage pending = (PendingMessage) this.fourth;
        if (pending != null) {
            this.third = pending;
            this.fourth = null;
            final MessageCallback callback = (MessageCallback) pending.callbackRef.get();
            if (callback != null) {
                MessageHost.mainHandler.sendMessage(MessageHost.mainHandler.obtainMessage(0, callback.owner));
            }
            else {
                this.third = null;
            }
        }
    }

    /**
     * All four values are required: key size in first, IV size in second, tag size in third and
     * variant in fourth.
     */
    public AesGcmParameters buildParameters() throws GeneralSecurityException {
        return AesGcmParameters.builder().setKeySizeBytes((Integer) this.first).setIvSizeBytes((Integer) this.second).setTagSizeBytes((Integer) this.third).setVariant((AesGcmParameters.Variant) this.fourth).build();
    }

    public void shareFile(ExportOptions options) {
        ProgressTracker progressDialog = new ProgressTracker((CompressedPDFActivity) first);
        progressDialog.show();
        int pageCount = countPages(options);
        progressDialog.setMax(pageCount);
        // Unlike compressPdf, the single continuation here runs on the main thread.
        buildPdfTask(progressDialog, options).continueWith(new ExportCallback(this, progressDialog, options, 1), BackgroundTask.MAIN_EXECUTOR);
    }

    @Override
    public List getItems() {
        return (ArrayList) this.first;
    }

    public void updateAccessibilityActions() {
        final PreviousPageCommand previousCommand = (PreviousPageCommand) this.second;
        final HashChainKey nextCommand = (HashChainKey) this.first;
        final ViewPager2 viewPager2 = (ViewPager2) this.fourth;
        // All four page actions are removed first, so stale ones never remain. New ones are added
        // only when viewPager2.r is set, an adapter exists and it has items.
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageLeft, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageRight, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageUp, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageDown, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (viewPager2.r) {
            if (viewPager2.getOrientation() == 0) {
                int isRtl;
                if (viewPager2.g.getLayoutDirection() == 1) {
                    isRtl = 1;
                }
                else {
                    isRtl = 0;
                }
                int nextActionId;
                // In a right-to-left horizontal pager, "next" is exposed as page-left and
                // "previous" as page-right.
                if (isRtl != 0) {
                    nextActionId = android.R.id.accessibilityActionPageLeft;
                }
                else {
                    nextActionId = android.R.id.accessibilityActionPageRight;
                }
                int previousActionId;
                if (isRtl != 0) {
                    previousActionId = android.R.id.accessibilityActionPageRight;
                }
                else {
                    previousActionId = android.R.id.accessibilityActionPageLeft;
                }
                if (viewPager2.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(nextActionId, (String) null), nextCommand);
                }
                if (viewPager2.d > 0) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(previousActionId, (String) null), previousCommand);
                }
            }
            else {
                if (viewPager2.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageDown, (String) null), nextCommand);
                }
                if (viewPager2.d > 0) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageUp, (String) null), previousCommand);
                }
            }
        }
    }

    public HmacParameters buildHmacParameters() throws GeneralSecurityException {
        return HmacParameters.builder().setKeySizeBytes((Integer) this.first).setTagSizeBytes((Integer) this.second).setHashType((HmacParameters.HashType) this.third).setVariant((HmacParameters.Variant) this.fourth).build();
    }

    @Override
    public List getList() {
        return (List) second;
    }

    /**
     * Returns false once the callback has been collected. Otherwise it drops any timed dismiss and
     * posts event 1 with the event code to the main handler.
     */
    public boolean dispatchMessage(final PendingMessage pending, final int event) {
        final MessageCallback callback = (MessageCallback) pending.callbackRef.get();
        if (callback != null) {
            ((Handler) this.second).removeCallbacksAndMessages(pending);
            MessageHost.mainHandler.sendMessage(MessageHost.mainHandler.obtainMessage(1, event, 0, callback.owner));
            return true;
        }
        return false;
    }

    // Applies the keyed, masked hash chain step by step up to the given position.
    public byte[] chainHash(final byte[] startHash, final int steps, final KeyParams keyParams) {
        // Each call recurses down to step 0 and then applies one keyed step per level, so
        // recursion depth equals steps. Steps must lie in 0..winternitz-1; with winternitz 16, at
        // most 15 steps. Zero steps returns startHash itself, not a copy.
        final HashFunction hashFunction = (HashFunction) this.second;
        final HashParams hashParams = (HashParams) this.first;
        final int digestSize = hashParams.digestSize;
        if (startHash.length != digestSize) {
            ArgumentErrors.throwIllegalArgument(StringConcat.join("startHash needs to be ", digestSize, "bytes"));
            return null;
        }
        keyParams.toByteArray();
        if (steps > hashParams.winternitz - 1) {
            ArgumentErrors.throwIllegalArgument("max chain length must not be greater than w");
            return null;
        }
        if (steps == 0) {
            return startHash;
        }
        final byte[] previousHash = this.chainHash(startHash, steps - 1, keyParams);
        final ParamsBuilder keyBuilder = new ParamsBuilder(1);
        keyBuilder.layerAddress = keyParams.layerAddress;
        keyBuilder.treeAddress = keyParams.treeAddress;
        keyBuilder.otsAddress = keyParams.otsAddress;
        keyBuilder.chainAddress = keyParams.chainAddress;
        // The key and the mask for step i use hash address i-1 and differ only in keyAndMask, 0
        // for the key and 1 for the mask. If either value changes, every chain output changes.
        keyBuilder.hashAddress = steps - 1;
        keyBuilder.keyAndMask = 0;
        final KeyParams keyAddress = new KeyParams(keyBuilder);
        // Both the key and the mask derive from the seed in fourth. That seed is zero-filled by
        // the HashParams constructor until setSeeds replaces it.
        final byte[] key = hashFunction.hash((byte[]) this.fourth, keyAddress.toByteArray());
        final ParamsBuilder maskBuilder = new ParamsBuilder(1);
        maskBuilder.layerAddress = keyAddress.layerAddress;
        maskBuilder.treeAddress = keyAddress.treeAddress;
        maskBuilder.otsAddress = keyAddress.otsAddress;
        maskBuilder.chainAddress = keyAddress.chainAddress;
        maskBuilder.hashAddress = keyAddress.hashAddress;
        maskBuilder.keyAndMask = 1;
        final KeyParams maskAddress = new KeyParams(maskBuilder);
        final byte[] mask = hashFunction.hash((byte[]) this.fourth, maskAddress.toByteArray());
        final byte[] array = new byte[digestSize];
        for (int i = 0; i < digestSize; ++i) {
            // The previous link is XORed with the mask before the keyed hash, so the mask must be
            // exactly digestSize bytes.
            array[i] = (byte) (previousHash[i] ^ mask[i]);
        }
        final int length = key.length;
        final int keySize = hashFunction.digestSize;
        if (length != keySize) {
            ArgumentErrors.throwIllegalArgument("wrong key length");
            return null;
        }
        // The final hash needs a key of the hash function's digest size and an input of the
        // parameter digest size. If either size differs, the call is rejected instead of hashed.
        if (digestSize == keySize) {
            return hashFunction.hashWithOffset(key, 0, array);
        }
        ArgumentErrors.throwIllegalArgument("wrong in length");
        return null;
    }

    @Override
    public Object get() {
        // Each call builds a new WorkScheduler from the current provider values.
        return new WorkScheduler((Executor) ((LazyProvider) this.first).get(), (EventStore) ((LazyProvider) this.second).get(), (PdfActivityHolder) ((InstanceHolder) this.third).get(), (EventStore) ((LazyProvider) this.fourth).get());
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface) AppHelperHub.this.fourth).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface) AppHelperHub.this.fourth).getTotalTimeInUiThreadMillis();
    }

    public void updateLayoutManager() {
        RecyclerView recyclerView = (RecyclerView) this.third;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager newLayoutManager;
        Context context = (Context) this.fourth;
        String imgViewKey = (String) this.first;
        ViewLayout viewLayout = loadViewLayout(imgViewKey);
        // Only the four grid layouts get a grid. FULL_PAGE and every other layout fall back to
        // createLayoutManager.
        if (viewLayout != ViewLayout.GRID_VIEW_COMPAT && viewLayout != ViewLayout.GRID_VIEW_3X3 && viewLayout != ViewLayout.GRID_VIEW_4X4 && viewLayout != ViewLayout.GRID_VIEW) {
            newLayoutManager = createLayoutManager();
        } else {
            ViewLayout viewLayoutModel = loadViewLayout(imgViewKey);
            int columnCount;
            // Fixed 3 or 4 columns apply only when the orientation is not landscape (2). In
            // landscape, or for GRID_VIEW, the width-based column count is used. An orientation of
            // 0 from a missing window manager counts as non-landscape.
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

        if (needScroll) {
            recyclerView.setLayoutManager(newLayoutManager);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            FastItemAdapter searchAdapter = (FastItemAdapter) this.second;
            // The adapter is set again only if another adapter is attached.
            if (adapter != searchAdapter) {
                recyclerView.setAdapter(searchAdapter);
            }
        }
    }

    /**
     * OkHttp calls back off the main thread, so the banner work is posted to the UI thread.
     * Exceptions are dropped.
     */
    @Override
    public void onFailure(final Call call, final IOException e) {
        try {
            final Activity activity = (Activity) this.first;
            final BannerCallback callback = (BannerCallback) second;
            final OurAppEnum app = (OurAppEnum) this.third;
            activity.runOnUiThread(new BannerFailureTask(callback, activity, app, 11));
        }
        catch (Exception ex) {}
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            final Activity activity = (Activity) this.first;
            final BannerModel banner = (BannerModel) this.fourth;
            final BannerCallback callback = (BannerCallback) this.second;
            final OurAppEnum app = (OurAppEnum) this.third;
            activity.runOnUiThread(new BannerResponseTask(response, banner, callback, activity, app, 4));
        }
        catch (Exception ex) {}
    }

    /**
     * One group with one item uses the custom name, then the item name if useItemName is set, then
     * the default name. Otherwise the order is item name, then custom_N, then default_N, with N =
     * itemCount+1. For example, "Scan" with itemCount 2 gives "Scan_3.jpg" when the extension
     * defaults.
     */
    public String buildFileName(final ArrayList groups, final ArrayList items, final String customName, final PendingFile exportItem, final String defaultName) {
        String fileName;
        if (groups.size() == 1 && items.size() == 1) {
            if (!TextUtils.isEmpty(customName)) {
                fileName = StringBuilderFactory.create(customName).append(getFileExtension(exportItem.file)).toString();
            }
            else if (((ExportRequest) this.second).useItemName) {
                final FileDataModel model = exportItem.metadata;
                if (model != null && !TextUtils.isEmpty(model.getName())) {
                    fileName = exportItem.metadata.getName() + getFileExtension(exportItem.file);
                }
                else {
                    fileName = StringBuilderFactory.create(defaultName).append(getFileExtension(exportItem.file)).toString();
                }
            }
            else {
                fileName = StringBuilderFactory.create(defaultName).append(getFileExtension(exportItem.file)).toString();
            }
        }
        else {
            final FileDataModel model = exportItem.metadata;
            if (model != null && !TextUtils.isEmpty(model.getName())) {
                fileName = model.getName() + getFileExtension(exportItem.file);
            }
            else if (model != null && !TextUtils.isEmpty(customName)) {
                fileName = StringConcat.builderOf(customName, "_").append(model.itemCount + 1).append(getFileExtension(exportItem.file)).toString();
            }
            else if (model != null && !TextUtils.isEmpty(defaultName)) {
                fileName = StringConcat.builderOf(defaultName, "_").append(model.itemCount + 1).append(getFileExtension(exportItem.file)).toString();
            }
            else {
                fileName = null;
            }
        }
        String resolvedName = fileName;
        // When no name can be built, the source file's own name is used, extension included.
        if (TextUtils.isEmpty(fileName)) {
            resolvedName = exportItem.file.getName();
        }
        return FileUtils.joinPath(StorageUtils.getOutputDirectory(), resolvedName);
    }

    /**
     * The result is steps per item times item count. The base is 2 steps, or 3 for a
     * password-protected PDF, plus 1 for compression and 1 if page numbers or a watermark are
     * added. For example, 5 items with password, compression and watermark give 25.
     */
    public int countPages(final ExportOptions options) {
        int n;
        if (options.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(options.password)) {
            n = 3;
        }
        else {
            n = 2;
        }
        int n2 = n;
        if (options.compressImages) {
            n2 = n + 1;
        }
        n = n2;
        if (options.addPageNumbers || options.addWatermark) {
            n = n2 + 1;
        }
        final Iterator<FileGroup> iterator = ((ArrayList<FileGroup>) ((ExportRequest) this.second).groups).iterator();
        int itemTotal = 0;
        while (iterator.hasNext()) {
            itemTotal += iterator.next().items.size();
        }
        return itemTotal * n;
    }

    /**
     * Each key is parsed at most once. The map check repeats under the lock, so two threads cannot
     * load the same key twice.
     */
    public EntryRepository loadArchive(final String key) {
        ConcurrentHashMap loadedKeys = (ConcurrentHashMap) this.fourth;
        if (!loadedKeys.containsKey(key)) {
            synchronized (this) {
                if (!loadedKeys.containsKey(key)) {
                    Collection entries;
                    try {
                        InputStream stream = ((ResourceLoader) this.first).open(key);
                        entries = EntryParser.parse(stream);
                    }
                    catch (IllegalArgumentException cause) {
                        throw new IllegalStateException("Failed to read file ".concat(key), cause);
                    }
                    catch (IllegalStateException cause) {
                        throw new IllegalStateException("Failed to read file ".concat(key), cause);
                    }
                    for (final DataEntry entry : (Collection<DataEntry>) entries) {
                        final PurchaseFlowState repository = (PurchaseFlowState) this.third;
                        final EntryIndex others = (EntryIndex) repository.secondary;
                        // Entries whose extracted key equals "001" go to primary, and all other
                        // entries go to secondary.
                        if (!((String) ((KeyExtractor) others.keyExtractor).extract(entry)).equals("001")) {
                            others.add(entry);
                        }
                        else {
                            ((EntryIndex) repository.primary).add(entry);
                        }
                    }

                    loadedKeys.put(key, key);
                }
            }
        }
        return (EntryRepository) third;
    }

    /**
     * A custom or item name is used only for a single group. The item name also needs useItemName
     * and exactly one item. An empty result falls back to a name derived from all items.
     */
    public String buildTitle(final ArrayList groups, final ArrayList items, final String customName) {
        final ExportRequest request = (ExportRequest) second;
        String title = null;
        if (groups.size() == 1) {
            String name;
            if (TextUtils.isEmpty(customName)) {
                if (request.useItemName && items.size() == 1) {
                    name = ((FileDataModel) items.get(0)).getName();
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
            return FileUtils.cleanFileName(ExportRequest.defaultName(items), true);
        }
        return FileUtils.cleanFileName(title, true);
    }

    public HashChainKey generateKeys(final KeyParams keyParams) {
        // Produces one chain end per chainCount, in chain order. The seeds must already be set
        // through setSeeds.
        final HashParams hashParams = (HashParams) this.first;
        final byte[][] array = new byte[hashParams.chainCount][];
        KeyParams address = keyParams;
        // Chain i gets chainAddress i. Its start value is hashed from the seed in third and i
        // encoded in 32 bytes, then carried the full winternitz-1 steps.
        for (int i = 0; i < hashParams.chainCount; ++i) {
            final ParamsBuilder builder = new ParamsBuilder(1);
            builder.layerAddress = address.layerAddress;
            builder.treeAddress = address.treeAddress;
            builder.otsAddress = address.otsAddress;
            builder.chainAddress = i;
            builder.hashAddress = address.hashAddress;
            builder.keyAndMask = address.keyAndMask;
            address = new KeyParams(builder);
            if (i < 0 || i >= hashParams.chainCount) {
                ArgumentErrors.throwIllegalArgument("index out of bounds");
                return null;
            }
            array[i] = this.chainHash(((HashFunction) this.second).hash((byte[]) this.third, ByteEncoding.encode(32, i)), hashParams.winternitz - 1, address);
        }
        return new HashChainKey(hashParams, array);
    }

    /**
     * Synchronized, so each key maps to exactly one entry, which is created on first request.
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
     * Returns null unless useItemName is set and there is exactly one group holding exactly one
     * item. Errors are logged and also give null.
     */
    public String getSingleItemName() {
        final ExportRequest request = (ExportRequest) second;
        final ArrayList groups = (ArrayList) request.groups;
        try {
            if (request.useItemName && groups.size() == 1 && ((FileGroup) groups.get(0)).items.size() == 1) {
                return ((FileDataModel) ((FileGroup) groups.get(0)).items.get(0)).getName();
            }
        }
        catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return null;
    }

    public AppHelperHub(final Object o, final Object o2, final Object o3, final Object o4) {
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    /**
     * The view must also be an Activity implementing ApplyCustomTheme, since it is cast to both.
     */
    public AppHelperHub(final InAppPurchaseView second) {
        this.fourth = new HashMap();
        final Activity activity = (Activity) second;
        this.first = (ApplyCustomTheme) activity;
        this.second = second;
        this.third = new BillingManager(activity, new CallbackAdapter(this, 20));
    }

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
     * The two seed arrays start zero-filled at digest size until setSeeds replaces them.
     */
    public AppHelperHub(HashParams params) {
        if (params == null) {
            BuildErrors.throwNullArgument("params == null");
            throw null;
        } else {
            this.first = params;
            int digestSize = params.digestSize;
            this.second = new HashFunction(digestSize, (DigestIdentifier) params.digest);
            this.third = new byte[digestSize];
            this.fourth = new byte[digestSize];
        }
    }

    /**
     * Mode 8 uses fourth as the lock for trimPool. Mode 21 uses first as the lock and second as a
     * main-looper handler for the pending-message methods. An unknown mode leaves only fourth set,
     * to an ArrayDeque.
     */
    public AppHelperHub(int mode) {
        switch (mode) {
            case 8:
                this.fourth = new Object();
                final BitmapComparator comparator = new BitmapComparator(10);
                this.second = new PriorityQueue(120, comparator);
                this.first = new PriorityQueue(120, comparator);
                this.third = new ArrayList();
                break;
            case 21:
                this.first = new Object();
                this.second = new Handler(Looper.getMainLooper(), (Handler.Callback) (new MessageHandlerCallback(this, 2)));
                break;
            case 22:
                this.first = new IntCache(128);
                this.fourth = new IntCache(256);
                this.third = new ObjectCache(256);
                this.second = new ObjectCache(512);
                break;
            case 23:
                this.first = new IndexedStore(0);
                this.second = new SparseArray();
                this.third = new LinkedNode((String) null);
                this.fourth = new IndexedStore(0);
                break;
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = new ArrayDeque();
        }
    }

    public AppHelperHub(final PhysicsState physicsState) {
        this.first = physicsState;
    }

    public AppHelperHub() {
    }
}
