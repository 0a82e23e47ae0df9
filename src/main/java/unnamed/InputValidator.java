package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Soft-keyboard helper of the app's text-input dialogs: showKeyboard focuses the field, selects its
 * text and opens the keyboard once the dialog's views are laid out; hideKeyboard closes it again
 * when the dialog is answered.
 */
public final class InputValidator {
    public final InputMethodManager inputMethodManager =
            (InputMethodManager) ModuleAppConfig.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

    public void showKeyboard(EditText editText) {
        // Posted, so it runs after the dialog that holds the field is shown.
        editText.post(new TaskRunnable3(18, this, editText));
    }

    public void hideKeyboard(EditText editText) {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
