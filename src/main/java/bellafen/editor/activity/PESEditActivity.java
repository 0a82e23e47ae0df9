/*
 * Hosts the photo editor screen. onCreate checks camera permission, binds the surface view,
 * fetches editor components and creates the batch editor and bus listeners; onStart and onStop
 * attach and detach this activity and its listeners on the progress bus and EventBus. Toolbar and
 * menu actions reach it as subscribed events and are routed to the EditorStateHolder, to exit
 * handling or to saving. saveImage renders the edit with step-down quality on out-of-memory
 * errors, scales it to the batch target size and writes it. A second block then runs on Task.j: it
 * broadcasts change events, then advances to the next batch page, opens a viewer or the batch
 * editor, or finishes.
 */
package bellafen.editor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.bellafen.globalappsmodule.theme.ThemeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bolts.Task;
import bellafen.common.ads.AdManager;
import bellafen.common.ads.InterstitialAdHelper;
import bellafen.common.db.CVDatabaseHandler;
import bellafen.common.enums.StickerOpenMode;
import bellafen.common.exceptions.DSException;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.ActivityUtils;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.BitmapSaver;
import bellafen.common.helper.CacheHelper;
import bellafen.common.helper.CrashReporter;
import bellafen.common.helper.DSLog;
import bellafen.common.helper.EditorHelper;
import bellafen.common.helper.IconHelper;
import bellafen.common.helper.ImageHelper;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.misc.BucketsChangedEvent;
import bellafen.common.misc.DocumentChangedEvent;
import bellafen.common.misc.ExportModeEnum;
import bellafen.common.misc.FolderChangedEvent;
import bellafen.common.misc.ImageIdEvent;
import bellafen.common.misc.ImagesChangedEvent;
import bellafen.common.misc.PageSavedEvent;
import bellafen.common.misc.QualitySettings;
import bellafen.common.misc.SyncCompleteEvent;
import bellafen.common.misc.ThumbnailChangedEvent;
import bellafen.common.misc.ToastEvent;
import bellafen.common.misc.UnsavedChangesEvent;
import bellafen.common.misc.UriBitmapLoader;
import bellafen.common.model.BatchEditorData;
import bellafen.common.model.EDITING_MODE;
import bellafen.common.model.FolderModel;
import bellafen.common.model.ImageItem;
import bellafen.common.ui.LoadingHelper;
import bellafen.common.ui.ScreenHelper;
import bellafen.editor.R;
import bellafen.editor.bus.events.AcceptClickedEvent;
import bellafen.editor.bus.events.CancelClickedEvent;
import bellafen.editor.bus.events.CloseClickedEvent;
import bellafen.editor.bus.events.MenuStateEnterEvent;
import bellafen.editor.bus.events.MenuStateLeaveEvent;
import bellafen.editor.bus.events.SaveClickedEvent;
import bellafen.editor.bus.events.ToolMenuLeaveEvent;
import bellafen.editor.bus.progress.EditorEventListener;
import bellafen.editor.bus.progress.GlProgressEvent;
import bellafen.editor.bus.progress.SaveListener;
import bellafen.editor.bus.progress.TextureCountEvent;
import bellafen.editor.bus.progress.ToastMessageEvent;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.EditOnlyPolicy;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerAddRequest;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.BaseComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.BaseSurfaceView;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialogs.EditorDialogs;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialogs.color.ColorListener;
import bellafen.editor.docscannereditor.ext.internal.cmp.controller.CropController;
import bellafen.editor.docscannereditor.ext.internal.cmp.controller.EditorStateHolder;
import bellafen.editor.docscannereditor.ext.internal.cmp.controller.ImageComponent;
import bellafen.imagepicker.GalleryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PESEditActivity extends BaseActivity implements ColorChooserDialog.ColorCallback, EditorDialogs.OnTextEditResult, EditorDialogs.OnTextEditDismiss {
    /**
     * Render source for saving; saveImage calls renderBitmap on it with the chosen export mode.
     */
    public BaseSurfaceView surfaceView;
    /**
     * Assigned in onCreate; the menu-state handlers check it for null before use.
     */
    public EditorStateHolder componentManager;
    public EditorHelper helper;
    TextView debugInfoView;
    public BatchEditor batchEditor;
    InterstitialAdHelper adHelper;
    /**
     * Created in onCreate and attached in onStart only when non-null; SaveClickedEvent delegates
     * to it.
     */
    private SaveListener saveListener;
    /**
     * One-shot target for the next color chooser result; onColorSelection clears it after one
     * delivery.
     */
    public ColorListener colorCallback;
    public String pendingTag;
    /**
     * Set to null in onDestroy, after onStop has already detached it from the progress bus.
     */
    private EditorEventListener eventListener;

    static {
        AppUtils.init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Cleared before super.onCreate, so the base setup runs with an empty icon cache.
        IconHelper.iconCache = null;
        super.onCreate(bundle);
        AppUtils.log("PESEditActivity started");
        ActivityUtils.setup(this);
        AppUtils.init();
        // Without camera permission the activity finishes before setContentView, and the early
        // return leaves every field null, including batchEditor and the listeners.
        if (!AppUtils.hasPermissions(getApplicationContext(), AppUtils.getCameraPermissions())) {
            Toast.makeText(this, R.string.camera_permission, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.pes_editor_main_activity);
        surfaceView = (BaseSurfaceView) findView(R.id.editorImageView);
        // Components must be registered before the get calls below can return the state holder.
        getComponents().register(this);
        componentManager = getComponents().get(EditorStateHolder.class);
        CropController cropController = getComponents().get(CropController.class);

        batchEditor = new BatchEditor(this);
        new EditorHelper(this);
        eventListener = new EditorEventListener(this);
        saveListener = new SaveListener(this);
        debugInfoView = (TextView) findView(R.id.debug_info);
        ScreenHelper.init();
        // Runs once per creation; showInterstitialAd does nothing while adHelper already exists.
        showInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        eventListener = null;
        // Resets ImageComponent's static state so the next editor instance does not reuse this
        // one's image path.
        ImageComponent.reset();
        if (adHelper != null)
            adHelper.release();
        super.onDestroy();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Runs after super.applyTheme, so this status-bar style replaces whatever style the base
        // class set.
        if (ThemeHelper.isDarkTheme(ThemeHelper.DARK_THEME_KEY)) {
            setTheme(R.style.StatusBarDarkWithBGColorStyle);
        } else {
            setTheme(R.style.StatusBarLightWithBGColorStyle);
        }
    }

    @Override
    public void onColorSelection(ColorChooserDialog colorChooserDialog, int color) {
        // Forwards the color once and nulls the callback, so a later selection with no new
        // listener is ignored.
        if (colorCallback != null) {
            colorCallback.onColorPicked(color);
            colorCallback = null;
        }
    }

    public void onEditorStateChanged(BaseComponent component) {
    }

    @Override
    public void onDismissDialog() {
    }

    @Override
    public void onRestoreState(Bundle bundle) {
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog colorChooserDialog) {
    }

    public void confirmExit() {
        // Checks both the image component and the registry for pending edits; with neither, exit
        // proceeds without a dialog.
        if (getComponents().find(ImageComponent.class).hasChanges() || getComponents().hasUnsaved()) {
            MaterialDialog.Builder d = new MaterialDialog.Builder(this);
            d.j(R.string.exit_warning);
            d.K(R.string.exit);
            d.J(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The callback given to J leaves through exitEditor, so the image-id event
                    // still goes out in default photo mode.
                    exitEditor();
                }
            });
            d.C(R.string.cancel);
            d.H(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });
            d.O();
        } else {
            exitEditor();
        }
    }

    public BatchEditor getBatchEditor(){
        return batchEditor;
    }

    /**
     * Returns the source unchanged when the batch has no positive target size or no crop model
     * exists; otherwise it returns a new bitmap and recycles the source. Example: target 800x600
     * with the swapping orientation gives a 600x800 bitmap.
     */
    private Bitmap scaleBitmap(Bitmap source) {

        int w = batchEditor.data.getTargetWidth();
        int h = batchEditor.data.getTargetHeight();
        if(w <= 0 || h <= 0){
            return source;
        }

        CropController controller = getComponents().find(CropController.class);

        if(controller != null && controller.getCurrentModel() != null){
            int orientation = controller.getCurrentModel().orientation;
            int width, height;
            // this orientation value swaps the target width and height
            if(orientation == 121322){
                width = h;
                height = w;
            }
            else {
                width = w;
                height = h;
            }
            // Scaling ignores the aspect ratio: the bitmap is stretched to exactly width by
            // height, and filtering is off.
            Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
            CrashReporter.recycle(source);
            return result;
        }
        return source;
    }

    /**
     * Walks the folder's images in database order and returns the position of the matching id.
     * When there is no match, or the lookup throws, it returns 0, the same value as a match at the
     * first position.
     */
    public int indexOfImage(ImageItem item, long folderId) {
        int index = 0;
        try {
            final long id = item.getId();
            int position = 0;
            for (ImageItem image : CVDatabaseHandler.getInstance().getImagesInFolder(folderId)) {
                if (image.getId() == id) {
                  return position;
                }
                position++;
                }
          }catch (Exception e){
            ExceptionLogger.log(e);
        }
        return index;
    }

    public void showInterstitialAd() {
       // Creates and shows the ad helper at most once per activity instance, because adHelper is
       // never reset to null.
       if (AdManager.isEnabled() && (adHelper == null)){
            adHelper = new InterstitialAdHelper();
            adHelper.show(this, InterstitialAdHelper.AD_PLACEMENT);
        }
    }

    public void hideInterstitialAd() {
        if (adHelper != null && adHelper.isReady()) {
            AdManager.dismiss();
        }
    }

    private void exitEditor() {
        // In default photo mode the current image id is handed to EventBus before finishing, so
        // subscribers learn which image was edited.
        if (batchEditor.data.mode == EDITING_MODE.DEFAULT_PHOTO_EDITING) {
            EventBus.d().p(new ImageIdEvent(batchEditor.getCurrentImage().getId()));
        }
        finish();
    }

    void openImageViewer(long imageId) {
        // A missing image opens nothing. The viewer receives a one-item list through the shared
        // data store and the current image's folder id as an extra.
        ImageItem imageItem = CVDatabaseHandler.getInstance().getImage(imageId);
        if (imageItem != null) {
            Intent intent = new Intent(this, AppContext.IMAGE_VIEWER_ACTIVITY);
            List<ImageItem> images = new ArrayList<>();
            images.add(imageItem);
            AppContext.getContext().getDataStore().put(AppUtils.EXTRA_IMAGES, images);
            intent.putExtra(AppUtils.EXTRA_FOLDER_ID, batchEditor.getCurrentImage().getFolderId());
            startActivity(intent);
        }
    }

    private void openBatchEditor(ImageItem imageItem, long openedFolderId) {
        if (imageItem == null) {
            return;
        }
       try {
           // A folder id of 0 means no folder was given, so the folder is looked up from the
           // image; an unknown folder aborts without opening anything.
           if (openedFolderId == 0)
           openedFolderId = CVDatabaseHandler.getInstance().getFolderIdOfImage(imageItem.getId());
           FolderModel folder = CVDatabaseHandler.getInstance().getFolder(openedFolderId);
           if (folder == null) {
              return;
           }
           BatchEditorData data = new BatchEditorData();
           data.folder = folder;
           data.imageItem = imageItem;
           // Uses indexOfImage, so an image not found in the folder opens at position 0.
           data.imagePosition = indexOfImage(imageItem, openedFolderId);
           data.source = "PESEditActivity";
           Intent intent = new Intent(this, AppContext.BATCH_EDITOR_ACTIVITY);
           // Reorder-to-front reuses an existing batch editor instance in the task instead of
           // stacking a new one.
           intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
           // The data is passed through the shared data store under a fixed key, not as an intent
           // extra.
           AppContext.getContext().getDataStore().put("BATCH_EDITOR_DATA", data);
           startActivity(intent);
       }
       catch (Exception e){
           AppUtils.log("PESEditActivity batchEditorIntent error = "+ExceptionLogger.log(e));
       }
    }

    public void saveImage(final ExportModeEnum exportMode, final boolean openAfterSave) {
        // Marks the folder of the first batch image as recently used; an empty or missing batch
        // skips this step.
        if (batchEditor != null && batchEditor.data.getImages().size() > 0) {
            CVDatabaseHandler.getInstance().updateFolderLastUsed(((ImageItem) batchEditor.data.getImages().get(0)).getFolderId());
        }

        final ProgressDialog pd = new ProgressDialog(PESEditActivity.this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setIndeterminate(false);
        pd.setMax(100);
        pd.setTitle(R.string.saving_dots);
        // The message shows the current QualitySettings name, which can differ from the exportMode
        // argument actually used for rendering.
        pd.setMessage(ResourceHelper.getString(R.string.title_pdf_page_quality) + " : " + QualitySettings.getCurrent().getName());
        pd.show();
        pd.setProgress(80);
        // Fetched before the block so both lambdas use the same component instance.
        final ImageComponent imageComponent = getComponents().get(ImageComponent.class);
        AppUtils.log("PESEditActivity: start saving image" + CrashReporter.describe(ImageComponent.getImagePath()));
        Task.c(() -> {
                try {
                    // A component that failed to load is reported with a localized message instead
                    // of rendering an empty surface.
                    if (imageComponent.hasLoadError()) {
                        throw DSException.fromMessage(ResourceHelper.getString(R.string.unable_to_load_image_file), false);
                    }

                    Bitmap result = null;
                    long startTime = System.currentTimeMillis();
                    try {
                        result = surfaceView.renderBitmap(exportMode);
                    } catch (OutOfMemoryError oom) {
                        AppUtils.log("PESEditActivity: saving image failed 1st attempt");
                        ExportModeEnum lowerQuality = exportMode.getLowerQuality();
                        if (lowerQuality == null) {
                            throw oom;
                        }
                        try {
                            result = surfaceView.renderBitmap(lowerQuality);
                        } catch (OutOfMemoryError oom2) {
                            AppUtils.log("PESEditActivity: saving image failed 2nd attempt");
                            ExportModeEnum lowestQuality = lowerQuality.getLowerQuality();
                            if (lowestQuality == null) {
                                throw oom;
                            }
                            result = surfaceView.renderBitmap(lowestQuality);
                        }
                    }
                    if (result == null) {
                        throw DSException.unableToProcessRequestMessage("Bitmap found null");
                    }
                    AppUtils.log("PESEditActivity: saving image got bitmap-" + result.getWidth() + "|" + result.getHeight());
                    // Scaling happens after rendering, so the saved file matches the batch target
                    // size, not the render size.
                    result = scaleBitmap(result);

                    File photo = BitmapSaver.save(AppContext.getContext(), result, imageComponent.getTargetName(), imageComponent.folderId, imageComponent.imageId);

                    // Clears the cached entry for this image id so later readers reload the newly
                    // written file.
                    CacheHelper.clear(imageComponent.imageId);
                    getProgressBus().m(new EditorEventListener.ProgressMessage(R.string.saving_image, 75));
                    long endTime = System.currentTimeMillis();
                    long total = endTime - startTime;
                    DSLog.debug("devtag", "Total Time:" + total);
                    // Replaces the old path of the image with the new file's path.
                    ImageHelper.updateImagePath(ImageComponent.getImagePath(), photo.getPath());
                    CrashReporter.recycle(result);
                    getProgressBus().m(new EditorEventListener.ProgressMessage(R.string.saved_successfully, 100));
                    imageComponent.setSaved(true);
                    // The scan counter is bumped as a best effort; a preferences failure is
                    // swallowed and does not fail the save.
                    try {
                        int i = AppContext.getContext().getPreferences().getInt("SCAN_COUNT", 0);
                        AppContext.getContext().getPreferences().putInt("SCAN_COUNT", i + 1);
                    } catch (Exception e) {
                    }
                    AppUtils.logEvent("Edit Document Saved");
                    return photo;
                } catch (Throwable t) {
                    // Every throwable, including out-of-memory errors, is wrapped by
                    // ExceptionLogger before it leaves the block, so the second block sees a
                    // failed task instead of a crash.
                    throw ExceptionLogger.wrap(t);
                } finally {
                    // Runs on success and failure alike, so the loading indicator never stays
                    // visible.
                    LoadingHelper.hide();
                }
        }).f(task -> {
                // The dialog is dismissed and all change events are sent whether the save
                // succeeded or not.
                AppUtils.dismissDialog(pd);
                EventBus.d().p(new BucketsChangedEvent());
                EventBus.d().p(new ImagesChangedEvent());
                EventBus.d().p(new FolderChangedEvent());
                EventBus.d().p(new ThumbnailChangedEvent());
                EventBus.d().p(new DocumentChangedEvent());
                EventBus.d().p(new SyncCompleteEvent());
                EventBus.d().p(new ImageIdEvent(imageComponent.imageId));
                EventBus.d().p(new PageSavedEvent());
                AppUtils.needsRefresh = true;
                // On success task.i() holds the saved File; on failure task.h() holds the error
                // shown in the toast.
                if (!task.l()) {
                    AppUtils.log("PESEditActivity: saving image success:" + CrashReporter.describe(((File) task.i()).getPath()));
                    AdManager.recordSave();
                    // While batch pages remain, the editor advances in place and the activity
                    // stays open; the viewer, batch editor and finish steps are skipped.
                    if (batchEditor.hasPendingPages()) {
                        batchEditor.advance();
                        showInterstitialAd();
                        return null;
                    }
                    // Open-after-save takes priority over batch mode, and the ad is hidden only
                    // when neither applies.
                    if (openAfterSave) {
                        openImageViewer(imageComponent.imageId);
                    }
                    else if (batchEditor.data.batchMode){
                        openBatchEditor(imageComponent.imageItem, imageComponent.folderId);
                    }
                    else {
                        hideInterstitialAd();
                    }
                    AppUtils.notifyEditorClosed(AppContext.getContext());
                    finish();
                } else {
                    // On failure the activity stays open, so the user can retry.
                    Toast.makeText(PESEditActivity.this, ExceptionLogger.log(task.h()), Toast.LENGTH_LONG).show();
                }

                return null;
        }, Task.j);
    }

    @Override
    public void onBackPressed() {
        // An edit-only component is cancelled, a component that can apply is applied, and
        // otherwise the editor exits without saving.
        BaseComponent c = componentManager.getActiveComponent();
        if (c instanceof EditOnlyPolicy) {
            componentManager.cancelCurrent();

        } else if (componentManager.getActiveComponent().canApply()) {
            componentManager.applyCurrent();
        } else {
            componentManager.exitWithoutSaving();
        }
    }

    /**
     * Sticky subscription means a click event already on the bus is delivered again when this
     * activity subscribes in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSaveClicked(SaveClickedEvent e) {
        if (saveListener != null) {
            saveListener.save();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseClicked(CloseClickedEvent e) {
        ImageComponent imageComponent = getComponents().find(ImageComponent.class);
        // A clean image exits at once; otherwise confirmExit re-checks both change sources before
        // asking.
        if (imageComponent.isClean()) {
            exitEditor();
        } else {
            confirmExit();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAcceptClicked(AcceptClickedEvent e) {
        // false closes the editor keeping changes, while the cancel handler passes true.
        componentManager.closeEditor(false);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCancelClicked(CancelClickedEvent e) {
        componentManager.closeEditor(true);
    }
     /**
      * The three menu-state handlers share one body. Each returns early while componentManager is
      * null and otherwise reports the active component to onEditorStateChanged, which currently
      * does nothing.
      */
     @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
     public void onMenuStateLeave(ToolMenuLeaveEvent e) {
        if (componentManager == null){
            return;
        }
        BaseComponent component = componentManager.getActiveComponent();
        onEditorStateChanged(component);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMenuStateLeave(MenuStateLeaveEvent e) {
        if (componentManager == null){
            return;
        }
        BaseComponent component = componentManager.getActiveComponent();
        onEditorStateChanged(component);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuStateEnterEvent e) {
        if (componentManager == null){
            return;
        }
        BaseComponent component = componentManager.getActiveComponent();
        onEditorStateChanged(component);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnsavedChangesEvent e) {
        // Offers to save now; the callback given to J saves at HIGH_Q with openAfterSave true, so
        // a successful save opens the image viewer.
        MaterialDialog.Builder dialog = AppUtils.createDialog(this, ResourceHelper.getString(R.string.save_changes),
                ResourceHelper.getString(R.string.all_progress_will_save));
        dialog.L(ResourceHelper.getString(R.string.yes_save_now));
        dialog.D(ResourceHelper.getString(R.string.no));
        dialog.J(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                saveImage(ExportModeEnum.HIGH_Q, true);
            }
        });
        dialog.O();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTextureCount(TextureCountEvent e) {
        // Each texture count event only hides the debug view; the count itself is never shown.
        if (debugInfoView == null) {
            return;
        }
        debugInfoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHideGLProgress(GlProgressEvent event) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change, not only a rotation, shows the orientation notice.
        Toast.makeText(this, ResourceHelper.getString(R.string.change_orientation_info), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 121 with exactly one selected Uri adds a sticker; multiple
        // selections are ignored.
        if ((resultCode == RESULT_OK) && (requestCode == 121)) {
            ArrayList<Uri> selectedUris = GalleryActivity.getSelectedUris(data);
            if (selectedUris.size() == 1) {
                // String.valueOf makes a null resolved path become the text "null", which then
                // fails the exists check instead of throwing.
                File file = new File(String.valueOf(UriBitmapLoader.resolvePath(AppContext.getContext(), selectedUris.get(0))));
                if (file.exists()) {
                    addStickerFromFile(file);
                }
            }
        }
    }

    void addStickerFromFile(File file) {
        StickerModel res = new StickerModel(file);
        // Photo stickers added this way can be neither rotated nor flipped.
        res.rotatable = false;
        res.flippable = false;
        StickerAddRequest addRequest = new StickerAddRequest(res, StickerOpenMode.ADD_PHOTO);
        getComponents().get(EditorStateHolder.class).addRequest(addRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent e) {
        if (e.message != null)
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The k(this) check keeps this activity from being passed to r twice if onStart runs while
        // it is still attached; onStop applies the same check before w.
        if (!getProgressBus().k(this)) {
            getProgressBus().r(this);
        }
        // The listeners are attached here and detached in onStop, so bus events reach them only
        // while the activity is started.
        getProgressBus().r(eventListener);
        if (saveListener != null) {
            getProgressBus().r(saveListener);
        }
        EventBus.d().r(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getProgressBus().k(this)) {
            getProgressBus().w(this);
        }
        getProgressBus().w(eventListener);
        if (saveListener != null) {
            getProgressBus().w(saveListener);
        }
        EventBus.d().w(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastMessageEvent e) {
        // Toast failures are logged rather than propagated out of the subscriber.
        try {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }
    }
}
