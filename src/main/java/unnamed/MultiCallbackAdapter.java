/*
 * Routes callbacks from several listener interfaces to their owner, casting target to the type
 * each callback expects. kind matters only in onResult, where 16 means image-to-PDF import and any
 * other value means image import. A successful import opens the first page's folder in
 * ImageActivity, posts an AutoAddCloudSync event, sets EXTERNAL_INTENT_BACK_ACTIVITY and finishes
 * the importing activity; an empty result shows a decode error. The other callbacks limit an image
 * picker's selection, run a guard check, close a PDF-to-image conversion, report Volley errors,
 * react to a remote-config fetch and apply a picked theme.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.PlaybackException;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.android.volley.VolleyError;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.CustomThemeActivity;
import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.collage.DocImages;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentImageToPdf;
import com.cv.docscanner.intents.ExternalIntentImportImage;
import com.cv.docscanner.intents.ExternalIntentPdfToImage;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr.ColorItem;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr.EditColorBackgroundQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr.EditDotsItem;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr.EditDotsQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr.EditLogoItem;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr.EditLogoQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_templates.EditTemplatesQrCodeLayout;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import java.util.ArrayList;

// One class serving many callbacks; "kind" selects which behaviour applies to "target".
public final class MultiCallbackAdapter implements com.android.volley.Response.ErrorListener, Checkable2, OnCompleteListener, ConversionCallback, com.mikepenz.fastadapter.listeners.OnClickListener, com.mikepenz.fastadapter.ISelectionListener {
    /**
     * In onResult, 16 selects the image-to-PDF path and every other value the image-import path.
     * onClick reads it but has only a default branch.
     */
    public final int kind;
    /**
     * Owner the callback acts on. Its required type depends on which callback fires, for example
     * DocImages for selection changes or FAQActivity for Volley errors.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a finished import. Elements must be BatchItems, and the first one's folderId picks
     * the folder that opens.
     */
    public final void onResult(ArrayList importedPages) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 16:
                ExternalIntentImageToPdf externalIntentImageToPdf = (ExternalIntentImageToPdf) owner;
                if (!importedPages.isEmpty()) {
                    openImportedDocument(externalIntentImageToPdf, importedPages);
                    // The sync event and the back-navigation flag are set only when pages were
                    // imported, so an empty import triggers neither.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", true);
                    externalIntentImageToPdf.finish();
                } else {
                    externalIntentImageToPdf.showDecodeImageError(externalIntentImageToPdf, null);
                }
                return;
            default:
                ExternalIntentImportImage externalIntentImportImage = (ExternalIntentImportImage) owner;
                if (!importedPages.isEmpty()) {
                    if (importedPages.size() > 0) {
                        if (importedPages.size() > 0) {
                            // Same steps as openImportedDocument, written out inline.
                            long folderId = ((BatchItem) importedPages.get(0)).fileDataModel.folderId;
                            Intent intent = new Intent(externalIntentImportImage, ImageActivity.class);
                            intent.putExtra("folderDataModalKey", CVDatabaseHandler.getInstance().getFolder(folderId));
                            intent.putExtra("IMPORT_SHARE_TYPE", FileTypeEnum.PDF.name());
                            externalIntentImportImage.startActivity(intent);
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", true);
                        externalIntentImportImage.finish();
                    }
                } else {
                    externalIntentImportImage.showDecodeImageError(externalIntentImportImage, null);
                }
                return;
        }
    }

    /**
     * Keeps the DocImages picker within remainingSlots. The selection extension is fetched again
     * on every change. A missing extension or item closes the screen with an error toast. A count
     * within the limit updates the heading. A pick past the limit is undone, with a toast naming
     * the limit; for example, with remainingSlots 3, selecting a fourth image deselects it.
     */
    @Override
    public final void onSelectionChanged(com.mikepenz.fastadapter.IItem adapterItem, boolean selected) {
        DocImages docImages = (DocImages) this.target;
        com.mikepenz.fastadapter.IItem listItem = (DocImageItem) adapterItem;
        try {
            docImages.imageSelection = docImages.imageAdapter.getSelectExtension();
            if (docImages.imageSelection == null || listItem == null) {
                Toast.makeText(docImages, ModuleAppConfig.instance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                docImages.finish();
            } else if (docImages.imageSelection.getSelectedItems().size() <= docImages.remainingSlots) {
                docImages.headingView.setText(docImages.imageSelection.getSelectedItems().size() + " " + docImages.getResources().getString(R.string.selected_count));
            } else {
                listItem.withSetSelected(false);
                Toast.makeText(docImages, docImages.getResources().getString(R.string.max_selection_image_message, Integer.valueOf(docImages.remainingSlots)), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Exceptions are logged instead of propagating back into the adapter's selection
            // handling.
            ErrorLogger.log(e);
        }
    }

    /**
     * Delegates to the guard check of the DropboxProvider target.
     */
    @Override
    public final void check() {
        ((DropboxProvider) this.target).checkGuard();
    }

    /**
     * Starts the main screen without animation first. If any files were converted, their document
     * then opens above it with a success toast. The converting activity finishes in either case.
     */
    @Override
    public final void onPdfConverted(ArrayList files, boolean useOriginalFileName) {
        ExternalIntentPdfToImage externalIntentPdfToImage = (ExternalIntentPdfToImage) this.target;
        Intent intent = new Intent(externalIntentPdfToImage, AppMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        externalIntentPdfToImage.startActivity(intent);
        if (files.size() > 0) {
            openImportedDocument(externalIntentPdfToImage, files);
            Toast.makeText(externalIntentPdfToImage, ModuleAppConfig.instance.getString(R.string.convert_pdf_to_image_successfully), Toast.LENGTH_LONG).show();
        }
        externalIntentPdfToImage.finish();
    }

    /**
     * Logs the error's cause and shows its message as a short toast on the FAQ screen.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        FAQActivity faqActivity = (FAQActivity) this.target;
        ErrorLogger.log(error.getCause());
        Toast.makeText(faqActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * target is another MultiCallbackAdapter whose own target holds an optional Runnable. When the
     * task succeeds with a true Boolean result, the Runnable runs and
     * FRCONFIG_INITIAL_DATA_FETCHED is stored. The result is logged for any successful task, and a
     * failed task is ignored.
     */
    @Override
    public final void onComplete(Task task) {
        MultiCallbackAdapter callback = (MultiCallbackAdapter) this.target;
        if (task.isSuccessful()) {
            boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
            if (booleanValue) {
                Runnable runnable = (Runnable) callback.target;
                if (runnable != null) {
                    runnable.run();
                }
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FRCONFIG_INITIAL_DATA_FETCHED", true);
            }
            Log.d("DOC_SCANNER", "FIREBASE CONFIG : Config params updated: " + booleanValue);
        }
    }

    /**
     * Applies a tapped theme and recreates the activity. Taps on items that are not ThemeItems do
     * nothing, and the method returns false in every case.
     */
    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter itemAdapter, com.mikepenz.fastadapter.IItem adapterItem, int position) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            default:
                ThemePickerFragment fragment = (ThemePickerFragment) owner;
                if (adapterItem instanceof ThemeItem) {
                    ThemeItem themeItem = (ThemeItem) adapterItem;
                    FragmentActivity activity = fragment.getActivity();
                    // A premium theme the user has not unlocked is not applied; the purchase screen
                    // opens instead.
                    if (themeItem.isPremium && !((AbstractCustomThemeActivity) activity).isThemeUnlocked(themeItem)) {
                        ((CustomThemeActivity) activity).openInAppPurchase();
                        return false;
                    }
                    // sameMode is true when the picked and current themes are both dark or both
                    // light. If system theming is on and the pick changes mode, the system-theme
                    // switch is turned off.
                    boolean sameMode = AbstractCustomThemeActivity.isDarkTheme(themeItem.name) == AbstractCustomThemeActivity.isDarkTheme(ApplyCustomTheme.getCurrentThemeColorScheme().name);
                    if (((SharedPreferences) ModuleAppConfig.instance.getPreferenceHelper().prefs).getBoolean("system_theme_key", false) && !sameMode && (fragment.getActivity() instanceof AbstractCustomThemeActivity)) {
                        ((AbstractCustomThemeActivity) fragment.getActivity()).systemThemeSwitch.setChecked(false);
                    }
                    // The template key is stored, and the list's scroll state is kept in a static
                    // field, before recreate() rebuilds the activity.
                    ModuleAppConfig.instance.getPreferenceHelper().putString(ApplyCustomTheme.LAST_SELECTED_THEME_TEMPLATE, themeItem.templateKey);
                    RecyclerView recyclerView = fragment.recyclerView;
                    Parcelable parcelable = null;
                    if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                        try {
                            parcelable = recyclerView.getLayoutManager().onSaveInstanceState();
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                    // Stays null when there is no list or layout manager, or when saving the state
                    // threw.
                    ThemePickerFragment.savedListState = parcelable;
                    activity.recreate();
                }
                return false;
        }
    }


    // The document the imported pages (BatchItems) went into opens, as the image
    // import of onResult's default opens it.
    private static void openImportedDocument(android.app.Activity activity, ArrayList pages) {
        // pages must be non-empty and hold BatchItems. Only the first page's folder is opened.
        long folderId = ((BatchItem) pages.get(0)).fileDataModel.folderId;
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("folderDataModalKey", CVDatabaseHandler.getInstance().getFolder(folderId));
        intent.putExtra("IMPORT_SHARE_TYPE", FileTypeEnum.PDF.name());
        activity.startActivity(intent);
    }
}
