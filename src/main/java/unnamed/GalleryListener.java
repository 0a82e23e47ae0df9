/*
 * Serves NewGalleryActivity as one object behind several callbacks. The activity-result callback
 * gathers the URIs returned by a picker, merges them with the images already selected, and either
 * returns them to the caller or shows a limit dialog. The range, click and permission callbacks
 * change the selection, open the fullscreen viewer or reload the shown bucket. The mode passed at
 * construction is read only by the dialog button callback, where it picks the action.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class GalleryListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, RangeSelectionHandler,
        com.mikepenz.fastadapter.listeners.OnClickListener, com.mikepenz.fastadapter.listeners.OnLongClickListener, PremiumManager.PermissionCallback,
        MaterialDialog.SingleButtonCallback {
    /**
     * Every callback reads and changes state through this activity.
     */
    public final NewGalleryActivity activity;
    /**
     * Read only by the dialog callback: 1 finishes the host activity, 6 opens the document picker,
     * and any other value opens settings.
     */
    public final int mode;

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        NewGalleryActivity newGalleryActivity = this.activity;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter items = newGalleryActivity.selectedImagesAdapter;
        // Any result code other than RESULT_OK is ignored with no feedback.
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                // Collects picked URIs in order: the single getData URI first, then the clip data
                // items.
                ArrayList uris = new ArrayList();
                Intent intent = result.getData();
                Uri data = intent != null ? intent.getData() : null;
                if (data != null) {
                    uris.add(data);
                }
                ClipData clipData = intent != null ? intent.getClipData() : null;
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        Uri clipUri = clipData.getItemAt(i).getUri();
                        // Skip the item already added as getData
                        if (data == null || !data.equals(clipUri)) {
                            uris.add(clipUri);
                        }
                    }
                }
                // On Android 10 and lower, more than 1300 picked URIs shows a toast and returns,
                // leaving the selection and the activity as they were.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && uris.size() > 1300) {
                    Toast.makeText(newGalleryActivity, ModuleAppConfig.instance.getString(R.string.device_not_support_large_selection), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Add the images that are already selected in the gallery
                if (!items.getAdapterItems().isEmpty()) {
                    Iterable selectedItems = items.getAdapterItems();
                    // The list is presized from the selection count, with 10 used when the size is
                    // unknown. Example: picked [A, B] and selected [B, C] give uris [A, B, C],
                    // because B is already present.
                    ArrayList newlySelected = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    Iterator it = selectedItems.iterator();
                    while (it.hasNext()) {
                        Uri selectedUri = ((SelectedImageItem) it.next()).imageUri;
                        if (!uris.contains(selectedUri)) {
                            newlySelected.add(selectedUri);
                        }
                    }
                    uris.addAll(newlySelected);
                }
                // The merged list must hold between 1 and maxImageSelection URIs. For example,
                // with a maximum of 5, picking 4 while 2 are selected gives 6, which goes to the
                // dialog below.
                if ((!uris.isEmpty()) && uris.size() <= newGalleryActivity.maxImageSelection) {
                    Intent resultIntent = new Intent();
                    // The ArrayList is stored as a Serializable extra, and finish then delivers
                    // RESULT_OK with this intent to the caller.
                    resultIntent.putExtra("EXTRA_SELECTION", uris);
                    newGalleryActivity.setResult(Activity.RESULT_OK, resultIntent);
                    newGalleryActivity.finish();
                    return;
                }
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(newGalleryActivity);
                Resources resources = newGalleryActivity.getResources();
                dialogBuilder.icon(resources.getDrawable(R.drawable.confirmation_alert, null));
                dialogBuilder.limitIconToDefaultSize();
                dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.max_selection_reached));
                dialogBuilder.content(newGalleryActivity.getString(R.string.max_selection_message, Integer.valueOf(newGalleryActivity.maxImageSelection)));
                // Back presses and outside touches cannot close the dialog, so only the OK button
                // dismisses it.
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                dialogBuilder.onPositive((d, which) -> d.dismiss());
                dialogBuilder.show();
                return;
            } catch (Exception e) {
                ErrorLogger.log(e);
                return;
            }
        }
    }

    public GalleryListener(NewGalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Sets or clears selection for every gallery position from "from" through "to"; nothing happens
     * when from > to.
     */
    @Override
    public void selectRange(int from, int to, boolean select) {
        NewGalleryActivity activity = this.activity;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter galleryAdapter = activity.galleryAdapter;
        // Walks the positions from "from" up to "to" inclusive. For example, 3..5 visits 3, 4 and
        // 5, and each row is looked up in the gallery adapter.
        if (from <= to) {
            while (true) {
                int next = from + 1;
                Uri uri = ((GalleryImageItem) galleryAdapter.getAdapterItem(from)).imageUri;
                // Linear scan of the selected list for the uri; selectedIndex ends as its index or -1.
                Iterator it = activity.selectedImagesAdapter.getAdapterItems().iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (ObjectUtils.areEqual(((SelectedImageItem) it.next()).imageUri, uri)) {
                        break;
                    } else {
                        selectedIndex++;
                    }
                }
                boolean alreadySelected = selectedIndex != -1;
                // Selecting adds the URI only when it is missing, so a row never appears twice in
                // the selection. Deselecting calls remove whether or not the URI was selected.
                if (!alreadySelected && select) {
                    activity.addSelectedImage(uri);
                } else if (!select) {
                    activity.removeSelectedImage(uri);
                }
                // Redraws just the one row so its selection mark matches the new state.
                galleryAdapter.notifyAdapterItemRangeChanged(from, 1);
                // Comparing before incrementing keeps to == Integer.MAX_VALUE from overflowing.
                if (from == to) {
                    break;
                } else {
                    from = next;
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int position) {
        SelectedImageItem selectedImage = (SelectedImageItem) adapterItem;
        NewGalleryActivity activity = this.activity;
        // Returning false leaves the click unconsumed while the fullscreen viewer is already open,
        // so a second viewer is not stacked on top.
        if (activity.isFullscreenDialogShowing()) {
            return false;
        }
        // The position indexes the selected-images adapter, which is why the SELECTED_IMAGE source
        // is passed.
        activity.showFullscreenDialog(position, NewGalleryActivity.ImageSourceType.SELECTED_IMAGE);
        return true;
    }

    /** Kind 4: "select more" media access was granted: the shown bucket reloads with the new images. */
    @Override
    public void onGranted() {
        activity.mMediaLoader.loadBucket(activity.currentBucket.bucketId);
        activity.updateSystemGalleryMenuVisibility();
    }

    /**
     * Same behaviour as a long click: a plain tap on a selected image also opens it fullscreen.
     */
    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int position) {
        SelectedImageItem selectedImage = (SelectedImageItem) adapterItem;
        NewGalleryActivity activity = this.activity;
        if (activity.isFullscreenDialogShowing()) {
            return false;
        }
        activity.showFullscreenDialog(position, NewGalleryActivity.ImageSourceType.SELECTED_IMAGE);
        return true;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        NewGalleryActivity activity = this.activity;
        // Java matches cases regardless of their order, so default applies only when mode is
        // neither 1 nor 6.
        switch (this.mode) {
            case 1:
                Activity hostActivity = activity.activity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                } else {
                    // A null host activity is reported as an uninitialized property named
                    // "activity".
                    ObjectUtils.throwUninitialized("activity");
                    throw null;
                }
            default:
                dialog.dismiss();
                // Saves the dialog's checkbox state before leaving, so the next launch can read
                // it.
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("SYSTEM_GALLERY_DIALOG_SHOW", dialog.isPromptCheckBoxChecked());
                Intent intent = new Intent(activity, SettingsNativeActivity.class);
                // The settings screen receives start_gallery_screen as its
                // SETTING_SCROLL_PREFERENCES_KEY extra.
                intent.putExtra("SETTING_SCROLL_PREFERENCES_KEY", "start_gallery_screen");
                activity.startActivity(intent);
                return;
            case 6:
                AppUtils.launchDocumentPicker(activity);
                return;
        }
    }
}
