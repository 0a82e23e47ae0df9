package unnamed;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.docscanner.model.ColorSelectorModel;
import com.cv.docscanner.model.SignatureEditImageModal;
import com.cv.docscanner.model.SignaturePreviewIconModel;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * The buttons of the signature colour dialog (SignaturePreviewActivity.showColorDialog). Kind 0,
 * Select: the colour picked in the dialog's grid goes to the current signature (through the
 * screen's onColorSelected, which closes the dialog and redraws); the eyedropper entry opens the
 * free colour picker instead. Kind 1, Cancel: the dialog closes and nothing changes.
 */
public final class ColorDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final SignaturePreviewActivity activity;
    public final SignaturePreviewIconModel item;
    public final int kind;

    public ColorDialogCallback(SignaturePreviewActivity activity, SignaturePreviewIconModel item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (kind != 0) {
            dialog.dismiss();
            return;
        }
        ColorSelectorModel selected = null;
        RecyclerView list = dialog.getCustomView() == null ? null : dialog.getCustomView().findViewById(R.id.color_list);
        if (list != null && list.getAdapter() instanceof FastAdapter) {
            for (Object model : ((FastAdapter) list.getAdapter()).getSelectExtension().getSelectedItems()) {
                selected = (ColorSelectorModel) model;
            }
        }
        SignatureEditImageModal image = activity.getCurrentImageModel();
        if (selected == null || image == null) {
            dialog.dismiss();
            return;
        }
        image.colorSubMenuOptionEnum = selected.colorSubMenuOptionEnum;
        if (selected.colorSubMenuOptionEnum == ColorSubMenuOptionEnum.ADD_NEW_COLOR_SIGNATURE) {
            dialog.dismiss();
            int current = Color.BLACK;
            try {
                current = Color.parseColor(image.getColor());
            } catch (Exception e) {
                // No or unreadable stored colour: the picker opens on black.
            }
            ServiceLocator.showColorPicker(current, activity.getSupportFragmentManager(), color -> activity.onColorSelected(0, color));
            return;
        }
        activity.onColorSelected(0, ResourceHelper.getColor(selected.colorSubMenuOptionEnum.getColor()));
    }
}
