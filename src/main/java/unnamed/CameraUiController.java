/*
 * Drives the overlay of the camera screen: it looks up the views, fills the header and
 * capture-mode lists, and keeps the mode selection, mode label, gallery action and thumbnail row
 * in step with the activity's captureType and captureMode. It also times the flash icon's fading
 * through delayed tasks on a main-looper handler. initViews must run before initMenu and the other
 * view methods, and initMenu must run before setOnMenuItemClickListener and selectCaptureType. The
 * two flash methods share pendingHideTask and pendingShowTask, and each cancels the other's
 * pending task before posting its own.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.cameraX.CameraGridLines;
import com.cv.docscanner.cameraX.CameraXHeaderMenuEnum;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraX.SpiritLevelView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

public final class CameraUiController {
    public NewCameraXActivity activity;
    public androidx.camera.core.CameraControl captureController;
    public RecyclerView captureModeRecycler;
    public RecyclerView thumbnailRecycler;
    /**
     * Created by initMenu and null before it, so setOnMenuItemClickListener and selectCaptureType
     * must come after initMenu.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<CaptureTypeMenuItem> captureItemAdapter;
    public CameraGridLines gridLines;
    public ImageView levelIkona;
    public TextView levelIkonaTekst;
    public MaterialCardView levelKartica;
    /**
     * Bound to the main looper, so the delayed flash tasks run on the UI thread whatever thread
     * posts them.
     */
    public Handler handler;
    /**
     * The task setFlashHighlight posts (CameraUiTask code 0, after 3 s), kept so a later flash
     * call can cancel it before it runs.
     */
    public CameraUiTask pendingHideTask;
    /**
     * The task scheduleFlashHide posts (CameraUiTask code 1, after 2 s); both flash methods cancel
     * it before posting their own.
     */
    public CameraUiTask pendingShowTask;
    public ImageView flashIcon;
    /** Imports pictures into the document; in the QR mode it picks one picture to read. */
    public ImageView galleryButton;
    public com.cv.docscanner.cameraX.CameraDialogHelper dialogHelper;
    public SpiritLevelView levelView;
    /** The current capture mode's name over the preview (rotated with the device). */
    public TextView modeLabel;
    /** The tap-to-focus square over the preview. */
    public View focusView;
    /**
     * Set by selectCaptureType or by the setter, and null until one of them runs.
     */
    public CaptureTypeMenuItem selectedMenuItem;
    /** The auto-crop choice dialog of the settings grid. */
    public CropSelection cropSettingHelper;

    public CameraUiController(NewCameraXActivity activity, com.cv.docscanner.cameraX.CameraDialogHelper dialogHelper) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
        this.handler = new Handler(Looper.getMainLooper());
        this.cropSettingHelper = new CropSelection(activity, null, false, 3);
    }

    /** Looks up the overlay's views in the camera layout. */
    public final void initViews() {
        // Copied into a local so that the anonymous attach listener below can use it.
        NewCameraXActivity activity = this.activity;
        captureModeRecycler = (RecyclerView) activity.findViewById(R.id.capture_mode_recycler);
        modeLabel = (TextView) activity.findViewById(R.id.capture_mode_label);
        focusView = activity.findViewById(R.id.focus_view);
        flashIcon = (ImageView) activity.findViewById(R.id.flash_icon);
        levelView = (SpiritLevelView) activity.findViewById(R.id.spirit_level);
        gridLines = (CameraGridLines) activity.findViewById(R.id.camera_grid_lines);
        thumbnailRecycler = (RecyclerView) activity.findViewById(R.id.thumbnail_recycler);
        // A shot's thumbnail is the page grid's cell (PageItem); in this row it takes the row's height and a page's width.
        thumbnailRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // 72 dp in pixels: at density 2.0 this is 144 px, and at 2.625 it is 189 px.
                view.getLayoutParams().width = Math.round(72 * activity.getResources().getDisplayMetrics().density);
                view.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        galleryButton = (ImageView) activity.findViewById(R.id.gallery_btn);
        galleryButton.setImageDrawable(IconFactory.createWhiteIcon(CommunityMaterial.Icon2.cmd_image_multiple_outline));
    }

    /**
     * The header list: back, flash (its icon shows the stored flash mode), grid, lens and settings,
     * which CameraMenuClickListener handles.
     */
    public final void initHeaderMenu() {
        // A new adapter is built on each call, so a second call replaces the header list instead
        // of adding to it.
        RecyclerView header = (RecyclerView) activity.findViewById(R.id.camera_header_recycler);
        com.mikepenz.fastadapter.adapters.ItemAdapter<HeaderMenuItem> items = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        com.mikepenz.fastadapter.FastAdapter<HeaderMenuItem> adapter = com.mikepenz.fastadapter.FastAdapter.with(items);
        header.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        header.setAdapter(adapter);
        items.add(new HeaderMenuItem(CommunityMaterial.Icon.cmd_arrow_left, CameraXHeaderMenuEnum.BACK),
                new HeaderMenuItem(CommunityMaterial.Icon2.cmd_flash, CameraXHeaderMenuEnum.FLASHLIGHT),
                new HeaderMenuItem(CommunityMaterial.Icon.cmd_grid, CameraXHeaderMenuEnum.GRID),
                new HeaderMenuItem(CommunityMaterial.Icon.cmd_camera_switch, CameraXHeaderMenuEnum.CAMERAROTATE),
                new HeaderMenuItem(CommunityMaterial.Icon.cmd_cog, CameraXHeaderMenuEnum.SETTING));
        // One listener serves all five items and receives both this controller and the adapter.
        adapter.withOnClickListener(new CameraMenuClickListener(this, adapter, 0));
    }

    /** Fills the horizontal capture-mode list (one mode selectable at a time). */
    public final void initMenu() {
        // captureModeRecycler must already have been found by initViews, or setLayoutManager below
        // throws.
        captureItemAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        captureItemAdapter.withSelectable(true);
        captureModeRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        captureModeRecycler.setAdapter(captureItemAdapter);
        captureItemAdapter.set(buildCaptureModes());
        // The padding depends only on the screen width and the item width, and it lets the first
        // and last modes reach the middle.
        updateMenuPadding();
    }

    public final void setOnMenuItemClickListener(com.mikepenz.fastadapter.listeners.OnClickListener<CaptureTypeMenuItem> listener) {
        captureItemAdapter.withOnClickListener(listener);
    }

    public final CaptureTypeMenuItem getSelectedMenuItem() {
        return selectedMenuItem;
    }

    public final void setSelectedMenuItem(CaptureTypeMenuItem item) {
        selectedMenuItem = item;
    }

    /** Selects the menu item of type (if listed) and scrolls it into view. */
    public final void selectCaptureType(CaptureTypeMenuEnum type) {
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<CaptureTypeMenuItem> adapter = captureItemAdapter;
        // A linear scan where the first item with a matching captureType wins; a type that is not
        // listed leaves the highlight, the field and the scroll position unchanged.
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            CaptureTypeMenuItem item = adapter.getAdapterItem(i);
            if (item.captureType == type) {
                com.mikepenz.fastadapter.select.SelectExtension<CaptureTypeMenuItem> select = adapter.getExtension(com.mikepenz.fastadapter.select.SelectExtension.class);
                if (select != null) {
                    // Every other selection is cleared first so only one mode stays highlighted.
                    // Without a select extension the highlight is skipped, but the field and the
                    // scroll are still updated.
                    select.deselect();
                    select.select(i, false);
                }
                selectedMenuItem = item;
                captureModeRecycler.smoothScrollToPosition(i);
                return;
            }
        }
    }

    /** Puts the menu selection back on the active mode (a refused or cancelled switch). */
    public final void resetMenuSelection() {
        selectCaptureType(activity.captureType);
    }

    /** After a saved state: the menu and label show the restored mode. */
    public final void restoreState() {
        selectCaptureType(activity.captureType);
        refreshViews();
    }

    /** Shows the active mode's name; the gallery button follows the mode. */
    public final void refreshViews() {
        // Both guards let this run before initViews, or while the activity has no mode yet.
        if (modeLabel != null && activity.captureType != null) {
            modeLabel.setText(activity.captureType.getName());
        }
        if (galleryButton != null) {
            // The listener is rebuilt on each refresh, so entering or leaving the QR mode changes
            // what the button does. QrCaptureMode gets action 24 on the mode, and every other mode
            // gets action 22 on this controller.
            galleryButton.setOnClickListener(activity.captureMode instanceof capture.QrCaptureMode ? new ActionClickListener(activity.captureMode, 24) : new ActionClickListener(this, 22));
        }
        if (thumbnailRecycler != null && activity.captureMode != null) {
            // showThumbnails reads captureMode.capturedItems, hence the null check on captureMode.
            showThumbnails();
        }
    }

    /** The session's pages as thumbnails; a tap opens them, as Done does (the capture menu). */
    public final void showThumbnails() {
        // A new adapter is built on each call from the full capturedItems list, in list order, so
        // the row matches the session.
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<PageItem> adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        ArrayList<PageItem> pages = new ArrayList<>();
        for (FileDataModel page : activity.captureMode.capturedItems) {
            PageItem item = new PageItem();
            item.image = page;
            pages.add(item);
        }
        adapter.set(pages);
        // The tapped thumbnail is ignored: every tap runs the same capture-menu action, and
        // returning true marks the click as handled.
        adapter.withOnClickListener((view, items, item, position) -> {
            new CaptureMenuClickListener(this, 0).onClick(view);
            return true;
        });
        thumbnailRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        thumbnailRecycler.setAdapter(adapter);
    }

    public final View getFocusView() {
        return focusView;
    }

    /** Shows (focus succeeded) or hides the focus square; it keeps its size while hidden. */
    public final void setFocusIndicator(boolean shown) {
        if (focusView != null) {
            focusView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** After focus is cancelled: the square goes back to the preview's centre, shown. */
    public final void resetFocusView() {
        activity.centerFocusOverlay();
        setFocusIndicator(true);
    }

    /**
     * Identifiers follow the full list's order, 0 to 6. The signature-only list keeps identifier
     * 4, the same id SIGNATURE has in the full list.
     */
    public final ArrayList buildCaptureModes() {
        ArrayList list = new ArrayList();
        NewCameraXActivity activity = this.activity;
        // With onlySignatureMenu set, the list holds the signature mode alone.
        if (activity.onlySignatureMenu) {
            CaptureTypeMenuEnum lockedType = CaptureTypeMenuEnum.SIGNATURE;
            if (lockedType != null) {
                list.add(new CaptureTypeMenuItem(lockedType).withIdentifier(4L));
                return list;
            }
        }
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.PHOTO).withIdentifier(0L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.ID).withIdentifier(1L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.DOCUMENT).withIdentifier(2L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.BOOK).withIdentifier(3L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.SIGNATURE).withIdentifier(4L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.QR).withIdentifier(5L));
        list.add(new CaptureTypeMenuItem(CaptureTypeMenuEnum.OCR).withIdentifier(6L));
        return list;
    }

    public final void scheduleFlashHide() {
        Handler handler = this.handler;
        try {
            // Cancels and forgets any pending highlight timeout, so it cannot run after this call.
            CameraUiTask hideTask = this.pendingHideTask;
            if (hideTask != null) {
                handler.removeCallbacks(hideTask);
                this.pendingHideTask = null;
            }
            CameraUiTask pendingShowTask = this.pendingShowTask;
            // The earlier show task is cancelled too; its field is not cleared because it is
            // overwritten at the end.
            if (pendingShowTask != null) {
                handler.removeCallbacks(pendingShowTask);
            }
            View icon = this.flashIcon;
            if (icon != null) {
                ViewFadeTask task = new ViewFadeTask(icon, 3);
                try {
                    // On the main thread the fade runs at once. From any other thread it is posted
                    // to the view's queue, because views are touched only on the UI thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.run();
                    } else {
                        icon.post(task);
                    }
                } catch (Throwable ignored) {
                }
            }
            // The task is stored before it is posted, so the next flash call can cancel it; it
            // runs 2 s later.
            handler.postDelayed(this.pendingShowTask = new CameraUiTask(this, 1), 2000L);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void updateMenuPadding() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            DocScannerUtils2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Side padding that centres one mode item: with a 1080 px screen and a 200 px item
            // width, 540 - 100 = 440 px on each side.
            int umesto = (displayMetrics.widthPixels / 2) - (com.cv.docscanner.helper.ModuleAppConfig.instance.getResources().getDimensionPixelSize(R.dimen.cam_capture_mode_width) / 2);
            this.captureModeRecycler.setPadding(umesto, 0, umesto, 0);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Shows the flash icon fully opaque, blue when highlighted is true and white otherwise, and queues its
     * hide after 3 seconds.
     */
    public final void setFlashHighlight(boolean highlighted) {
        Handler handler = this.handler;
        try {
            this.flashIcon.setAlpha(1.0f);
            CameraUiTask pendingHideTask = this.pendingHideTask;
            // Both pending tasks are cancelled, so repeated calls restart the 3 s timeout instead
            // of stacking hide tasks.
            if (pendingHideTask != null) {
                handler.removeCallbacks(pendingHideTask);
            }
            CameraUiTask pendingShowTask = this.pendingShowTask;
            if (pendingShowTask != null) {
                handler.removeCallbacks(pendingShowTask);
            }
            View icon = this.flashIcon;
            if (icon != null) {
                ViewFadeTask task = new ViewFadeTask(icon, 2);
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.run();
                    } else {
                        icon.post(task);
                    }
                } catch (Throwable ignored) {
                }
            }
            ImageView imageView = this.flashIcon;
            if (highlighted) {
                // SRC_IN keeps the icon's shape and replaces its colour with the tint.
                imageView.getDrawable().setColorFilter(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.light_blue_A400), PorterDuff.Mode.SRC_IN);
            } else {
                imageView.getDrawable().setColorFilter(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }
            handler.postDelayed(this.pendingHideTask = new CameraUiTask(this, 0), 3000L);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void runOnMainThread() {
        // runOnUiThread runs DispatchTask (action 22) at once when already on the UI thread, and
        // posts it otherwise.
        this.activity.runOnUiThread(new DispatchTask(this, 22));
    }

    /**
     * Opens the batch editor on all captured files, starting at the last one; changeFilter asks for
     * the filter change step.
     */
    public final void openBatchEditor(androidx.activity.result.ActivityResultLauncher<Intent> launcher, boolean changeFilter) {
        NewCameraXActivity activity = this.activity;
        Intent intent = new Intent(activity, NewBatchEditorActivity.class);
        // Needs an active captureMode, because the ids are read from its captured items.
        long[] fileDataIds = FileDataModel.getIds(activity.captureMode.capturedItems);
        intent.putExtra("BATCH_MODE_FILE_LIST_IDS", fileDataIds);
        intent.putExtra("BATCH_MODE_AUTO_CROP", false);
        // The index of the last file: with 3 captured files it is 2, and with none it would be -1.
        intent.putExtra("BATCH_MODE_CROP_CURRENT_INDEX", fileDataIds.length - 1);
        intent.putExtra("BATCH_MODE_CROP_CHANGE_FILTER_REQUEST", changeFilter);
        intent.putExtra("BATCH_MODE_CROP_IS_STARTED_FROM_CAMERA_SCREEN", true);
        launcher.launch(intent);
    }
}
