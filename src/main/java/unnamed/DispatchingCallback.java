/*
 * Combines several unrelated handlers in one class that stores two untyped objects. Each method
 * casts first and second to the types it needs, so an instance must be built with the objects that
 * suit the method that will actually run. check compares a file's current SHA-256 digest, length
 * and modification time against a stored hash. onOptionSelected renames or deletes a tag. The
 * list-item click opens a help video. The dialog click closes the rename dialog, and an instance
 * built with type 2 serves as that dialog's negative button.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.camera2.impl.CapturePipeline;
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
import org.greenrobot.eventbus.EventBus;

// Shared callback; which behaviour runs depends on type and on the interface method called.
public final class DispatchingCallback implements Checkable2, com.mikepenz.fastadapter.listeners.OnClickListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    /**
     * Depending on the method that runs, this is a File, the TagActivity or the MaterialDialog.
     */
    public final Object first;
    /**
     * Depending on the method that runs, this is the expected hash string, the tag row, the host
     * Activity or the EditText.
     */
    public final Object second;
    /**
     * Read only by the list-item onClick, whose switch has a default branch alone, so every value
     * leads there to the same behaviour.
     */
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
        String expectedHash = (String) this.second;
        // Length and modification time are captured before hashing, so a write during digesting
        // shows up as a mismatch in the comparison that follows.
        long length = file.length();
        long lastModified = file.lastModified();
        String actualHash = null;
        // Empty or non-regular files keep a null digest, so they pass only when the expected hash
        // is also null, because Objects.equals treats two nulls as equal.
        if (file.isFile() && file.length() > 0) {
            actualHash = CommonUtils.computeFileDigest(file, "SHA-256");
        }
        if (!Objects.equals(expectedHash, actualHash) || length != file.length() || lastModified != file.lastModified()) {
            AppLog.throwIOException("File changed during sync");
        }
    }

    /**
     * Handles a bottom-sheet choice for a tag row. first must be the TagActivity and second the
     * CategoryViewItem. Rename opens a dialog prefilled with the tag label. Delete removes the tag
     * and its items, and choices other than these two do nothing.
     */
    public void onOptionSelected(BottomSheetMenuItem optionEvent) {
        TagActivity tagActivity = (TagActivity) this.first;
        CategoryViewItem tagRow = (CategoryViewItem) this.second;
        switch (optionEvent.menu) {
            case RENAME:
                DocumentFolderType selection = tagRow.tag;
                View view = LayoutInflater.from(tagActivity).inflate(com.cv.docscanner.R.layout.new_tag_entry_layout, null);
                EditText editText = (EditText) view.findViewById(com.cv.docscanner.R.id.new_tag_name);
                editText.setText(selection.label);
                editText.setFocusable(true);
                tagActivity.dragCallback.showKeyboard(editText);
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(tagActivity);
                dialogBuilder.title(com.cv.docscanner.R.string.rename_tag);
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.customView(view, false);
                dialogBuilder.positiveText(com.cv.docscanner.R.string.ok);
                dialogBuilder.negativeText(com.cv.docscanner.R.string.cancel);
                // With autoDismiss off, the dialog stays open until a button callback closes it.
                // The negative callback dismisses it explicitly after hiding the keyboard.
                dialogBuilder.autoDismiss(false);
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                // The positive handler receives the edit field and the selected tag. The negative
                // handler is this class again, with the activity and field, and it reaches the
                // dialog onClick at the end of this class.
                dialogBuilder.onPositive(new DialogCallback(tagActivity, editText, selection, 22));
                dialogBuilder.onNegative(new DispatchingCallback(2, tagActivity, editText));
                dialogBuilder.show();
                tagActivity.dragCallback.showKeyboard(editText);
                return;
            case DELETE:
                long tagId = tagRow.tag.id;
                // The row delete, the delete-log entry and the item cleanup all run while holding
                // the database handler instance as a lock, so they cannot interleave with other
                // code that locks the same instance.
                synchronized (CVDatabaseHandler.getInstance()) {
                    // tagId is a long, so the where clause is always numeric text, for example
                    // category_id=42.
                    CategoryDbUtils.getDatabase().delete("category_table", "category_id=" + tagId, null);
                    // Writes the deleted table, key column and id, as text, into a separate delete
                    // record.
                    DeleteRecord dbLogEntry = new DeleteRecord("category_table", "category_id", String.valueOf(tagId));
                    ScanUtils.insertDeleteRecord(CategoryDbUtils.getDatabase(), dbLogEntry);
                    CategoryDbUtils.deleteItemsForCategory(tagId);
                }
                // Posting it as a sticky event means subscribers that register later still receive
                // the full refresh.
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
                tagActivity.refreshTags();
                // If the removed tag is the one held in UsageValidator.limits, that field is reset
                // to ALL_DOCS so it no longer points at a deleted tag.
                if (tagRow.tag.id == UsageValidator.limits.id) {
                    UsageValidator.limits = DocumentFolderType.ALL_DOCS;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * first must be the MaterialDialog and second the Activity, and the clicked item must be a
     * HelpVideoDialogModel or the cast throws. The dialog is dismissed before the video opens, and
     * returning true marks the click as handled.
     */
    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter recyclerAdapter, com.mikepenz.fastadapter.IItem listItem, int position) {
        switch (this.type) {
            default:
                MaterialDialog dialog = (MaterialDialog) this.first;
                Activity activity = (Activity) this.second;
                HelpVideoDialogModel helpVideoDialogModel = (HelpVideoDialogModel) listItem;
                dialog.dismiss();
                DocUtils.openHelpVideo(activity, helpVideoDialogModel.youtubeVideoModel.videoId);
                return true;
        }
    }

    /**
     * Negative button of the rename dialog: first is the TagActivity and second the EditText.
     * Because autoDismiss is off, it hides the field's keyboard and then dismisses the dialog
     * itself.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        TagActivity tagActivity = (TagActivity) this.first;
        EditText editText = (EditText) this.second;
        tagActivity.dragCallback.hideKeyboard(editText);
        dialog.dismiss();
    }
}
