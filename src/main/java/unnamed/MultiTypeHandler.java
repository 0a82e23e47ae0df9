/*
 * Dispatches list-item clicks and dialog-button clicks for several editor panels, choosing the
 * behaviour by the integer kind fixed at construction. The delegate holds what that kind acts on:
 * a CopyPasteComponentView for kind 13, a RotationPanel for kind 15, a BrushOptionsComponentView
 * for any other item click, and a Runnable for dialog clicks other than kind 8. Item clicks cast
 * the adapter item to the type their kind expects, so each handler needs a matching kind, delegate
 * and item type. Quarter turns go through rotateQuarter, which reshapes the crop frame, steps the
 * rotation and then posts an event.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.stabilization.VideoStabilization;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.compose.animation.core.AnimationResult;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.ui.node.LayoutNode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DeleteArg;
import com.dropbox.core.v2.files.DeleteError;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.DownloadError;
import com.dropbox.core.v2.files.DownloadErrorException;
import com.dropbox.core.v2.files.GetMetadataError;
import com.dropbox.core.v2.files.GetMetadataErrorException;
import com.dropbox.core.v2.files.ListFolderContinueError;
import com.dropbox.core.v2.files.ListFolderContinueErrorException;
import com.dropbox.core.v2.files.ListFolderError;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.google.protobuf.ByteString;
import com.mikepenz.fastadapter.FastAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class MultiTypeHandler implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.mikepenz.fastadapter.listeners.OnClickListener {
    /**
     * Selects the branch in both onClick methods and never changes after construction.
     */
    public final int kind;
    /**
     * Cast without checks in each branch that reads it; the (int, boolean) constructor leaves it
     * null.
     */
    public Object delegate;

    public MultiTypeHandler(int i, boolean z) {
        this.kind = i;
    }

    public MultiTypeHandler(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, com.mikepenz.fastadapter.IItem adapterItem, int i) {
        switch (this.kind) {
            case 13: {
                CopiedItem clipboardItem = (CopiedItem) adapterItem;
                // The copied item's copiedText is used as a file path, and the sticker is built
                // from that file.
                StickerModel stickerModel = new StickerModel(new File(clipboardItem.copiedText));
                stickerModel.enabled = false;
                StickerComponentItem request = new StickerComponentItem(stickerModel, StickerOpenMode.COPY_PASTE);
                CopyPasteComponentView copyPasteComponentView = (CopyPasteComponentView) this.delegate;
                ((ScreenStackController) copyPasteComponentView.copyPasteData.registry.getState(ScreenStackController.class)).replaceWith(request);
                // The panel hides once the sticker screen replaces it.
                copyPasteComponentView.copiedItemListLayout.setVisibility(View.GONE);
                // False reports the click as not consumed, while the rotation and brush branches
                // return true.
                return false;
            }
            case 15: {
                TitleBarToolItem option = (TitleBarToolItem) adapterItem;
                RotationPanel rotationPanel = (RotationPanel) this.delegate;
                // Order 101 flips, 102 turns left and 103 turns right; any other order changes
                // nothing but still returns true.
                int order = option.order;
                if (order == 101) {
                    DocScannerUtils2.logFirebaseEvent("Click Rotate's flip option");
                    CropEditorItem cropEditorItem = rotationPanel.cropItem;
                    // XOR with true toggles the flag, and the event tells subscribers on the crop
                    // item's bus that it changed.
                    cropEditorItem.flipped ^= true;
                    cropEditorItem.getEventBus().post(new FlipChangedEvent());
                } else if (order == 102) {
                    DocScannerUtils2.logFirebaseEvent("Click Rotate's left option");
                    rotateQuarter(rotationPanel.cropItem, true);
                } else if (order == 103) {
                    DocScannerUtils2.logFirebaseEvent("Click Rotate's Right option");
                    rotateQuarter(rotationPanel.cropItem, false);
                }
                return true;
            }
            default: {
                // Reached by every kind other than 13 and 15.
                EnumOptionItem optionItem = (EnumOptionItem) adapterItem;
                // The brush tool panel (BrushPanel = BrushOptionsComponentView; doodleView = its brushState).
                BrushOptionsComponentView brushPanel = (BrushOptionsComponentView) this.delegate;
                BrushOptions brushOption = (BrushOptions) optionItem.option;
                // Auto colour pick is cleared for every option, so only COLOR_PICKER leaves it on.
                brushPanel.brushState.autoPickColor = false;
                // Both flags start false, so every option except MOVE turns move mode off after
                // the switch.
                boolean moveMode = false;
                boolean adjust = false;
                switch (brushOption) {
                    case BRUSH:
                        brushPanel.brushState.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                        break;
                    case ERASER:
                        brushPanel.brushState.setCurrentMode(DoodleBrushModeEnum.ERASE);
                        break;
                    case ADJUST:
                        adjust = true;
                        break;
                    case MOVE:
                        moveMode = true;
                        break;
                    case COLOR: {
                        FastAdapter optionsAdapter = brushPanel.adapter;
                        // With no adapter the list selection is left alone, but the brush mode and
                        // colour picker below still run.
                        if (optionsAdapter != null) {
                            optionsAdapter.deselect();
                            // Brush option 0 is reselected so the option list matches the brush mode
                            // set below.
                            optionsAdapter.select(0, false);
                        }
                        brushPanel.brushState.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                        // Any exception while showing the picker, including a failed cast of
                        // context to PESEditActivity, is logged and the branch goes on, so the
                        // NORMAL_BRUSH mode set above stays.
                        try {
                            ServiceLocator.showColorPicker(brushPanel.brushState.getBrushColor(), ((PESEditActivity) brushPanel.context).getSupportFragmentManager(), new BrushColorListener(brushPanel));
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        break;
                    }
                    case COLOR_PICKER:
                        TipDialogs.showOnce(brushPanel.context, ModuleAppConfig.instance.getString(R.string.two_finger_move_info), R.drawable.ic_drag_blue_svg, 32, "finger_move_key", null);
                        brushPanel.brushState.autoPickColor = true;
                        break;
                    default:
                        break;
                }
                // ADJUST opens the panel's size slider; every other option closes it.
                if (adjust) {
                    brushPanel.presenter.showSizeDialog();
                } else {
                    brushPanel.presenter.release();
                }
                // Move mode and rendering are applied after the switch, so every option, including
                // those that change nothing, ends with the state rendered.
                brushPanel.brushState.setMoveMode(moveMode);
                brushPanel.brushState.renderChanges();
                return true;
            }
        }
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        // Every kind other than 8 just runs its action.
        if (this.kind != 8) {
            ((Runnable) this.delegate).run();
            return;
        }
        // Kind 8 (the colour chooser dialog's own negative button, library code that no app code builds)
        // is kept in MultiTypeHandler.2.java.
    }

    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Throws the given Throwable unchanged. The unchecked cast to T lets a checked exception leave
     * a method that does not declare it, and the RuntimeException return type allows the form
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * CropEditorItem has no rotate: one quarter turn of the crop,
     * as RotationController.rotate steps its model: left adds 90 degrees, right takes 90 away,
     * the other way round while flipped; the crop frame's sides swap about its centre, so the turned
     * page keeps its whole frame; then the crop controller fits the image again.
     */
    private static void rotateQuarter(CropEditorItem cropItem, boolean left) {
        // The frame comes from obtain and goes back through recycle only after update has read it.
        ScreenBounds frame = ScreenBounds.obtain();
        // Fills the frame with the current crop frame laid out against imageBounds.
        cropItem.layoutCropBounds(frame, cropItem.imageBounds);
        float centerX = frame.centerX(), centerY = frame.centerY(), halfWidth = frame.width() / 2.0f, halfHeight = frame.height() / 2.0f;
        // Half width and half height trade places about the same centre: a frame centred at (200,
        // 300), 400 wide and 200 high, becomes (100, 100, 300, 500), 200 wide and 400 high.
        frame.set(centerX - halfHeight, centerY - halfWidth, centerX + halfHeight, centerY + halfWidth);
        cropItem.cropBounds.update(cropItem.imageBounds, frame);
        frame.recycle();
        // Unflipped, left gives 90 and right gives -90, and a flipped crop reverses both.
        int step = left != cropItem.flipped ? 90 : -90;
        // floorMod keeps rotation within 0 to 359 even when the step is negative: 0 turned right
        // gives floorMod(-90, 360) = 270, and 270 turned left gives 360, which becomes 0.
        cropItem.rotation = Math.floorMod(cropItem.rotation + step, 360);
        // Posted last, so subscribers see both the new frame and the new rotation.
        cropItem.getEventBus().post(new RotationChangedEvent());
    }
}
