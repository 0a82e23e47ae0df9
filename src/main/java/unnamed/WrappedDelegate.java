/*
 * Adapts one wrapped object to many unrelated callback interfaces: each instance holds a single
 * delegate plus a kind tag, and most interface methods cast delegate to the one type they expect
 * and forward to it. The constructor that was used decides which object is stored, so only the
 * methods matching that object can run without a ClassCastException. The behaviours include a
 * compiled-regex LRU cache, MediaCodec input forwarding, profile-installer result logging, copying
 * a stream into a file, billing and folder-dialog callbacks, signature editing options,
 * RecyclerView measurements, fling decay and window-inset handling. Only apply branches on kind;
 * the other methods ignore it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.docscanner.model.SignaturePreviewIconModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.mikepenz.materialize.view.ScrimInsetsFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedDelegate implements EventSink, ItemVisitor, Decorator, CompletionCallback, SearchHelperCallback, Callback3, Provider2, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, ComponentEventListener, FileEncoder, ActionCallback2, PlaceLookup, FlingHandler, MediaSink, BoundsCallback {
    /**
     * Tag set by every constructor; apply reads it, where 14 selects the collect-selected-items
     * branch and any other value deselects.
     */
    public final int kind;
    /**
     * The single wrapped object; its runtime type must match whatever each called method casts it
     * to.
     */
    public Object delegate;

    /**
     * Only subtype affects the result: it becomes kind and decides which delegate, if any, is
     * created.
     */
    public WrappedDelegate(byte flag, int subtype) {
        this.kind = subtype;
        switch (subtype) {
            // Kind 16 wraps a fresh, empty Region.
            case 16:
                this.delegate = new Region();
                return;
            // Kind 22 leaves delegate null; the field is public, so it can be assigned afterwards.
            case 22:
                return;
            default:
                {
                    StoreState state = SharedStore.state;
                    // Every other subtype looks up the ExtraCroppingQuirk entry in the shared
                    // store, so the stored value must be of that type or null.
                    this.delegate = (ExtraCroppingQuirk) SharedStore.getInstance().get(ExtraCroppingQuirk.class);
                    return;
                }
        }
    }

    /**
     * Builds the bounded cache that getCachedPattern reads; maxSize is stored on the EntryListener
     * and is also passed through StringFormatter.capacityFor to the LruMap, which receives the
     * listener as well.
     */
    public WrappedDelegate(int maxSize) {
        this.kind = 8;
        EntryListener cache = new EntryListener('\0', 18);
        cache.maxSize = maxSize;
        cache.entries = new LruMap(StringFormatter.capacityFor(maxSize, 4, 3, 1), cache);
        this.delegate = cache;
    }

    /**
     * Generic constructor: the caller picks kind and must pair it with an object of the type the
     * intended methods cast to.
     */
    public WrappedDelegate(Object audioEncoder, int flag) {
        this.kind = flag;
        this.delegate = audioEncoder;
    }

    /**
     * Wraps a LongArrayList holding a copy of initialData, or a new LongArrayList(16) when the
     * array is null.
     */
    public WrappedDelegate(long[] initialData) {
        this.kind = 19;
        if (initialData != null) {
            // Copying first means later changes to the caller's array do not reach the list.
            long[] copy = Arrays.copyOf(initialData, initialData.length);
            LongArrayList list = new LongArrayList(copy.length);
            // The insertion index is the list's current size, so the copied values are appended.
            int target = list.size;
            // A negative index is rejected before any array access.
            if (target < 0) {
                Errors.fail("");
                throw null;
            }
            // An empty input skips all copying and leaves size unchanged.
            if (copy.length != 0) {
                int newSize = copy.length + target;
                long[] elements = list.content;
                // Grows to the larger of the exact need and 1.5 times the old capacity: capacity
                // 10 with need 12 gives 15, while capacity 4 with need 20 gives 20.
                if (elements.length < newSize) {
                    list.content = Arrays.copyOf(elements, Math.max(newSize, (elements.length * 3) / 2));
                }
                long[] elements2 = list.content;
                int size = list.size;
                // Elements at or after the index move right by copy.length to open a gap; when the
                // index equals size, nothing has to move.
                if (target != size) {
                    ArrayUtils.copyInto(copy.length + target, target, size, elements2, elements2);
                }
                // Writes the copied values into the gap starting at the index, and size then grows
                // by their count.
                ArrayUtils.copyInto(target, 0, copy.length, copy, elements2);
                list.size += copy.length;
            }
            this.delegate = list;
        } else {
            this.delegate = new LongArrayList(16);
        }
    }

    public WrappedDelegate(AddIdentityTransform source) {
        this.kind = 3;
        // Unwraps the value held by the transform; the cast requires it to be a zzbw.
        this.delegate = (zzbw) source.value;
    }

    /**
     * Backs the delegate with the app-id SharedPreferences, and clears them when this call is the
     * one that creates the marker file in the no-backup directory while they already hold entries.
     */
    public WrappedDelegate(Context context) {
        this.kind = 23;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = preferences;
        File noBackupDir = ContextDrawables.getNoBackupFilesDir(context);
        File flagFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions skip the whole check.
        if (!flagFile.exists()) {
            try {
                // createNewFile returns false if the file was created in the meantime, so only the
                // caller that creates it can clear state.
                if (flagFile.createNewFile()) {
                    boolean isEmpty;
                    // The emptiness read and the clear each run under this object's lock.
                    synchronized (this) {
                        isEmpty = preferences.getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the preferences are already empty
                            // when the constructor returns.
                            preferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; a failure to create the marker is only logged, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    String message = e.getMessage();
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + message);
                }
            }
        }
    }

    /**
     * Builds a decay spec whose friction comes from ScrollDefaults and whose physical coefficient
     * scales with screen density.
     */
    public WrappedDelegate(AdapterItemSize finalConfig) {
        this.kind = 21;
        float systemScale = ScrollDefaults.friction;
        DecaySpec updatedConfig = new DecaySpec(0);
        DecaySpec compose = updatedConfig;
        compose.friction = systemScale;
        float baseDpi = finalConfig.getDensity();
        float dpiFactor = DecayConstants.coefficient;
        // With density 2.0 this gives 2 × 386.0878 × 160 ≈ 123548.1, and the 0.84 factor on the
        // next line makes the coefficient ≈ 103780.4.
        float dpiScale = baseDpi * 386.0878f * 160.0f;
        float finalScale = 0.84f * dpiScale;
        compose.physicalCoefficient = finalScale;
        this.delegate = updatedConfig;
    }

    /**
     * Chooses the insets controller by platform level: API 30 and above gets an ImeController
     * holding the decor view, and older releases get an AddIdentityTransform built from it.
     */
    public WrappedDelegate(View decorView) {
        this.kind = 20;
        if (Build.VERSION.SDK_INT >= 30) {
            ImeController controller = new ImeController(decorView, 22);
            controller.view = decorView;
            this.delegate = controller;
        } else {
            this.delegate = new AddIdentityTransform(decorView, 22);
        }
    }

    public WrappedDelegate(SupportDatabase db) {
        this.kind = 26;
        // getClass throws a NullPointerException here, rather than on first use, when db is null.
        db.getClass();
        this.delegate = db;
    }

    /**
     * Returns a compiled Pattern for the text, compiling and storing it only on a cache miss; the
     * cache lock is held just around the lookup and the insert, not while compiling.
     */
    public final Pattern getCachedPattern(String pattern) {
        EntryListener cache = (EntryListener) this.delegate;
        Object found;
        synchronized (cache) {
            found = ((LruMap) cache.entries).get(pattern);
        }
        Pattern cachedPattern = (Pattern) found;
        // A null lookup means the text is not cached; an invalid expression throws from
        // Pattern.compile before anything is stored.
        if (cachedPattern == null) {
            Pattern compiled = Pattern.compile(pattern);
            EntryListener target = (EntryListener) this.delegate;
            synchronized (target) {
                ((LruMap) target.entries).put(pattern, compiled);
            }
            return compiled;
        }
        return cachedPattern;
    }

    /**
     * Marks the pending task's source as finished with the result true.
     */
    @Override
    public final void complete() {
        ((CompletionSource) ((PendingTask) this.delegate).source).setResult(true);
    }

    /**
     * Tells the RecyclerView that the child is detached and stops its animation before removing
     * it; a null child at that index skips both steps, but removeViewAt is still called.
     */
    public final void removeChildAt(int index) {
        RecyclerView rv = (RecyclerView) this.delegate;
        View child = rv.getChildAt(index);
        if (child != null) {
            rv.dispatchChildDetached(child);
            child.clearAnimation();
        }
        rv.removeViewAt(index);
    }

    /**
     * Queues an encrypted input buffer at offset 0, using the crypto info carried by the holder.
     */
    @Override
    public final void queueInput(int bufferIndex, CryptoInfoHolder buffer, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(bufferIndex, 0, buffer.info, presentationTimeUs, flags);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onProfileCompressed() {
        // Only writes a diagnostic log line; no state changes.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Visits items: kind 14 collects selected items into the ItemSet, and any other kind deselects
     * each item through the SelectionAdapter with position -1; the result is always false.
     */
    @Override
    public final boolean apply(ParentAdapter holder, com.mikepenz.fastadapter.IItem item, int position) {
        switch (this.kind) {
            case 14:
                if (item.isSelected()) {
                    ((ItemSet) this.delegate).add(item);
                    break;
                }
                break;
            default:
                ((SelectionAdapter) this.delegate).deselect(item, -1, null);
                break;
        }
        return false;
    }

    /**
     * Maps the installer result code to its constant name for the log, then stores the code as the
     * receiver's result.
     */
    @Override
    public final void onResultReceived(int code, Object source) {
        String msg = "";
        // Codes without a case, such as 9, get no name in the log but are still logged and stored.
        switch (code) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are failures and are logged at error level with source cast to
        // Throwable, so for them the caller must pass an exception or null.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", msg, (Throwable) source);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * The query text is only null-checked; each call returns a new connection over the writable
     * database.
     */
    @Override
    public final ConnectionStatementFactory prepare(String query) {
        query.getClass();
        return new WritableConnection(((SupportDatabase) this.delegate).getWritableDatabase());
    }

    @Override
    public final void awaitQueueing() {
    }

    @Override
    public final void checkError() {
    }

    /**
     * Queues a plain buffer at offset 0, passing streamWriterIndex as the byte count and timeoutUs
     * as the presentation time.
     */
    @Override
    public final void queueSecureInput(long timeoutUs, int bufferIndex, int streamWriterIndex, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(bufferIndex, 0, streamWriterIndex, timeoutUs, flags);
    }

    /**
     * Forwards runtime codec parameters unchanged.
     */
    @Override
    public final void applyParams(Bundle params) {
        ((MediaCodec) this.delegate).setParameters(params);
    }

    /**
     * Copies the input stream into outputFile through a 64 KiB buffer borrowed from the pool, and
     * returns true only when the end of the stream is reached without an IOException.
     */
    @Override
    public final boolean encode(Object source, File outputFile, DecodeOptions options) {
        InputStream inputStream = (InputStream) source;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.delegate;
        // The buffer goes back to the pool in the finally block, so it is returned even when the
        // copy fails.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(outputFile);
            while (true) {
                // read returns -1 at the end of the stream; every other count is written exactly
                // as read.
                int count = inputStream.read(buffer);
                if (count != -1) {
                    stream.write(buffer, 0, count);
                } else {
                    stream.close();
                    success = true;
                    break;
                }
            }
        } catch (IOException e) {
            // A failed copy returns false and may leave a partly written file; the error is logged
            // only at debug level.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the output if it was opened and ignores close errors; the input stream is
            // never closed here, so the caller owns it.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Logs the billing error, then tries to disconnect the billing helper, swallowing any
     * exception the disconnect throws.
     */
    @Override
    public final void onError(Exception exception) {
        DocScannerUtils2.containsText(exception.getMessage(), "BILLING_UNAVAILABLE");
        DocScannerUtils2.containsText(exception.getMessage(), "Unable to connect billing server");
        ErrorLogger.log(exception);
        try {
            ((BillingHelper) ((PresenterHolder) this.delegate).billing).disconnect();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(Throwable cause) {
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast requires the response to be a Void or null before the pending action runs.
        Void nothing = (Void) response;
        ((PendingAction) this.delegate).run();
    }

    @Override
    public final void hideProgress() {
        // Hides the dialog's progress view (8 is View.GONE) once that view exists.
        SavePathDialogFragment fragment = (SavePathDialogFragment) this.delegate;
        View secondary = fragment.progressView;
        if (secondary != null) {
            secondary.setVisibility(8);
        }
    }

    /**
     * Re-runs whatever produced the current list: an active search is collapsed and repeated with
     * its trimmed query, otherwise the current folder is reloaded; nothing happens before the
     * folder list exists.
     */
    @Override
    public final void refreshList() {
        SavePathDialogFragment fragment = (SavePathDialogFragment) this.delegate;
        if (fragment.folderList == null) {
            return;
        }
        if (fragment.searchHelper != null && fragment.searchHelper.active) {
            fragment.searchHelper.collapse();
            SearchHistoryCallback searchCallback = fragment.searchHelper;
            String searchText = searchCallback.getQuery().trim();
            searchCallback.search(searchText, false);
        } else {
            fragment.loadFolder(fragment.folderId, false);
        }
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    /**
     * Stores the tapped option on the activity and acts on its kind; RESIZE and DARKEN then show
     * or hide the options panel according to the option's selection, while the other paths return
     * without touching the panel.
     */
    @Override
    public final boolean onClick(View itemView, ParentAdapter holder, com.mikepenz.fastadapter.IItem item, int position) {
        SignaturePreviewIconModel model = (SignaturePreviewIconModel) item;
        SignaturePreviewActivity activity = (SignaturePreviewActivity) this.delegate;
        activity.selectedOption = model;
        switch (model.signatureEditOptionEnum) {
            case ROTATE:
                int currentRotation = activity.getSignatureView().getRotationDegree();
                // Adds 90 degrees and normalizes into 0..359 even for a negative start: 270
                // becomes 0, -90 becomes 0 and 90 becomes 180.
                int nextRotation = ((currentRotation + 90) % 360 + 360) % 360;
                if (nextRotation == 360) {
                    nextRotation = 0;
                }
                activity.getSignatureView().setRotationDegree(nextRotation);
                activity.refreshSignature();
                // The rotate option is deselected after each use, so it acts as a one-shot button.
                model.withSetSelected(false);
                return true;
            case COLOR:
                activity.showColorOptions(model);
                return true;
            case RESIZE:
                // Builds a fresh resize helper on every tap: it inflates the resize layout, binds
                // its views and fills the unit spinner with the names of the stored passport photo
                // sizes.
                model.withSetSelected(false);
                PassportSizeUtils utils = new PassportSizeUtils();
                // The watchers are created before they are attached to the height and width fields
                // further down.
                utils.heightWatcher = new AspectRatioTextWatcher(utils, 0);
                utils.widthWatcher = new AspectRatioTextWatcher(utils, 1);
                utils.activity = activity;
                utils.rootView = activity.getLayoutInflater().inflate(R.layout.inflate_resize_signature_view, (ViewGroup) null);
                utils.dpiEditText = (TextInputEditText) ((View) utils.rootView).findViewById(R.id.dpi_edit_text);
                utils.unitSpinner = (Spinner) ((View) utils.rootView).findViewById(R.id.unit_spinner);
                utils.dpiTextLayout = (TextInputLayout) ((View) utils.rootView).findViewById(R.id.dpi_text_layout);
                utils.dpiAlert = (MaterialTextView) ((View) utils.rootView).findViewById(R.id.dpi_alert);
                utils.heightEditText = (TextInputEditText) ((View) utils.rootView).findViewById(R.id.height_edit_text);
                utils.widthEditText = (TextInputEditText) ((View) utils.rootView).findViewById(R.id.width_edit_text);
                ArrayList templates = CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
                ArrayList names = new ArrayList();
                for (int i = 0; i < templates.size(); i++) {
                    names.add(((SizeTemplate) templates.get(i)).name);
                }
                ArrayAdapter dataAdapter = new ArrayAdapter((SignaturePreviewActivity) utils.activity, android.R.layout.simple_spinner_dropdown_item, names);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner) utils.unitSpinner).setAdapter(dataAdapter);
                ((Spinner) utils.unitSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(utils, 4));
                ((TextInputEditText) utils.heightEditText).addTextChangedListener((AspectRatioTextWatcher) utils.heightWatcher);
                ((TextInputEditText) utils.widthEditText).addTextChangedListener((AspectRatioTextWatcher) utils.widthWatcher);
                // The helper is attached to the activity, loadValues then fills its fields, and
                // the options list is redrawn.
                activity.resizeHelper = utils;
                utils.loadValues();
                activity.optionsAdapter.notifyDataSetChanged();
                break;
            case DARKEN:
                break;
            default:
                return true;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (model.isSelected()) {
            activity.optionsPanel.setVisibility(0);
        } else {
            activity.optionsPanel.setVisibility(8);
        }
        return true;
    }

    /**
     * Handles the purchased items, then refreshes the main activity's purchase state; any
     * exception is logged instead of escaping the billing callback.
     */
    @Override
    public final void onPurchasesResult(PurchaseQueryResult purchases) {
        PresenterHolder holder = (PresenterHolder) this.delegate;
        try {
            PresenterHolder.handlePurchases(holder, (BillingHelper) holder.billing, purchases.purchased);
            PresenterHolder.refreshPurchaseState(holder, (AppMainActivity) holder.activity);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Deletes the signature file, and posts the refresh event on the bus only when delete returns
     * true, so a failed delete leaves the list unchanged.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        String path = ((SignatureFile) this.delegate).path;
        File folder = new File(path);
        if (folder.delete()) {
            EventBus.b().i(new UtilBusEvent.RefreshSignatureList());
        }
    }

    /**
     * Runs a decay animation for a fling and returns either the suspension marker or the final
     * animation outcome.
     */
    @Override
    public final Object fling(FlingScope scope, Float velocity, Float offset, FlingProgress timeProvider, SuspendContinuation callback) {
        float currentVelocity = velocity.floatValue();
        float decay = offset.floatValue();
        AnimationState2 animConfig = BitmapDecoder.createSpec(28, 0.0f, decay);
        float absVelocity = Math.abs(currentVelocity);
        // Starts from the magnitude of the velocity with the sign of offset; for example, velocity
        // -1200 with offset 50 gives 1200.
        float originOffset = Math.signum(decay) * absVelocity;
        VelocityStrategy decayCurve = (VelocityStrategy) this.delegate;
        Object flingResult = ImageConfig.animateDecay(scope, originOffset, currentVelocity, animConfig, decayCurve, timeProvider, callback);
        // COROUTINE_SUSPENDED must be passed back unchanged so the coroutine machinery can resume
        // the caller later.
        if (flingResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return flingResult;
        }
        AnimationOutcome endState = (AnimationOutcome) flingResult;
        return endState;
    }

    /**
     * Corrects the received symbols in place; returns the number of corrected symbols.
     */
    public final int decodeReedSolomon(int errorCount, int[] receivedValues) throws ReedSolomonException {
        // A new decoder over the field stored in delegate is built on every call; input that
        // cannot be corrected surfaces as ReedSolomonException.
        return new ReedSolomonDecoder((GenericGF) this.delegate).decodeWithECCount(receivedValues, errorCount);
    }

    @Override
    public final View getChildAtIndex(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    @Override
    public final int getInnerWidth() {
        // Right edge of the usable area: the width minus the right padding, so 1080 with 16 gives
        // 1064.
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) this.delegate;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public final int getPaddingStart() {
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingLeft();
    }

    @Override
    public final long getRemainingCount() {
        return ((Counter) this.delegate).remaining;
    }

    /**
     * Right edge including decoration and right margin; children must carry PageLayoutParams, or
     * the cast fails.
     */
    @Override
    public final int getDecoratedEndWithMargin(View view) {
        PageLayoutParams params = (PageLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedRight(view) + params.rightMargin;
    }

    /**
     * Mirror of the end edge: the decorated left minus the left margin, so left 40 with margin 8
     * gives 32.
     */
    @Override
    public final int getDecoratedStartWithMargin(View view) {
        PageLayoutParams params = (PageLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public final long getSavedId() {
        // The id of the folder the dialog currently shows, the same value refreshList reloads.
        return ((SavePathDialogFragment) this.delegate).folderId;
    }

    /**
     * Copies four inset values into the layout's rect, allocating that rect only once and reusing
     * it afterwards, then schedules a redraw for the next animation frame.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) this.delegate;
        if (layout.b == null) {
            layout.b = new Rect();
        }
        layout.b.set(insets.b(), insets.d(), insets.c(), insets.a());
        // Drawing is skipped only while layout.a is null.
        layout.setWillNotDraw(layout.a == null);
        WeakHashMap views = ViewCompat.a;
        layout.postInvalidateOnAnimation();
        return insets.a.c();
    }
}
