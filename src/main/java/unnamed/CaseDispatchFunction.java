/*
 * Bundles many small callbacks into one ActionFunction. The constructor fixes caseId, target and
 * extra, and invoke switches on caseId, casting target, extra and its input to the types that
 * branch needs. Several branches take a database Connection as input: some write an entity through
 * an adapter, and others run SQL on the workspec table. The rest cache or drop values, hand back
 * disposables, forward ad callbacks, run JavaScript in an editor WebView or swap error fallbacks.
 * A caller must pair each caseId with matching target and extra types, or the casts throw
 * ClassCastException. Branches with nothing to return give UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import coil.request.NullRequestDataException;

import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.config.AppFeatures;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class CaseDispatchFunction implements ActionFunction {
    /**
     * Selects the branch in invoke; ids 0 to 18 have their own case, and any other value falls to
     * the default branch.
     */
    public final int caseId;
    /**
     * Held as Object and cast per branch, so its real type depends entirely on caseId.
     */
    public final Object target;
    public final Object extra;

    public CaseDispatchFunction(int caseId, Object target, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        // Each case reads its own input type, and some branches (1, 5, 8) ignore input altogether.
        switch (this.caseId) {
            case 0: {
                HashMap configs = (HashMap) this.target;
                CameraControlHandle camera = (CameraControlHandle) this.extra;
                androidx.camera.core.e useCase = (androidx.camera.core.e) input;
                // The map is keyed by the use case object itself, so lookups depend on that
                // object's equals and hashCode.
                Object value = configs.get(useCase);
                MergedConfig merged = null;
                // When a pair is found, the camera handle and both halves of the pair go to the
                // use case; when none is found, illegalState is called and merged stays null.
                if (value != null) {
                    ConfigPair pair = (ConfigPair) value;
                    merged = useCase.p(camera, pair.primary, pair.secondary);
                } else {
                    CoroutineErrors.illegalState("Required value was null.");
                }
                return merged;
            }
            case 1: {
                SuccessActivity activity = (SuccessActivity) this.target;
                StateHolderRef holder = (StateHolderRef) this.extra;
                FlagHolder flag = new FlagHolder(0);
                // The flag starts true and is shared by the runnable and the returned disposable,
                // which can observe or change it later.
                flag.value = true;
                try {
                    // The prompt is only built when the feature toggle is on; the disposable is
                    // returned either way.
                    if (((FeatureToggle) AppFeatures.toggle.getValue()).isEnabled()) {
                        new ActivityPrompt(activity).show(new CaseRunnable(flag, activity, holder, 22));
                    }
                } catch (RuntimeException e) {
                    ErrorLogger.log(e);
                }
                return new CaseDisposable(flag, 4);
            }
            case 2: {
                BindingHolder binder = (BindingHolder) this.target;
                BindCallback entity = (BindCallback) this.extra;
                Connection connection = (Connection) input;
                // Same shape as cases 9, 10, 14 and 15: the captured entity is written on the
                // connection passed in as input.
                binder.entityAdapter.write(connection, entity);
                return UnitValue.INSTANCE;
            }
            case 3: {
                PlanSelection selection = (PlanSelection) this.target;
                TypefaceRequest request = (TypefaceRequest) this.extra;
                CacheValue value = (CacheValue) input;
                SyncLock lock = (SyncLock) selection.lock;
                // Holding the selection's lock makes the check and the put or remove one step
                // against other users of the same cache.
                synchronized (lock) {
                    boolean cacheable = value.isCacheable();
                    ResultCache cache = (ResultCache) selection.cache;
                    // A value that is not cacheable also evicts any earlier entry for this
                    // request, so an older result is not served again.
                    if (cacheable) {
                        cache.put(request, value);
                    } else {
                        cache.remove(request);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                FloatHolder holder = (FloatHolder) this.target;
                ActionFunction callback = (ActionFunction) this.extra;
                // hands over the accumulated value and resets it
                float pending = holder.value;
                // The holder is zeroed before the callback runs, so anything the callback adds to
                // the holder is kept rather than wiped; for example, 3.5 is passed on and the
                // holder then reads 0.0.
                holder.value = 0.0F;
                callback.invoke(pending);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Tracker tracker = (Tracker) this.target;
                Listener listener = (Listener) this.extra;
                // Removal is done under the tracker's lock so it does not race with code that
                // changes the listener set under the same lock.
                synchronized (tracker.lock) {
                    tracker.listeners.remove(listener);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Fallback nullDataFallback = (Fallback) this.target;
                Fallback errorFallback = (Fallback) this.extra;
                Outcome outcome = (Outcome) input;
                // Success passes through unchanged, and so does any outcome that is neither
                // success nor error.
                if (outcome instanceof SuccessOutcome) {
                    return outcome;
                } else if (outcome instanceof ErrorOutcome) {
                    ErrorResult result = ((ErrorOutcome) outcome).result;
                    // A NullRequestDataException gets the null-data fallback and any other error
                    // gets the general fallback; when the chosen fallback is null the original
                    // outcome is kept, and the same result object is reused in the new outcome.
                    if (result.throwable instanceof NullRequestDataException) {
                        if (nullDataFallback != null) {
                            outcome = new ErrorOutcome(nullDataFallback, result);
                        }
                    } else if (errorFallback != null) {
                        outcome = new ErrorOutcome(errorFallback, result);
                    }
                }
                return outcome;
            }
            case 7: {
                WEditorActivity activity = (WEditorActivity) this.target;
                DocumentItem document = (DocumentItem) this.extra;
                String images = (String) input;
                // An empty string runs no script at all.
                if (images.length() > 0) {
                    WebView view = activity.getWebView();
                    String name = document.name;
                    // JSONObject.quote turns each value into an escaped JSON string literal, so
                    // quotes or backslashes in the image list or document name can't break the
                    // script; the null callback means the script's return value is ignored.
                    view.evaluateJavascript("ea.editorManager.exportHelper.createPageWithImageList("
                            + JSONObject.quote(images) + ", " + JSONObject.quote(name) + ");", null);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ViewBinder binder = (ViewBinder) this.target;
                View view = (View) this.extra;
                binder.attach(view);
                // The returned disposable holds both binder and view, so it can undo the attach
                // later.
                return new PairCaseDisposable(5, binder, view);
            }
            case 9: {
                LoadBinder binder = (LoadBinder) this.target;
                LoadRequest entity = (LoadRequest) this.extra;
                Connection connection = (Connection) input;
                binder.entityAdapter.write(connection, entity);
                return UnitValue.INSTANCE;
            }
            case 10: {
                SaveBinder binder = (SaveBinder) this.target;
                SaveRequest entity = (SaveRequest) this.extra;
                Connection connection = (Connection) input;
                binder.entityAdapter.write(connection, entity);
                return UnitValue.INSTANCE;
            }
            case 11: {
                // The target is the new state and extra is the id of the workspec row to update.
                WorkInfo.State state = (WorkInfo.State) this.target;
                String id = (String) this.extra;
                Connection connection = (Connection) input;
                Statement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                int changes;
                try {
                    int stateValue;
                    // Maps each state to its stored integer, for example RUNNING becomes 1 and
                    // CANCELLED becomes 5; the default branch throws for any other value.
                    switch (state) {
                        case ENQUEUED:
                            stateValue = 0;
                            break;
                        case RUNNING:
                            stateValue = 1;
                            break;
                        case SUCCEEDED:
                            stateValue = 2;
                            break;
                        case FAILED:
                            stateValue = 3;
                            break;
                        case BLOCKED:
                            stateValue = 4;
                            break;
                        case CANCELLED:
                            stateValue = 5;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    statement.bindLong(1, stateValue);
                    statement.bindText(2, id);
                    statement.step();
                    // Returns how many rows the update changed, so 0 means no workspec row has
                    // that id.
                    changes = ConnectionUtils.changes(connection);
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    statement.close();
                }
                return changes;
            }
            case 12: {
                String name = (String) this.target;
                WorkDao dao = (WorkDao) this.extra;
                Connection connection = (Connection) input;
                // Column positions in this SELECT are the indexes read below, from 0 for id to 22
                // for stop_reason, so reordering the list means renumbering every getter.
                Statement statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                ArrayList<WorkInfoRecord> records;
                try {
                    statement.bindText(1, name);
                    KeyedMap tagMap = new KeyedMap(0);
                    KeyedMap progressMap = new KeyedMap(0);
                    // first pass collects the ids for the related lookups
                    while (statement.step()) {
                        String tagKey = statement.getText(0);
                        // Several rows with the same id share one list, thanks to the containsKey
                        // check.
                        if (!tagMap.containsKey(tagKey)) {
                            tagMap.put(tagKey, new ArrayList<>());
                        }
                        String progressKey = statement.getText(0);
                        if (!progressMap.containsKey(progressKey)) {
                            progressMap.put(progressKey, new ArrayList<>());
                        }
                    }
                    // Rewinds the statement so the same result rows can be read a second time once
                    // the related data has been loaded.
                    statement.reset();
                    // The DAO fills the empty lists already placed in each map, keyed by workspec
                    // id, before any record is built.
                    dao.fetchTags(connection, tagMap);
                    dao.fetchProgress(connection, progressMap);
                    records = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(0);
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] outputBytes = statement.getBlob(2);
                        DataHolder output = DataSerializer.fromByteArray(outputBytes);
                        int runAttemptCount = (int) statement.getLong(3);
                        int generation = (int) statement.getLong(4);
                        long initialDelay = statement.getLong(14);
                        long intervalDuration = statement.getLong(15);
                        long flexDuration = statement.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long backoffDelayDuration = statement.getLong(18);
                        long lastEnqueueTime = statement.getLong(19);
                        int periodCount = (int) statement.getLong(20);
                        long nextScheduleTimeOverride = statement.getLong(21);
                        int stopReason = (int) statement.getLong(22);
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestData networkRequest = WorkTypeConverters.byteArrayToNetworkRequest(statement.getBlob(6));
                        // Flag columns hold integers, and any nonzero value counts as true.
                        boolean requiresCharging = (int) statement.getLong(7) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(8) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(9) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(10) != 0;
                        long triggerContentUpdateDelay = statement.getLong(11);
                        long triggerMaxContentDelay = statement.getLong(12);
                        LinkedHashSet contentUriTriggers = WorkTypeConverters.byteArrayToTriggers(statement.getBlob(13));
                        WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging,
                                requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        // Each record gets the tag and progress lists gathered for its id in the
                        // first pass.
                        List tags = (List) MapUtils.getValue(statement.getText(0), tagMap);
                        List progress = (List) MapUtils.getValue(statement.getText(0), progressMap);
                        records.add(new WorkInfoRecord(id, state, output, initialDelay, intervalDuration, flexDuration,
                                constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress));
                    }
                } finally {
                    statement.close();
                }
                return records;
            }
            case 13: {
                DataHolder output = (DataHolder) this.target;
                String id = (String) this.extra;
                Connection connection = (Connection) input;
                Statement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    // The output data is serialized to bytes and stored as a blob in the output
                    // column.
                    statement.bindBlob(1, DataSerializer.toByteArray(output));
                    statement.bindText(2, id);
                    statement.step();
                } finally {
                    statement.close();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                WorkDao dao = (WorkDao) this.target;
                DeleteRequest entity = (DeleteRequest) this.extra;
                Connection connection = (Connection) input;
                dao.entityAdapter.write(connection, entity);
                return UnitValue.INSTANCE;
            }
            case 15: {
                UpdateBinder binder = (UpdateBinder) this.target;
                UpdateRequest entity = (UpdateRequest) this.extra;
                Connection connection = (Connection) input;
                binder.entityAdapter.write(connection, entity);
                return UnitValue.INSTANCE;
            }
            // Cases 16 and up pass target, extra and input straight to static methods of ad
            // library classes and return whatever they return.
            case 16:
                return com.inmobi.media.cp.a((com.inmobi.media.cp) this.target, (com.inmobi.media.yz) this.extra,
                        (com.inmobi.media.d70) input);
            case 17:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) this.target, (InMobiAdRequestStatus) this.extra,
                        (InMobiNative) input);
            case 18:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) this.target, (AdMetaInfo) this.extra,
                        (InMobiNative) input);
            // Catches every caseId above 18 as well as 19 itself.
            default:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) this.target, (com.inmobi.media.se0) this.extra,
                        (InMobiNative) input);
        }
    }
}
