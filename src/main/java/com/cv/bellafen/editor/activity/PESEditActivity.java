/*
 * Runs the page editor: onCreate builds a MultiDocsHelper for the document, fetches editor states
 * from the StateHandler, and sets up the surface view, the share and save bar and the system-bar
 * insets. Between onStart and onStop the activity subscribes on both its own bus and the default
 * EventBus. Accept, cancel, exit, save and collage events are routed from there to the
 * ScreenStackController or to saving. Saving first checks sticker layers for premium content, then
 * runs BackgroundTask2 on a background executor and EditorSaveCallback on the UI thread. Files
 * picked in other activities return through onActivityResult and go either to a crop dialog or
 * onto the page as a signature sticker. Leaving goes through finishWithRefresh.
 */
package com.cv.bellafen.editor.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.Single_Document;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.BaseSurfaceView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AcceptEvent;
import unnamed.ApiCompat;
import unnamed.ActivityUtils;
import unnamed.AppInitializer;
import unnamed.AppLog;
import unnamed.BackgroundTask2;
import unnamed.BackPressHandler;
import unnamed.BitmapUtils;
import unnamed.BottomPanelErrorEvent;
import unnamed.CloseEvent;
import unnamed.ControllerResetEvent;
import unnamed.CropCallback;
import unnamed.CropDialogFragment;
import unnamed.CropEditorItem;
import unnamed.DocScannerUtils2;
import unnamed.EditorSaveCallback;
import unnamed.EffectChain;
import unnamed.ErrorLogger;
import unnamed.DocumentEditSession;
import unnamed.ExitEditorEvent;
import unnamed.FileDataModel;
import unnamed.GlProgressEvent;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ImageSettings;
import unnamed.MenuStateLeaveAltEvent;
import unnamed.MenuStateLeaveEvent;
import unnamed.MultiDocsHelper;
import unnamed.PESEditHolder;
import unnamed.ProgressDialogHelper;
import unnamed.ProgressDialogSubscriber;
import unnamed.ResetEditorEvent;
import unnamed.ResultHandler2;
import unnamed.ScreenStackController;
import unnamed.SaveClickedEvent;
import unnamed.ShareSaveClickListener;
import unnamed.SourceImageLoadedEvent;
import unnamed.StateHandler;
import unnamed.StateStackManager;
import unnamed.StickerComponentItem;
import unnamed.StickerLayer;
import unnamed.SubscriptionStatus;
import unnamed.TaskResult;
import unnamed.TextureCountEvent;
import unnamed.ThemeColors;
import unnamed.ToastEvent;
import unnamed.ToastHelper;

public class PESEditActivity extends BaseEditorActivity implements CropCallback {
    public static final int DEBUG_CONFIG_WITH_TEXTURE_VIEW = 0;


    public BaseSurfaceView editorSurfaceView;
    public ScreenStackController menuStateController;

    public BackPressHandler backPressedCallback;
    public MultiDocsHelper editorState;

    public ProgressDialogSubscriber debugHelper;
    public PESEditHolder sharingHelper;
    public LinearLayout singleDocLayout, shareLayout, saveLayout;
    public ImageView sharePdfIcon, savePdfIcon;
    public TextView debugInfoView;
    /**
     * Refers to this activity for dialogs and toasts. It is set in onCreate, so it is null before
     * then.
     */
    public PESEditActivity self;
    /**
     * Holds the last request code seen in onActivityResult, stored whatever the result code was.
     */
    public int requestCode;

    static {
        // Native libraries are loaded when the class is initialised, before any instance exists.
        DocScannerUtils2.loadNativeLibs();
    }

    public PESEditActivity() {
        // Starting with no handler makes BaseEditorActivity.onCreate build a fresh one for this
        // instance.
        stateHandler = null;
    }

