/*
 * Looks up TextView's cursor-drawable fields by reflection once, at class load, and offers a
 * helper that hides the soft keyboard for an Activity. It also holds static slots for a Context
 * and a Dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.reflect.Field;

public abstract class InputMethodHelper {

    public static Field cursorDrawableResField, editorField, cursorDrawableField;

    static {
        // If any lookup or setAccessible call throws, all three handles are reset to null. Callers
        // therefore see either all of the fields or none of them, and checking one handle for null
        // is enough.
        boolean ignored = false;
        try {
            cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableResField.setAccessible(true);
            editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            // The third field is looked up on the declared type of mEditor, so it can only succeed
            // after the second lookup has.
            cursorDrawableField = editorField.getType().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
        } catch (Exception ignored1) {
            ignored = true;
        }
        if (ignored) {
            editorField = null;
            cursorDrawableField = null;
            cursorDrawableResField = null;
        }
    }

    public static Context appContext;

    public static void hideKeyboard(Context context) {
        // Contexts that are not an Activity are ignored without any effect.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager iimf = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            // With no focused view, a new View that is not attached to any window supplies the
            // token passed to hideSoftInputFromWindow.
            if (focus == null) {
                focus = new View(activity);
            }
            iimf.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static Dialog dialog;
}
