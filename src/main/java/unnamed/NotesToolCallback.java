package unnamed;

import com.cv.docscanner.activity.NotesOnDocumentActivity;
import com.cv.docscanner.model.NotesEditOptionEnum;
import com.mikepenz.fastadapter.IItem;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The note editor's tool choices. Kind 0 (font colour list): the picked colour becomes the editor's
 * text colour. Kinds 1, 2, 4, 5 (align, text type, the top row, style): the picked option runs
 * through NotesOnDocumentActivity.executeEditOption. Kind 3 (the editor's text listener): any edit
 * marks the note as changed; the saved text (activity.html) stays the baseline for the back check.
 */
public final class NotesToolCallback implements OnItemSelectedListener, RichEditor.OnTextChangeListener {
    public final NotesOnDocumentActivity activity;
    public final int kind;

    public NotesToolCallback(NotesOnDocumentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onItemSelected(IItem item) {
        if (kind == 0) {
            if (item instanceof ColorItem) {
                int color = ((ColorItem) item).color;
                activity.textColor = color;
                activity.editor.setTextColor(color);
                activity.contentChanged = true;
                return true;
            }
            return false;
        }
        if (item instanceof OptionMenuItem && ((OptionMenuItem) item).option instanceof NotesEditOptionEnum) {
            activity.executeEditOption((NotesEditOptionEnum) ((OptionMenuItem) item).option);
            return true;
        }
        return false;
    }

    @Override
    public void onTextChange(String text) {
        activity.contentChanged = true;
    }
}
