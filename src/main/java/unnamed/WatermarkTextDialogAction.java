package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.docscanner.R;

/**
 * The buttons of the watermark text dialog (WatermarkMenuClickListener, TEXT): action 1 (OK) takes
 * the typed text as the watermark text and redraws; action 2 (Cancel) only closes. Both hide the
 * keyboard first. An empty text is refused with a toast and the old text stays.
 */
public final class WatermarkTextDialogAction implements DialogInterface.OnClickListener {
    public final WatermarkMenuHelper presenter;
    public final InputValidator validator;
    public final EditText input;
    public final WaterMarkDataModel model;
    public final int action;

    public WatermarkTextDialogAction(WatermarkMenuHelper presenter, InputValidator validator, EditText input, WaterMarkDataModel model, int action) {
        this.presenter = presenter;
        this.validator = validator;
        this.input = input;
        this.model = model;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        validator.hideKeyboard(input);
        if (action != 1) {
            dialog.dismiss();
            return;
        }
        String text = String.valueOf(input.getText()).trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(input.getContext(), R.string.empty_text, Toast.LENGTH_SHORT).show();
            return;
        }
        model.setText(text);
        WatermarkEditor editor = presenter.watermarkEditor;
        editor.setWatermark(model);
        editor.redraw();
    }
}
