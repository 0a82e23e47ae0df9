/*
 * Editor-action listener whose kind picks one of two behaviours for its target: kind 0 hides the
 * soft keyboard for a search controller, and any other kind submits a SearchView query.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        boolean z = true;
        switch (kind) {
            case 0:
                SearchInputController controller = (SearchInputController) target;
                // Action id 3 is the search IME action; it hides the keyboard through the input
                // method service and consumes the event, while other actions return false.
                if (i == 3) {
                    ((InputMethodManager) controller.context.getSystemService("input_method")).hideSoftInputFromWindow(controller.inputView.getWindowToken(), 0);
                    break;
                } else {
                    z = false;
                    break;
                }
            // This branch always reports the action as handled.
            default:
                ((SearchView) target).onSubmitQuery();
                break;
        }
        return z;
    }
}
