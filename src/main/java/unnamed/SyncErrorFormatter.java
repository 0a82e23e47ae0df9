package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The text of the home screen's dialog for a file document whose local file is missing: the
 * document's name, then one line per sync error recorded for it in LocalDatabase's
 * sync_file_missing_table (saveFileMissing / getFileMissingRecord).
 */
public final class SyncErrorFormatter {

    private SyncErrorFormatter() {
    }

    /**
     * The recorded errors as lines: none when nothing is recorded; otherwise the local file is
     * missing and, when the record says the file is not on the cloud server either, that too.
     */
    public static String[] toArray(OrientationMetadata record) {
        if (record == null) {
            return new String[0];
        }
        String local = ModuleAppConfig.instance.getString(R.string.file_not_found);
        if (record.reversed) {
            return new String[]{local};
        }
        return new String[]{local, ModuleAppConfig.instance.getString(R.string.ds_not_found)};
    }

    /** The document's name in bold, then each error on its own line ("File not found" when none). */
    public static SpannableStringBuilder buildMessage(FolderListItem folder, String[] errors) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        String name = folder.getDisplayName();
        if (name != null) {
            message.append(name);
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.append("\n\n");
        }
        if (errors == null || errors.length == 0) {
            message.append(ModuleAppConfig.instance.getString(R.string.file_not_found));
            return message;
        }
        for (int i = 0; i < errors.length; i++) {
            if (i > 0) {
                message.append("\n");
            }
            message.append(errors[i]);
        }
        return message;
    }
}
