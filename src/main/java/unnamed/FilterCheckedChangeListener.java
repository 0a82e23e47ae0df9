package unnamed;

import android.widget.RadioGroup;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

/**
 * The filter radio group of the camera's crop dialog (CameraXCropFragment2): the checked filter
 * becomes the dialog's and the camera's colour option and the page's filter, as the dialog's
 * RefreshFilter event does (the reverse of getSelectedFilterRadioId).
 */
public final class FilterCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CameraXCropFragment2 fragment;

    public FilterCheckedChangeListener(CameraXCropFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ColorOptionEnum option;
        if (checkedId == R.id.original_radiobutton) {
            option = ColorOptionEnum.ORIGINAL;
        } else if (checkedId == R.id.color1_radiobutton) {
            option = ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER;
        } else if (checkedId == R.id.color2_radiobutton) {
            option = ColorOptionEnum.NATIVE_COLOR_FILTER;
        } else if (checkedId == R.id.black_and_white1_radiobutton) {
            option = ColorOptionEnum.BW_OPEN_CV_FILTER;
        } else if (checkedId == R.id.black_and_white2_radiobutton) {
            option = ColorOptionEnum.NEW_BLACK_AND_WHITE;
        } else {
            return;
        }
        fragment.colorOption = option;
        if (fragment.cameraActivity != null) {
            fragment.cameraActivity.colorOption = option;
        }
        if (fragment.imageData != null) {
            fragment.imageData.filterApplied = option.name();
        }
        if (fragment.previewFilterButton != null) {
            fragment.previewFilterButton.setText(option.toString());
        }
    }
}