    // Progress text shown while saving, including the current page quality.
    public static String getSavingMessage() {
        // Produces two lines: the saving text, a newline, then the page-quality title, " : " and
        // the name of the stored export mode.
        StringBuilder builder = new StringBuilder();
        builder.append(ModuleAppConfig.instance.getString(R.string.saving_dots)).append("\n");
        return builder.append(ModuleAppConfig.instance.getString(R.string.title_pdf_page_quality)).append(" : ")
                .append(ImageSettings.getSavedExportMode().getName()).toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static icon colour cache is cleared before super.onCreate and before the theme
        // colours used to tint the share and save icons are reloaded.
        IconFactory.cachedColors = null;
        super.onCreate(savedInstanceState);
        ThemeColors.loadThemeColors(this);
        AppLog.log("PESEditActivity started");

        isAutoThemeChangeAllowed = false;


        try {
            // The orientation family the screen is in at creation is locked. The sensor variants
            // still allow turning to the opposite side of that family. A failure is logged,
            // written to the app log and shown as a toast.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } catch (Exception e) {
            final String error = ErrorLogger.log(e);
            AppLog.log("ScreenOrientation screen orientation error = " + error);

            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }

        DocScannerUtils2.loadNativeLibs();

        this.setContentView(R.layout.pes_editor_main_activity);

        // Read before the editor's states are built: the tool lists depend on the editing mode.
        editorState = new MultiDocsHelper(this);

        // The null check keeps a second back callback from being added. The callback is tied to
        // this activity's lifecycle through the dispatcher.
        if (backPressedCallback == null) {
            this.backPressedCallback = new BackPressHandler(this, 21);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }

        self = this;

        this.editorSurfaceView = this.findViewById(R.id.editorImageView);
        // The activity registers with the state handler before any state is looked up from it.
        getStateHandler().register(this);
        this.menuStateController = getStateHandler().getState(ScreenStackController.class);
        CropEditorItem cropEditorItem = getStateHandler().getState(CropEditorItem.class);


        this.singleDocLayout = this.findViewById(R.id.single_doc_layout);
        this.shareLayout = this.findViewById(R.id.share_layout);
        this.saveLayout = this.findViewById(R.id.save_layout);
        this.sharePdfIcon = this.findViewById(R.id.share_pdf_icon);
        this.savePdfIcon = this.findViewById(R.id.save_pdf_icon);

        // Both bar icons are tinted with the theme's secondary icon colour loaded above.
        IconDrawable shareIconDrawable = IconFactory.createWhiteSizedIcon(28, CommunityMaterial.Icon3.cmd_share);
        shareIconDrawable.paddingDp(5);
        shareIconDrawable.color(ThemeColors.iconSecondaryColor);
        this.sharePdfIcon.setImageDrawable(shareIconDrawable);

        IconDrawable saveIconDrawable = IconFactory.createWhiteSizedIcon(28, CommunityMaterial.Icon.cmd_content_save);
        saveIconDrawable.paddingDp(6);
        saveIconDrawable.color(ThemeColors.iconSecondaryColor);
        this.savePdfIcon.setImageDrawable(saveIconDrawable);


        // When redirected, the rest of setup is skipped: the helpers, the debug view, the share
        // and save listeners and the insets are left unset.
        if(editorState.isRedirected()) {
            return;
        }

        PreferenceManager.getDefaultSharedPreferences(this);

        // This subscriber is registered on and unregistered from the activity's bus in onStart and
        // onStop.
        this.debugHelper = new ProgressDialogSubscriber();
        this.debugInfoView = this.findViewById(R.id.debug_info);

        this.sharingHelper = new PESEditHolder();
        // saveImage reaches the state handler through this holder's activity field.
        this.sharingHelper.activity = this;

        // Shows the blank cover view and hides it again after 500 ms.
        if (editorState.document.isShowLoadingForCropProcess()) {
            final View indicator = findViewById(R.id.blank_screen_for_corp_rotate);
            indicator.setVisibility(View.VISIBLE);
            // The delayed hide is posted to the looper of the thread running onCreate.
            new Handler(Looper.myLooper()).postDelayed(() -> indicator.setVisibility(View.GONE), 500L);
        }

        // Integrity check against the installed package name.
        String decodedValue = null;
        try {
            // The expected value is stored Base64-encoded and decoded as UTF-8. If decoding fails,
            // null is passed to the check.
            byte[] data = Base64.decode("Y29tLmN2LmRvY3NjYW5uZXI=", Base64.NO_WRAP);
            decodedValue = new String(data, "UTF-8");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // If AppInitializer.isPackageValid rejects the pair, the process is ended. A reflective
        // VMDebug.crash call is tried first, its failure is ignored, and System.exit(0) follows.
        if (!AppInitializer.isPackageValid(decodedValue, ModuleAppConfig.instance.getPackageName())) {
            try {
                Class.forName("dalvik.system.VMDebug").getMethod("crash").invoke(null);
            } catch (Exception e) {

            }
            System.exit(0);
        }
        // The single-document bar shows only for a multi-document session in
        // DOCUMENT_PHOTO_EDITING mode. Any single document, or any other mode, hides it.
        if (editorState.isSingleDocument() || (editorState.document.editingMode != EDITING_MODE.DOCUMENT_PHOTO_EDITING)) {
            singleDocLayout.setVisibility(View.GONE);

        } else {
            singleDocLayout.setVisibility(View.VISIBLE);
        }

        // One listener class serves both buttons. Its second argument is 0 on the share layout and
        // 1 on the save layout.
        this.shareLayout.setOnClickListener(new ShareSaveClickListener(this, 0));
        this.saveLayout.setOnClickListener(new ShareSaveClickListener(this, 1));

        // Insets are applied last, after every view they touch has been found.
        applySystemBarInsets();
    }

    public final void applySystemBarInsets() {
        // The surface view and the toolbar get margins on all four sides. The single-document bar
        // gets padding with every flag set except the last.
        applySystemBarInsetMargin(editorSurfaceView, true, true, true, true);
        applySystemBarInsetPadding(singleDocLayout, true, true, true, false);
        View toolbar = findViewById(R.id.editor_main_toolbar);
        applySystemBarInsetMargin(toolbar, true, true, true, true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Insets are applied again after each configuration change delivered here.
        applySystemBarInsets();
    }

    @Override
    public final void setThemeStyles() {
        super.setThemeStyles();

        // After the base styles are set, a light background picks the dark status-bar style and a
        // dark background the light one.
        if (ThemeColors.isLightColor(ThemeColors.backgroundColor)) {
            this.setTheme(R.style.StatusBarDarkWithBGColorStyle);
        } else {
            this.setTheme(R.style.StatusBarLightWithBGColorStyle);
        }
    }

    public final void onRestoreExtras(Bundle extras) {

    }

    public final void onStateIndexChanged(int newIndex) {
    }

    public final void onCompleted() {
    }

    @Override
    public final void onDestroy() {
        // The cached bitmap is static. Recycling it frees its pixels, and nulling it keeps later
        // code from reaching a recycled bitmap.
        this.debugHelper = null; // 垃圾收集
        if (BitmapUtils.cachedBitmap != null) {
            BitmapUtils.cachedBitmap.recycle();
            BitmapUtils.cachedBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration follows super.onStart, so the editor states are subscribed before the
        // activity. On registration, sticky subscribers receive the latest matching sticky event.
        // The activity also subscribes on the default bus.
        if (!getEventBus().isRegistered(this)) {
            getEventBus().register(this);
        }
        getEventBus().register(debugHelper);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // super.onStop has already unregistered the states and cleared this bus's sticky events.
        // The default bus keeps its sticky events.
        if (getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }
        getEventBus().unregister(debugHelper);
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHideGLProgress(GlProgressEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTextureCount(TextureCountEvent event) {
        // The null guard covers the redirect case, where the debug view is never looked up.
        if (debugInfoView == null) return;
        debugInfoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(BottomPanelErrorEvent event) {
        try {
            // The text is a fixed English string, not a resource.
            Toast.makeText(PESEditActivity.this, "Unable to create bottom panel", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent event) {
        // An event without a message is ignored.
        if (event.message != null) {
            Toast.makeText(PESEditActivity.this, event.message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * bottom menu button event handling
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAcceptClicked(AcceptEvent event) {
        // Accept pops the top screen with false and cancel pops it with true. Because these
        // subscribers are sticky, an event posted before registration still arrives in onStart.
        this.menuStateController.popScreen(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCancelClicked(CloseEvent event) {
        try {
            //Auto key board close.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(this);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            // A failure to hide the keyboard is logged and the screen is still popped.
            ErrorLogger.log(e);
        }

        this.menuStateController.popScreen(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseClicked(ExitEditorEvent event) {
        // closeWithoutPrompt skips both the saved check and the dialog.
        if (getStateHandler().getState(BitmapUtils.class).closeWithoutPrompt) {
            finishWithRefresh();
            return;
        }
        StateHandler handler = getStateHandler();
        // Warn before leaving when there are unsaved editing steps.
        if (!handler.getState(BitmapUtils.class).saved
                && handler.getState(StateStackManager.class).getClampedIndex(0) >= 0) {
            // A prompt appears only when nothing is saved and the page is past the history's start
            // (-1), at least one step.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content(R.string.exit_warning);
            builder.positiveText(R.string.exit);
            // Exit leaves through finishWithRefresh like the unprompted paths. Cancel only
            // dismisses, so the editor stays open.
            builder.onPositive((exitDialog, which) -> finishWithRefresh());
            builder.negativeText(R.string.cancel);
            builder.onNegative((exitDialog, which) -> exitDialog.dismiss());
            builder.show();
            return;
        }
        finishWithRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(MenuStateLeaveEvent event) {
        // The three handlers below only read the top screen and drop the result. The guard covers
        // a controller not yet fetched in onCreate.
        ScreenStackController controller = this.menuStateController;
        if (controller == null) {
            return;
        }
        controller.getTopScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(MenuStateLeaveAltEvent event) {
        ScreenStackController controller = this.menuStateController;
        if (controller == null) {
            return;
        }
        controller.getTopScreen();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ControllerResetEvent event) {
        ScreenStackController controller = this.menuStateController;
        if (controller == null) {
            return;
        }
        controller.getTopScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.OpenCollage event) {
        String title = ModuleAppConfig.instance.getString(R.string.save_changes);
        String msg = ModuleAppConfig.instance.getString(R.string.all_progress_will_save);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(msg);
        builder.positiveText(ModuleAppConfig.instance.getString(R.string.yes_save_now));
        builder.negativeText(ModuleAppConfig.instance.getString(R.string.no));
        // Only the positive button has an action: it saves with the stored export mode and isShare
        // set to true. Choosing no just closes the dialog.
        builder.onPositive((d, which) -> saveImage(ImageSettings.getSavedExportMode(), true));
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSaveClicked(SaveClickedEvent event) {
        // The sticky event is removed from the default bus at once, because onStop clears only the
        // activity's own bus. Otherwise it would trigger a save again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        //clearning previous single document selection
        editorState.document.single_document = Single_Document.NONE;
        saveImage(ImageSettings.getSavedExportMode(), false);
    }

    @Override
    public final void applyCrop(Bitmap bmp, String path, Rect rect, int i, boolean isFile) {
        // A null or recycled bitmap is ignored before any dialog is shown.
        if (bmp == null || bmp.isRecycled()) {
            return;
        }
        final MaterialDialog dialog = DocScannerUtils2.createProgressDialog(self, null);
        // The applied bitmap is written to a cache file; ResultHandler2 20 uses that file.
        java.util.concurrent.Callable<File> task = () -> {
            // The millisecond timestamp gives each crop its own file name. PNG ignores the quality
            // value, and an exception while writing ends the task with that error instead of a
            // file.
            File file = DocScannerUtils2.getCacheFile("applied_" + System.currentTimeMillis() + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        };
        TaskResult postSaveActionResult = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task);
        ResultHandler2 postSaveAction = new ResultHandler2(20, this, dialog);
        // The continuation runs on the UI thread only after the background write finishes, and it
        // receives the same progress dialog.
        postSaveActionResult.continueWith(postSaveAction, TaskResult.UI_THREAD_EXECUTOR);
    }

    public final void saveImage(ExportModeEnum exportMode, boolean isShare) {
        // Signature stickers that need the premium version block saving for other users.
        boolean premiumRequired = false;
        try {
            Locale locale = ModuleAppConfig.currentLocale;
            // Users with paid features skip the sticker scan entirely.
            if (!SubscriptionStatus.hasPaidFeatures()) {
                for (EffectChain.Effect layer : (ArrayList<EffectChain.Effect>) ((EffectChain) sharingHelper.activity.getStateHandler().getState(EffectChain.class)).effects) {
                    if (layer instanceof StickerLayer) {
                        StickerConfigInterface config = ((StickerLayer) layer).stickerConfig;
                        if (config instanceof StickerModel) {
                            // The loop stops at the first StickerLayer whose config is a
                            // StickerModel, and that sticker's prSticker flag decides.
                            premiumRequired = ((StickerModel) config).prSticker;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If the scan throws, the error is logged and premiumRequired keeps its last value.
            ErrorLogger.log(e);
        }
        if (premiumRequired) {
            // The toast appears and the method returns before any progress dialog is created.
            ToastHelper.showToast(sharingHelper.activity, ModuleAppConfig.instance.getString(R.string.you_need_to_buy_premium_version_signature_info));
            return;
        }

        // The same dialog is handed to both the background task and the UI-thread callback.
        final ProgressDialogHelper dialog = new ProgressDialogHelper(this);
        dialog.show();
        dialog.setStyle(2);

        BitmapUtils currentBitmapUtils = getStateHandler().getState(BitmapUtils.class);

        AppLog.log("PESEditActivity: start saving image".concat(ActivityUtils.describePath(BitmapUtils.imagePath)));
        // A new edit session is begun for every save and passed to the background task.
        DocumentEditSession executor = DocumentEditSession.begin();
        BackgroundTask2 backgroundTask = new BackgroundTask2(this,currentBitmapUtils, dialog, exportMode, executor, 1);
        TaskResult backgroundTaskResult = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, backgroundTask);
        EditorSaveCallback postExecution = new EditorSaveCallback(this,dialog, currentBitmapUtils, isShare);
        // EditorSaveCallback runs on the UI thread after BackgroundTask2 completes and receives
        // the isShare flag.
        backgroundTaskResult.continueWith(postExecution, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        if (resultCode == RESULT_OK) {
            // For request 121, exactly one selected URI is handled: it is copied to a temp file
            // and opened in the crop dialog. Any other count does nothing.
            if (requestCode == 121) {
                ArrayList<Uri> fileUris = ApiCompat.getSelectionUris(data);
                if (fileUris.size() == 1) {
                    File tmpFile = ActivityUtils.copyUriToTempFile(fileUris.get(0));
                    if (tmpFile != null && tmpFile.exists()) {
                        showPdfToImageDialog(tmpFile);
                    }
                }
            } else if (requestCode == 4) {
                // For request 4, missing data shows one toast. An empty selection or a failed copy
                // shows the file-not-found toast.
                if (data == null) {
                    Toast.makeText(self, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                } else {
                    final ArrayList<Uri> fileUris = ApiCompat.getSelectionUris(data);
                    File tempExFile = fileUris != null && fileUris.size() > 0 ?
                            ActivityUtils.copyUriToTempFile(fileUris.get(0))
                            : null;
                    if (tempExFile == null || !tempExFile.exists()) {
                        Toast.makeText(self, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                    } else {
                        showPdfToImageDialog(tempExFile);
                    }
                }
            } else if (requestCode == 101 && data != null
                    && data.getExtras() != null
                    && data.getExtras().getString("SIGNATURE_SELECTION") != null) {
                // Request 101 needs the SIGNATURE_SELECTION path in the extras. It is turned into
                // a signature sticker.
                addSignature(new File(data.getExtras().getString("SIGNATURE_SELECTION")));
            }
        }
    }

    /**
     * The picked (and cropped) picture of request 4 or 101 replaces the page's image in the editor:
     * the editor is reset and loads it as its source image (as a page load does).
     */
    public final void applyImage(File file) {
        // The static path is set before either event is posted, so their handlers already see the
        // new file. The reset is posted before the source-loaded event.
        BitmapUtils.imagePath = file.getPath();
        getEventBus().post(new ResetEditorEvent());
        getEventBus().post(new SourceImageLoadedEvent());
    }

    public final void showPdfToImageDialog(File tmpFile) {
        CropDialogFragment dialogFragment = new CropDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", tmpFile.getPath());
        bundle.putBoolean("IS_IMPORT_FROM_GALLERY", true);
        // The crop dialog gets the file path and is flagged as a gallery import.
        dialogFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // DialogFragment.show with a transaction commits that transaction itself.
        dialogFragment.show(transaction, "ExternalIntentPdfToImage");
    }

    public final void addSignature(File file) {
        StickerModel model = new StickerModel(file);
        // The sticker is built from the file with enabled cleared and opened in SIGNATURE mode. It
        // is passed to the screen stack controller's replaceWith.
        model.enabled = false;
        StickerComponentItem controller = new StickerComponentItem(model, StickerOpenMode.SIGNATURE);
        this.getStateHandler().getState(ScreenStackController.class).replaceWith(controller);
    }

    /**
     * Scales to the document's stored size. The input is returned unchanged if either dimension is
     * not positive or no crop model exists. After scaling, the input bitmap is recycled unless it
     * is the result, so callers must use only the result. Example: a 1000x2000 document whose
     * crop orientation equals 121322 gives a 2000x1000 bitmap.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        int width = this.editorState.document.getWidth();
        int height = this.editorState.document.getHeight();

        if (width > 0 && height > 0) {
            CropEditorItem crop = getStateHandler().getState(CropEditorItem.class);
            if (crop == null) return bitmap;

            if (crop.getCropModel() == null) return bitmap;

            // Swap the target size for this crop orientation.
            if (crop.getCropModel().type == 121322) {
                int temp = height;
                height = width;
                width = temp;
            }


            // With filter false the scaling samples without bilinear smoothing. createScaledBitmap
            // can return the input when sizes already match, which the identity check covers.
            Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, false);
            if (result != bitmap) {
                ActivityUtils.recycleQuietly(bitmap);
            }

            return result;

        }
        return bitmap;
    }

    public final void finishWithRefresh() {
        // Only DEFAULT_PHOTO_EDITING posts a refresh, on the default bus, carrying the id of the
        // file data model at the current index. Other modes just finish.
        if (editorState.document.editingMode == EDITING_MODE.DEFAULT_PHOTO_EDITING) {
            final FileDataModel fdm = (FileDataModel) editorState.document.getFileDataModels().get(editorState.currentIndex);
            EventBus.getDefault().post(new UtilBusEvent.RefreshStatesHolder(fdm.id)); //重新加载图像状态
        }
        finish();
    }

}
