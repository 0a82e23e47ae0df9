/*
 * A string callback for the editor activity whose behaviour is picked by mode. Mode 0 treats the
 * string as a file path: a non-empty path is stored and opened, while an empty one finishes the
 * activity. Any other mode acts only on the exact string "true", marking changes as saved and
 * calling the back-press dispatcher.
 */
package unnamed;

import com.cv.bellafen.pdfeditor.WEditorActivity;

public final class EditorActivityCallback implements ActionFunction {
    public final int mode;
    public final WEditorActivity activity;

    public EditorActivityCallback(WEditorActivity wEditorActivity, int i) {
        this.mode = i;
        this.activity = wEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        boolean hasValue = false;
        UnitValue unit = UnitValue.INSTANCE;
        WEditorActivity editorActivity = this.activity;
        String str = (String) obj;
        switch (i) {
            case 0:
                // An empty string counts as no file, so the activity is finished instead of
                // opening anything.
                if (str.length() > 0) {
                    hasValue = true;
                }
                if (hasValue) {
                    editorActivity.filePath = str;
                    editorActivity.openFile();
                } else {
                    editorActivity.finish();
                }
                return unit;
            default:
                if (str.equals("true")) {
                    editorActivity.setChangesSaved(true);
                    // The callback is disabled during the dispatcher call so it is skipped, and
                    // the finally block re-enables it even when that call throws.
                    BackPressedCallback callback = editorActivity.backPressedCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        editorActivity.getOnBackPressedDispatcher().c();
                    } finally {
                        BackPressedCallback restoredCallback = editorActivity.backPressedCallback;
                        if (restoredCallback != null) {
                            restoredCallback.setEnabled(true);
                        }
                    }
                }
                return unit;
        }
    }
}
