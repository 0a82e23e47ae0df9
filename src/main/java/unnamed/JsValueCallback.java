package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.NotesOnDocumentActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.StringReader;

/**
 * Receives the note editor's HTML (the result of "RE.getHtml()" run in the NotesOnDocumentActivity
 * web view). Kind 0 (save menu): the note is written to the page's row and the screen closes.
 * Kind 1 (back): an unchanged note closes the screen; a changed one asks whether to save it.
 * Kind 2 is the PDF editor's back answer, handed to its EditorBackAction.
 */
public final class JsValueCallback implements ValueCallback<String> {
    public final Object target;
    public final int kind;

    public JsValueCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        if (kind == 2) {
            // The PDF editor's "ea.backPress()" answer (BackPressHandler 26).
            ((EditorBackAction) target).onResult(value);
            return;
        }
        NotesOnDocumentActivity activity = (NotesOnDocumentActivity) target;
        String html = decodeJsString(value);
        switch (kind) {
            case 0:
                saveNote(activity, html);
                return;
            default:
                if (html.equals(activity.html == null ? "" : activity.html)) {
                    activity.finish();
                    return;
                }
                new MaterialDialog.Builder(activity)
                        .title(R.string.save_changes)
                        .positiveText(R.string.save)
                        .onPositive((dialog, which) -> saveNote(activity, html))
                        .negativeText(R.string.discard)
                        .onNegative((dialog, which) -> activity.finish())
                        .neutralText(R.string.cancel)
                        .show();
        }
    }

    /** Stores the note on the page's row, tells the page lists, and closes the editor. */
    public static void saveNote(NotesOnDocumentActivity activity, String html) {
        try {
            CVDatabaseHandler.getInstance().updateImageNotes(activity.fileData, html);
            activity.fileData.notes = html;
            activity.html = html;
            EventBus.getDefault().post(new UtilBusEvent.NoteEventForImageListFragament());
            Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * evaluateJavascript hands back a JSON value: a quoted, escaped string, or null when the script
     * returned nothing. Both give the plain text ("" for null).
     */
    public static String decodeJsString(String value) {
        if (value == null) {
            return "";
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(value));
            reader.setLenient(true);
            if (reader.peek() == JsonToken.STRING) {
                return reader.nextString();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }
}
