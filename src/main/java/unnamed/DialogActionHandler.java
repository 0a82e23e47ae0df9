/*
 * Handles a MaterialDialog button click by running one of several actions, picked by an integer
 * case id fixed at construction. Four untyped slots carry the objects each action needs.
 * Constructors fill the slots, and onClick casts them back for the chosen case. The actions are:
 * saving a rename preference and passing on the typed name, deleting a batch image from one of two
 * editor views, parsing a folder-count string, checking two security answers, checking an
 * internal-settings password, or saving a list/grid layout. Any case id other than 4, 5, 8, 9, 12
 * or 14 runs the layout branch, so its slots must hold that branch's types.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.ThemePreviewActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.AFTER_OCR_ACTION;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

public final class DialogActionHandler implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    // Selects which callback body onClick runs
    public final int caseId;
    /**
     * Which constructor argument lands in which slot differs per constructor, and onClick casts
     * each slot to the type its case expects, so a misplaced object throws ClassCastException only
     * when the button is clicked.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the rename handler for case 4: the checkbox goes in second, the name field in first,
     * the result callback in third and the keyboard helper in fourth.
     */
    public DialogActionHandler(CheckBox second, EditText first, StringCallback third, InputValidator fourth) {
        caseId = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds the folder-count handler for case 9; the settings fragment argument is not stored,
     * and the type string later decides whether two or three counts are read.
     */
    public DialogActionHandler(InternalSettingsActivity.SettingsFragment settingsFragment, EditText first, Activity fourth, String second, InputValidator third) {
        caseId = 9;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a batch-image delete handler; onClick casts owner to ImageListMenuHandler for case 5
     * and to BatchImageListFragment for case 8, so the caller must pass the matching id.
     */
    public DialogActionHandler(Object owner, BatchItem batchItem, FileDataModel fileDataModel, CheckBox checkBox, int caseId) {
        this.caseId = caseId;
        first = owner;
        third = batchItem;
        fourth = fileDataModel;
        second = checkBox;
    }

    /**
     * General form for the remaining cases; the caller must put each object in the slot its case
     * reads.
     */
    public DialogActionHandler(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }


    public void onClick(MaterialDialog dialog, DialogAction action) {
        switch (this.caseId) {
            case 4: {
                PreferenceStore p = ModuleAppConfig.instance.getPreferenceHelper();
                // The checkbox state is stored before the typed text goes to the callback, so the
                // preference is already written when the callback runs.
                p.putBoolean("NAME_UPDATE_IN_APP", ((CheckBox) second).isChecked());
                ((StringCallback) third).onResult(String.valueOf(((EditText) first).getText()));
                ((InputValidator) fourth).hideKeyboard((EditText) first);
                return;
            }
            case 5: {
                ImageListMenuHandler menuHandler = (ImageListMenuHandler) first;
                BatchItem batchItem = (BatchItem) third;
                FileDataModel fileDataModel = (FileDataModel) fourth;

                CheckBox checkBox = (CheckBox) second;
                BatchEditorActivity batchEditorActivity = menuHandler.activity;
                // The list entry is removed and the items refreshed before any deletion, so the
                // image leaves the editor even when fileDataModel is null or the deletion later
                // throws.
                batchEditorActivity.imageList.remove(batchItem);
                menuHandler.refreshItems();
                if (fileDataModel != null) {
                    try {
                        // The checkbox value is written and then read back: true routes to
                        // CVDatabaseHandler.deleteImage, false to AppUtils3.deleteImageFiles.
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", checkBox.isChecked());
                        if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                            CVDatabaseHandler.getInstance().deleteImage(fileDataModel);
                        } else {
                            AppUtils3.deleteImageFiles(fileDataModel);
                        }
                        // The chip shows the one-based pager position over the new list size, e.g.
                        // pager index 1 with 3 images left gives " 2/3 ".
                        menuHandler.chip.setText(" " + (menuHandler.pager.getCurrentItem() + 1) + "/" + batchEditorActivity.imageList.size() + " ");
                        // Four refresh events let other screens reload lists that may still show
                        // the removed image.
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
                        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                        // When no items remain the editor activity finishes, as there is nothing
                        // left to page through.
                        if (menuHandler.items.size() == 0) {
                            batchEditorActivity.finish();
                        }
                    } catch (Exception ex) {
                        // A failure in deletion or refresh only shows a short toast; the list
                        // entry stays removed.
                        Toast.makeText(batchEditorActivity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 8: {
                BatchImageListFragment fragment = (BatchImageListFragment) first;
                BatchItem batchItem = (BatchItem) third;
                FileDataModel fileDataModel = (FileDataModel) fourth;

                CheckBox checkBox = (CheckBox) second;
                // This whole case is skipped while the fragment has no activity, so a detached
                // fragment leaves the list and storage untouched.
                if ((BatchEditorActivity) fragment.getActivity() != null) {
                    ((BatchEditorActivity) fragment.getActivity()).imageList.remove(batchItem);
                    fragment.refreshPagerItems();
                    try {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", checkBox.isChecked());
                        if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                            CVDatabaseHandler.getInstance().deleteImage(fileDataModel);
                        } else {
                            AppUtils3.deleteImageFiles(fileDataModel);
                        }
                        // Same counter as the menu-handler path, e.g. pager index 0 with 4 images
                        // left gives " 1/4 ".
                        fragment.documentCountChip.setText(" " + (fragment.viewPager.getCurrentItem() + 1) + "/" + ((BatchEditorActivity) fragment.getActivity()).imageList.size() + " ");
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
                        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                        // The activity finishes once the fragment's pager items are empty.
                        if (fragment.pagerItems.size() == 0) {
                            ((BatchEditorActivity) fragment.getActivity()).finish();
                        }
                    } catch (Exception ex) {
                        Toast.makeText((BatchEditorActivity) fragment.getActivity(), R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 9: {
                EditText editText = (EditText) first;
                Activity activity = (Activity) fourth;
                String type = (String) second;
                InputValidator inputValidator = (InputValidator) third;
                String input = editText.getText().toString();
                // Input must be non-empty and contain an underscore; otherwise the format hint is
                // shown and this dialog stays open.
                if (!TextUtils.isEmpty(input) && input.contains("_")) {
                    try {
                        String[] counts = input.split("_");
                        // For any type other than TXT with at least three parts, the parts are
                        // folder, document and page counts, e.g. "2_3_5" gives 2, 3 and 5.
                        if (!TextUtils.equals(type, "TXT") && counts.length >= 3) {
                            InternalSettingsActivity.SettingsFragment.showFolderCreationConfirm(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]),
                                    Integer.parseInt(counts[2]), activity, type);
                        } else {
                            // Reached for a non-TXT type with fewer than three parts, which gets
                            // the hint, or for TXT, which needs at least two parts and uses 0
                            // pages, e.g. "2_3" gives 2, 3 and 0.
                            if (!TextUtils.equals(type, "TXT") || counts.length < 2) {
                                InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                                        "Please enter count in this format (folder_Document_Page:2_3_5)",
                                        new DismissListener(9));
                                // Returning here skips the dismiss below, so the user can correct
                                // the text.
                                return;
                            }
                            InternalSettingsActivity.SettingsFragment.showFolderCreationConfirm(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]), 0,
                                    activity, type);
                        }
                    } catch (Throwable t) {
                        // A non-numeric part makes parseInt throw; the hint is shown and the
                        // return leaves the dialog and keyboard open.
                        InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                                "Please enter count in this format (folder_Document_Page:2_3_5)", new DismissListener(9));
                        return;
                    }
                    // Only after a folder-creation confirm was requested are the keyboard hidden
                    // and the dialog dismissed.
                    inputValidator.hideKeyboard(editText);
                    dialog.dismiss();
                } else {
                    InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                            "Please enter count in this format (folder_Document_Page:2_3_5)", new DismissListener(9));
                }
                return;
            }
            case 12: {
                EditText answerText1 = (EditText) first;
                EditText answerText2 = (EditText) second;
                SecurityProfile folderPasswordConfig = (SecurityProfile) third;
                Activity act = (Activity) fourth;
                // Both typed answers go through ScanUtils.sha1Hex and must equal answer1 and
                // answer2 respectively before the password setup screen opens; any mismatch only
                // shows a toast.
                String answerHex1 = ScanUtils.sha1Hex(answerText1.getText().toString());
                String answerHex2 = ScanUtils.sha1Hex(answerText2.getText().toString());
                if (TextUtils.equals(answerHex1, folderPasswordConfig.answer1) && TextUtils.equals(answerHex2, folderPasswordConfig.answer2)) {
                    act.startActivity(new Intent(act, SetSecurityPasswordActivity.class));
                } else {
                    Toast.makeText(act, R.string.answers_not_matched, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 14: {
                final SettingsNativeActivity.SettingsFragment settingsFragment = (SettingsNativeActivity.SettingsFragment) first;
                InputValidator inputValidator = (InputValidator) second;
                EditText editText = (EditText) third;
                Activity activity = (Activity) fourth;

                // The keyboard is hidden, the dialog closed and the field cleared before the
                // check, so neither outcome leaves the typed password in the view.
                inputValidator.hideKeyboard(editText);
                dialog.dismiss();
                String password = editText.getText().toString();
                editText.getText().clear();
                boolean matches = false;
                try {
                    // The password is lower-cased with the root locale before SHA-256, so letter
                    // case does not matter; the digest is compared with
                    // InternalSettingsActivity.encodedData via MessageDigest.isEqual.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
                    matches = MessageDigest.isEqual(InternalSettingsActivity.encodedData, digest);
                } catch (NoSuchAlgorithmException e) {
                    // If SHA-256 is unavailable the error is logged and matches stays false, so
                    // the error dialog appears.
                    ErrorLogger.log(e);
                }
                if (matches) {
                    // The static unlock flag is set before the activity starts, so it is already
                    // true when that activity starts.
                    InternalSettingsActivity.settingsUnlocked = true;
                    activity.startActivity(new Intent(activity, InternalSettingsActivity.class));
                } else {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                    dialogBuilder.title(R.string.error);
                    dialogBuilder.content("The password you have entered is incorrect. \n \nPlease try again!");

                    // The error dialog can only be left through its buttons: cancel does nothing,
                    // and retry runs ActionHandler case 25 with the same fragment and activity.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.canceledOnTouchOutside(false);

                    dialogBuilder.negativeText(R.string.cancel);
                    dialogBuilder.onNegative((d, w) -> { });
                    dialogBuilder.positiveText(R.string.retry);
                    dialogBuilder.onPositive(new ActionHandler(25, settingsFragment, activity));
                    dialogBuilder.show();
                }
                return;
            }
            default: {
                ViewModeDialog viewModeDialog = (ViewModeDialog) first;
                Switch switchMaterial = (Switch) second;
                RadioButton listRadioButton = (RadioButton) third;
                String layoutKey = (String) fourth;
                // The toast is chosen from the radio button alone, so it names list or grid view
                // whether or not the compact switch is on.
                ToastHelper.showToast(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(listRadioButton.isChecked() ? R.string.click_list_view : R.string.click_grid_view));

                // The switch picks the compact variant: switch on with list checked gives
                // LIST_VIEW_COMPACT, on with list unchecked gives GRID_VIEW_COMPAT, and switch off
                // gives LIST_VIEW or GRID_VIEW.
                ViewLayout viewLayout = switchMaterial.isChecked() ? listRadioButton.isChecked() ? ViewLayout.LIST_VIEW_COMPACT : ViewLayout.GRID_VIEW_COMPAT : listRadioButton.isChecked() ? ViewLayout.LIST_VIEW : ViewLayout.GRID_VIEW;
                ActivityUtils.saveFavoriteLayout(viewLayout, layoutKey);

                // The count stays 2 only for LIST_VIEW; the compact list gives 1, the compact grid
                // 3 and the full grid 4.
                int layerCount = 2;
                switch (viewLayout) {
                    case LIST_VIEW_COMPACT:
                        layerCount = 1;
                        break;
                    case GRID_VIEW_COMPAT:
                        layerCount = 3;
                        break;
                    case GRID_VIEW:
                        layerCount = 4;
                        break;
                    default:
                        break;
                }

                // This putInt takes the value first and the key name second.
                ModuleAppConfig.instance.getPreferenceHelper().putInt(layerCount, "layerCount");

                ThemePreviewCallback previewHolder = viewModeDialog.preferences;
                // When the dialog came from a theme preview, the preview rebuilds its layout
                // manager, notifies its adapter and reloads its demo documents so it shows the new
                // layout.
                if (previewHolder != null) {
                    ThemePreviewActivity themePreviewActivity = previewHolder.activity;
                    themePreviewActivity.layoutRenderer.updateLayoutManager();
                    themePreviewActivity.adapter.notifyAdapterDataSetChanged();
                    themePreviewActivity.loadDemoDocuments();
                } else {
                    // the open home list takes the chosen layout at once
                    EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                }
                return;
            }
        }
    }
}
