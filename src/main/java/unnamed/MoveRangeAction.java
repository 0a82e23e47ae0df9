package unnamed;

import android.widget.EditText;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;

/**
 * OK of the document menu's "move pages to position" dialog (BsMenuHandler BATCH_MOVE_PAGES),
 * The pages from start to end (1-based, inclusive) move before or after
 * the page whose number was typed, as MovePositionAction moves a selection. Bad numbers keep the
 * dialog open with an error.
 */
public final class MoveRangeAction implements MaterialDialog.SingleButtonCallback {
    public final CropSelection controller;
    public final EditText positionInput;
    public final EditText startInput;
    public final EditText endInput;
    public final RadioButton afterRadio;
    public final InputValidator keyboard;
    public final int kind;

    public MoveRangeAction(CropSelection controller, EditText positionInput, EditText startInput, EditText endInput, RadioButton afterRadio, InputValidator keyboard, int kind) {
        this.controller = controller;
        this.positionInput = positionInput;
        this.startInput = startInput;
        this.endInput = endInput;
        this.afterRadio = afterRadio;
        this.keyboard = keyboard;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ImageActivity activity = (ImageActivity) controller.primary;
        ArrayList pages = ImageActivity.filterImages(new ArrayList(((FastItemAdapter) controller.secondary).getAdapterItems()));
        int position = MovePositionAction.readPageNumber(positionInput, pages.size());
        int start = MovePositionAction.readPageNumber(startInput, pages.size());
        int end = MovePositionAction.readPageNumber(endInput, pages.size());
        if (position < 1 || start < 1 || end < 1) {
            return;
        }
        if (end < start) {
            endInput.setError(activity.getString(R.string.invalid_value));
            return;
        }
        keyboard.hideKeyboard(positionInput);
        dialog.dismiss();
        MovePositionAction.movePages(activity, pages, new ArrayList(pages.subList(start - 1, end)), position, afterRadio.isChecked());
    }
}
