/*
 * Runs the image editor screen. It checks camera permission, attaches to the state handler to get
 * the tool stack and editor state, and turns editor-bus events for accept, cancel, close, save and
 * back into tool-stack calls. The activity and its progress and save handlers are registered on
 * the editor bus in onStart and unregistered in onStop, so the subscriber methods only fire while
 * the activity is started. Saving renders editorView with a RenderConfig and retries with
 * downscaled configs after an OutOfMemoryError. It then writes the file, updates the page path,
 * and either finishes or shows the error text in a toast.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.CvUtility.events.DocumentListChangedEvent;
import com.cv.docscanner.CvUtility.events.ToastMessageEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.helpers.DeviceUtils;
import com.cv.docscanner.helpers.PrefsHelper;
import com.cv.docscanner.docscannereditor.events.EditorEvents;
import com.cv.docscanner.docscannereditor.events.EditorLifecycle;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.BaseSurfaceView;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.widgets.ColorControls;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.widgets.ComponentViewCallbacks;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.pages.PageFileUpdater;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.render.RenderConfig;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.EditorState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.ImageState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.ToolStack;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.toolbar.MainToolbarState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.toolbar.core.ToolbarState;
import com.cv.docscanner.docscannereditor.other.EditorMessages;
import com.cv.docscanner.docscannereditor.other.ProgressDialogHandler;
import com.cv.docscanner.docscannereditor.other.SaveHandler;
import com.cv.docscanner.exceptions.DSException;
import com.cv.docscanner.exceptions.ErrorReporter;
import com.cv.docscanner.proApp.ProFeatureHelper;
import com.cv.docscanner.runtime.MemoryHelper;
import com.cv.docscanner.runtime.RuntimeHooks;
import com.cv.docscanner.storage.ImageFileWriter;

import cv.com.appguide.AppGuideActivity;

import java.io.File;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PESEditActivity extends BaseCameraActivity
        implements ColorChooserDialog.ColorCallback, ComponentViewCallbacks.StateCallback, ComponentViewCallbacks.RefreshCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is posted before the permission check, so it goes out even when the activity closes
        // at once for lack of camera permission.
        getEditorBus().postSticky(new EditorLifecycle.StartEvent());

        setContentView(R.layout.pes_editor_main_activity);

        // On failure the method returns before views, prefs, stateManager or any handler is
        // created, so all of them stay null for this instance.
        if (!DeviceUtils.hasPermissions(getApplicationContext(), DeviceUtils.getCameraPermissions())) {
            Toast.makeText(this, R.string.camera_permission, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initViews();
        // prefs has to exist before showAppGuide runs, because the guide reads and writes
        // showHintKey through it.
        prefs = new PrefsHelper(this);

        // The attach call comes before the getState lookups for ToolStack and EditorState.
        getStateHandler().attach(this);
        stateManager = getStateHandler().getState(ToolStack.class);
        editState = getStateHandler().getState(EditorState.class);

        // These handlers are only created here; onStart registers them on the editor bus and
        // onStop unregisters them.
        eventHandler = new ProgressDialogHandler(this);
        saveHandler = new SaveHandler(this);

        proHelper = new ProFeatureHelper();
        proHelper.bind(this);

        showAppGuide();

        RuntimeHooks.onEditorCreated();
    }

    /**
     * Works only from KITKAT_WATCH upward. While showHintKey is unset or true, it launches
     * AppGuideActivity 500 ms later with a fade transition. After that the flag is false, so later
     * calls post nothing.
     */
    public void showAppGuide() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            boolean shouldShowHint = prefs.getBoolean(showHintKey, true);

            if (shouldShowHint) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(PESEditActivity.this, AppGuideActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable("position", 1);
                            intent.putExtras(b);
                            startActivity(intent);
                            PESEditActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } catch (Exception e) {
                        }

                        // The flag is written after the try block, so a launch that throws still
                        // counts as shown.
                        prefs.putBoolean(showHintKey, false);
                    }
                }, 500L);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {
        // saveEditedImage renders from this view, so it must be set before any save.
        editorView = (BaseSurfaceView) findView(R.id.editorImageView);
    }

    public BaseSurfaceView editorView;

    /**
     * Each of the three menu events reports the current tool state to onEditorStateChanged. The
     * null check covers the period before onCreate sets stateManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EditorEvents.MenuStateEnterEvent event) {
        if (stateManager != null) {
            onEditorStateChanged(stateManager.getCurrentState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(EditorEvents.MenuStateLeaveEvent event) {
        if (stateManager != null) {
            onEditorStateChanged(stateManager.getCurrentState());
        }
    }

    /**
     * This overloads onMenuStateLeave; the subscriber is matched by parameter type, so this one
     * receives MenuStateDismissEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(EditorEvents.MenuStateDismissEvent event) {
        if (stateManager != null) {
            onEditorStateChanged(stateManager.getCurrentState());
        }
    }

    /**
     * This is called with the tool stack's current state after each menu enter, leave or dismiss
     * event. The body is empty in this class.
     */
    public void onEditorStateChanged(ToolbarState state) {

    }

    private ProgressDialogHandler eventHandler;
    private SaveHandler saveHandler;
    /**
     * Comes from the state handler in onCreate; accept, cancel and back handling all go through
     * it.
     */
    public ToolStack stateManager;
    EditorState editState;
    public PrefsHelper prefs;
    ProFeatureHelper proHelper;
    public String tag = "PESEditActivity";
    /**
     * Preference key that the app-guide check reads, defaulting to true, and clears after the
     * first launch.
     */
    public String showHintKey = "SHOW_HINT_FOR_FILTER";


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAcceptClicked(EditorEvents.AcceptEvent event) {
        // Accept passes false where cancel passes true; both leave the tool state that is
        // currently open.
        stateManager.leaveCurrentState(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCancelClicked(EditorEvents.CancelEvent event) {
        stateManager.leaveCurrentState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseClicked(EditorEvents.CloseEvent event) {
        // An image already marked saved closes at once. Otherwise confirmExit decides, and it
        // still closes without a dialog when nothing has changed.
        if (getStateHandler().peekState(ImageState.class).isSaved()) {
            closeEditor();
        } else {
            confirmExit();
        }
    }

    private void closeEditor() {
        finish();
    }

    public void confirmExit() {
        // The dialog appears only when the image state reports a modification or the state handler
        // reports unsaved changes. One callback closes the editor and the other just dismisses the
        // dialog.
        if (!getStateHandler().peekState(ImageState.class).isModified()
                && !getStateHandler().hasUnsavedChanges()) {
            closeEditor();
        } else {
            new MaterialDialog.Builder(PESEditActivity.this)
                    .b(R.string.exit_warning)
                    .d(R.string.exit).a(new MaterialDialog.SingleButtonCallback() {

                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    closeEditor();
                }
            })
                    .f(R.string.cancel).b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).e();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSaveClicked(EditorEvents.SaveEvent event) {
        // Saving is delegated to saveHandler; the null check covers an activity that never got
        // past onCreate.
        if (saveHandler != null) {
            saveHandler.requestSave();
        }
    }

    /**
     * Writes the edit to the image state's save target using its saveFormat and saveQuality.
     * Progress goes out on the editor bus: please-wait at 0, saving at 75 and done at 100. Results
     * and errors reach the Continuation attached to the task.
     */
    public void saveEditedImage(final RenderConfig source) {
        final ImageState imageState = getStateHandler().getState(ImageState.class);

        getEditorBus().post(new ProgressDialogHandler.ShowProgressEvent(R.string.please_wait,
                0));

        // The callable returns null on success. Every Throwable is rethrown through
        // ErrorReporter.wrap, and MemoryHelper.release runs in finally on every path.
        Task.a(new Callable<Object>() {
            public Object call() throws Exception {
                try {
                    // A failed load stops the save before any render is attempted.
                    if (imageState.isLoadFailed()) {
                        throw DSException.withMessage(ResourceStrings.getString(R.string.unable_to_load_image_file),
                                false);
                    }

                    Bitmap bitmap;
                    RenderConfig work = source;

                    // Retry with smaller render configurations when memory runs out
                    try {
                        bitmap = editorView.renderBitmap(work);
                    } catch (OutOfMemoryError e) {
                        // This allows at most three renders: source, source.downscaled() and then
                        // the downscaled version of that. If downscaled() returns null, the chain
                        // ends and the first OutOfMemoryError, e, is rethrown, not the later one.
                        RenderConfig fallback1 = work.downscaled();

                        if (fallback1 != null) {
                            try {
                                bitmap = editorView.renderBitmap(fallback1);
                            } catch (OutOfMemoryError e2) {
                                RenderConfig fallback2 = fallback1.downscaled();

                                if (fallback2 != null) {
                                    bitmap = editorView.renderBitmap(fallback2);
                                } else {
                                    throw e;
                                }
                            }
                        } else {
                            throw e;
                        }
                    }

                    // A null bitmap becomes a processing error, so the file write, path update and
                    // saved flag are skipped.
                    if (bitmap != null) {
                        getEditorBus().post(new ProgressDialogHandler.ProgressUpdateEvent(R.string.saving_image,
                                75));
                        File file = ImageFileWriter.writeBitmap(AppConfig.getInstance(), bitmap,
                                imageState.getSaveTarget(),
                                imageState.saveFormat,
                                imageState.saveQuality);

                        // The page record takes the path of the file that was just written.
                        PageFileUpdater.updatePath(imageState.getPageId(), file.getPath());

                        // The bitmap is recycled only after the file write, which still needed its
                        // pixels.
                        bitmap.recycle();

                        getEditorBus().post(new ProgressDialogHandler.ProgressUpdateEvent(R.string.saved_successfully,
                                100));

                        // Once this flag is set, a later close event goes straight to closeEditor.
                        imageState.setSaved(true);
                        try {
                            // Incrementing SCAN_COUNT is a read and then a write. Any exception
                            // inside is caught, so a preference failure cannot fail an image that
                            // has already been saved.
                            int i = AppConfig.getInstance().getPreferences().getInt("SCAN_COUNT", 0);
                            i++;
                            AppConfig.getInstance().getPreferences().putInt("SCAN_COUNT", i);
                        } catch (Exception e) {

                        }
                        return null;
                    } else {
                        throw DSException.processingError("Bitmap found null");
                    }
                } catch (Throwable e) {
                    throw ErrorReporter.wrap(e);
                } finally {
                    MemoryHelper.release();
                }
            }
        }).a(new Continuation<Object, Object>() {
            // This step hides the progress dialog and posts DocumentListChangedEvent whatever the
            // outcome. On the success branch it calls proHelper.onImageSaved and finishes;
            // otherwise it shows ErrorReporter's message for task.f() in a long toast.
            public Object then(Task<Object> task) {
                getEditorBus().post(new ProgressDialogHandler.HideProgressEvent());
                EventBus.a().e(new DocumentListChangedEvent());
                if (!task.d()) {
                    if (proHelper != null) {
                        proHelper.onImageSaved();
                    }

                    finish();
                } else {
                    String errMsg = ErrorReporter.handleError(task.f());
                    Toast.makeText(PESEditActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }

                return null;
            }
        }, Task.b);
    }

    /**
     * Overloaded by event type: this one handles EditorMessages.ToastEvent, and any exception from
     * showing the toast goes to ErrorReporter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(EditorMessages.ToastEvent message) {
        try {
            Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ErrorReporter.handleError(e);
        }
    }

    @Override
    public void onBackPressed() {
        // At the root MainToolbarState, back goes to handleRootBack. A closable tool state is
        // closed, and any other state steps back through goBack.
        if (stateManager.getCurrentState() instanceof MainToolbarState) {
            stateManager.handleRootBack();
        } else if (stateManager.getCurrentState().isClosable()) {
            stateManager.closeCurrentState();
        } else {
            stateManager.goBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered check stops the activity being registered twice. eventHandler is
        // registered without a check and saveHandler only when it is non-null.
        if (!getEditorBus().isRegistered(this)) {
            getEditorBus().register(this);
        }

        getEditorBus().register(eventHandler);

        if (saveHandler != null) {
            getEditorBus().register(saveHandler);
        }

        EventBus.a().a(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Mirrors onStart in the same order, so each registration made there is undone here.
        if (getEditorBus().isRegistered(this)) {
            getEditorBus().unregister(this);
        }

        getEditorBus().unregister(eventHandler);

        if (saveHandler != null) {
            getEditorBus().unregister(saveHandler);
        }

        EventBus.a().c(this);
    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int color) {
        // The target takes a single color and is then cleared, so a later selection with no new
        // target does nothing.
        if (colorPickTarget != null) {
            colorPickTarget.applyColor(color);

            colorPickTarget = null;
        }
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {

    }


    /**
     * The receiver of the next color chosen in the ColorChooserDialog; while it is null,
     * selections are ignored.
     */
    public ColorControls.ColorTarget colorPickTarget;

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        // eventHandler is dropped and ImageState.clearInstance is called before super.onDestroy.
        // proHelper is released only if onCreate got far enough to create it.
        eventHandler = null;
        ImageState.clearInstance();

        if (proHelper != null) {
            proHelper.release();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastMessageEvent event) {
        // Handles ToastMessageEvent; an event with a null message is skipped and shows nothing.
        if (event.message != null) {
            Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
        }
    }
}
