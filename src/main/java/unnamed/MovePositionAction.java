package unnamed;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * OK of the document screen's "move to position" dialog (ImageActionModeCallback): the selected
 * pages move, in their order, before or after (the "after" radio) the page
 * whose number was typed; the new page order is stored (CVDatabaseHandler.updateImageSequence, as a
 * drag in the list stores it) and the list reloads. A number outside 1..page count keeps the dialog
 * open with an error.
 */
public final class MovePositionAction implements MaterialDialog.SingleButtonCallback {
    public final CropSelection controller;
    public final EditText positionInput;
    public final InputValidator keyboard;
    public final RadioButton afterRadio;
    public final int kind;

    public MovePositionAction(CropSelection controller, EditText positionInput, InputValidator keyboard, RadioButton afterRadio, int kind) {
        this.controller = controller;
        this.positionInput = positionInput;
        this.keyboard = keyboard;
        this.afterRadio = afterRadio;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ImageActivity activity = (ImageActivity) controller.primary;
        FastItemAdapter adapter = (FastItemAdapter) controller.secondary;
        ArrayList pages = ImageActivity.filterImages(new ArrayList(adapter.getAdapterItems()));
        int position = readPageNumber(positionInput, pages.size());
        if (position < 1) {
            return;
        }
        ArrayList moving = ImageActivity.filterImages(new ArrayList(adapter.getSelectedItems()));
        keyboard.hideKeyboard(positionInput);
        dialog.dismiss();
        movePages(activity, pages, moving, position, afterRadio.isChecked());
    }

    /** The typed page number (1..count), or -1 after showing the field's error. */
    public static int readPageNumber(EditText input, int count) {
        int number = -1;
        try {
            String text = String.valueOf(input.getText()).trim();
            if (!TextUtils.isEmpty(text)) {
                number = Integer.parseInt(text);
            }
        } catch (NumberFormatException e) {
            number = -1;
        }
        if (number < 1 || number > count) {
            input.setError(input.getContext().getString(R.string.invalid_value));
            return -1;
        }
        return number;
    }

    /**
     * Puts moving (pages of the list pages) before or after the page at the 1-based position,
     * stores the order and reloads the list. A target page that is itself moved is left in place.
     */
    public static void movePages(ImageActivity activity, List pages, List moving, int position, boolean after) {
        if (moving.isEmpty()) {
            return;
        }
        Object anchor = pages.get(position - 1);
        ArrayList<FileDataModel> order = new ArrayList<>();
        for (Object page : pages) {
            if (!moving.contains(page) || page == anchor) {
                order.add((FileDataModel) page);
            }
        }
        ArrayList<FileDataModel> block = new ArrayList<>();
        for (Object page : pages) {
            if (moving.contains(page) && page != anchor) {
                block.add((FileDataModel) page);
            }
        }
        int index = order.indexOf(anchor);
        order.addAll(after ? index + 1 : index, block);
        try {
            CVDatabaseHandler.getInstance().updateImageSequence(order);
        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
        activity.resetActionMode();
        activity.refreshState();
    }
}
