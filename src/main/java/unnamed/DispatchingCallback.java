package unnamed;
import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.work.DirectExecutor;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.ViewerModeEnum;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.HelpVideoDialogModel;
import com.cv.docscanner.model.ViewModeOptionModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.camera.camera2.impl.CapturePipeline;

// Shared callback; which behaviour runs depends on type and on the interface method called.
public final class DispatchingCallback implements Checkable2, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.mikepenz.fastadapter.listeners.OnClickListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, OnCompleteListener {

    /**
     * Meaning and runtime type of first and second depend on type and on which interface method
     * runs; each method casts them.
     */
    public final Object first;
    public final Object second;
    public final int type;

    public DispatchingCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Fails when the file's hash, size or modification time changed while it was read.
    @Override
    public void check() {
        File file = (File) this.first;
        String str = (String) this.second;
        // Size and time are read before hashing, so a change made while the digest runs still
        // counts as a mismatch.
        long length = file.length();
        long lastModified = file.lastModified();
        String str2 = null;
        // Missing or empty files get a null hash, which matches only a null expected hash.
        if (file.isFile() && file.length() > 0) {
            str2 = HashUtils.digest(file, "SHA-256");
        }
        if (!Objects.equals(str, str2) || length != file.length() || lastModified != file.lastModified()) {
            SyncErrors.fail("File changed during sync");
        }
    }

    /**
     * Handles options on a tag row. Rename opens an edit dialog; delete removes the tag.
     */
    public void onOptionSelected(OptionEvent optionEvent) {
        TagActivity tagActivity = (TagActivity) this.first;
        TagRow tagRow = (TagRow) this.second;
        int i = TagActivity.MODE;
        switch (optionEvent.option) {
            case RENAME:
                TagModel selection = tagRow.tag;
                View inflate = LayoutInflater.from(tagActivity).inflate(com.cv.docscanner.R.layout.new_tag_entry_layout, null);
                EditText editText = (EditText) inflate.findViewById(com.cv.docscanner.R.id.new_tag_name);
                editText.setText(selection.name);
                editText.setFocusable(true);
                tagActivity.keyboardHelper.showKeyboard(editText);
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(tagActivity);
                dialogBuilder.title(com.cv.docscanner.R.string.rename_tag);
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.customView(inflate, false);
                dialogBuilder.positiveText(com.cv.docscanner.R.string.ok);
                dialogBuilder.negativeText(com.cv.docscanner.R.string.cancel);
                // With auto-dismiss off, the positive callback decides when the dialog closes.
                dialogBuilder.autoDismiss(false);
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.onPositive(new DialogCallbacks(tagActivity, editText, selection, 22));
                // Type 2 routes the cancel button to onButtonClick, which hides the keyboard and
                // dismisses.
                dialogBuilder.onNegative(new DispatchingCallback(2, tagActivity, editText));
                dialogBuilder.show();
                tagActivity.keyboardHelper.showKeyboard(editText);
                return;
            case DELETE:
                long selection2 = tagRow.tag.id;
                // Delete, deletion log and category clearing run under the database handler lock
                // as one step for code that locks the same object.
                synchronized (CVDatabaseHandler.getInstance()) {
                    DbHelper.getDatabase().delete("category_table", "category_id=" + selection2, null);
                    DbLogEntry dbLogEntry = new DbLogEntry("category_table", "category_id", String.valueOf(selection2));
                    DbUtils.recordDeletion(DbHelper.getDatabase(), dbLogEntry);
                    DbHelper.clearCategory(selection2);
                }
                EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                tagActivity.reloadTags();
                // A deleted tag that was the current selection is reset to NONE.
                if (tagRow.tag.id == SelectedTag.current.id) {
                    SelectedTag.current = TagModel.NONE;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Type 4 deletes events by id; every other type records per-key dropped counts.
     */
    @Override
    public Object execute() {
        int i = this.type;
        Object obj2 = this.second;
        UploadCoordinator uploadCoordinator = (UploadCoordinator) this.first;
        switch(i) {
            case 4:
                Iterable<Integer> iterable = (Iterable) obj2;
                EventStore eventStore = (EventStore) uploadCoordinator.eventStore;
                eventStore.getClass();
                // An empty id set issues no statement.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
                    eventStore.getDatabase().compileStatement(str).execute();
                }
                return null;
            default:
                // Each map entry is logged as key with its count, using the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj2).entrySet()) {
                    ((EventStore) uploadCoordinator.healthStore).recordDroppedEvent(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Type 3 hands a surface to the preview request; the returned string is only a label. Other
     * types run the producer on the given executor.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 3:
                TexturePreview texturePreview = (TexturePreview) obj2;
                Surface surface = (Surface) obj;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                texturePreview.surfaceRequest.provideSurface(surface, CameraExecutors.callbackExecutor(), new ResultListener(completer, 2));
                return "provideSurface[request=" + texturePreview.surfaceRequest + " surface=" + surface + "]";
            default:
                Executor executor = (Executor) obj2;
                Producer producer = (Producer) obj;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                // Direct executor sets the flag on the cancelling thread at once; the same flag is
                // passed to the task.
                completer.addCancellationListener(new FlagTask(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new CompletingTask(cancelled, completer, producer, 1));
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public void onComplete(Task task) {
        ads_mobile_sdk.bi3 bi3Var = (ads_mobile_sdk.bi3) this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
        // Removal holds the lock on f, so other code changing e should lock f as well.
        synchronized (bi3Var.f) {
            bi3Var.e.remove(taskCompletionSource);
        }
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter recyclerAdapter, com.mikepenz.fastadapter.IItem listItem, int i) {
        int i2 = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 6:
                ViewModeOptionModel viewModeOptionModel = (ViewModeOptionModel) listItem;
                ViewModeSelector batchEditorActivity = (ViewModeSelector) obj2;
                AdapterOptions adapterOptions = (AdapterOptions) obj;
                // Reading mode needs premium; other modes are always selectable.
                if (SubscriptionStatus.hasPaidFeatures() || viewModeOptionModel.viewMode != ViewerModeEnum.READING) {
                    // Clearing first leaves exactly one selected option.
                    adapterOptions.deselectAll();
                    viewModeOptionModel.withSetSelected(true);
                    batchEditorActivity.selectMode(viewModeOptionModel.viewMode);
                } else {
                    UiHelper.showMessage(batchEditorActivity.activity, ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.reading_mode_premium_msg));
                }
                return false;
            default:
                MaterialDialog dialog = (MaterialDialog) obj2;
                Activity activity = (Activity) obj;
                HelpVideoDialogModel helpVideoDialogModel = (HelpVideoDialogModel) listItem;
                // Closes the dialog before leaving for the video.
                dialog.dismiss();
                VideoHelper.openVideo(activity, helpVideoDialogModel.youtubeVideoModel.videoId);
                return true;
        }
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        TagActivity tagActivity = (TagActivity) this.first;
        EditText editText = (EditText) this.second;
        // Keyboard is hidden before the dialog is dismissed.
        tagActivity.keyboardHelper.hideKeyboard(editText);
        dialog.dismiss();
    }
}
