package unnamed;

import com.cv.bellafen.pdfeditor.WEditorActivity;

/**
 * The PDF editor's back press (BackPressHandler kind 26): the page is
 * asked with "ea.backPress()" and answers whether it handled the press itself (closing a tool or
 * its own dialog). Kind 1: when it did not ("true" is the only yes), the editor screen closes.
 */
public final class EditorBackAction {
    public final WEditorActivity activity;
    public final int kind;

    public EditorBackAction(WEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The page's answer as evaluateJavascript hands it back (a JSON value). */
    public void onResult(String value) {
        if (!"true".equals(value)) {
            activity.finish();
        }
    }
}
