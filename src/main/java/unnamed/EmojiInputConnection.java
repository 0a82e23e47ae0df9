/*
 * Wraps an input connection so that deleting text around the cursor first goes through the emoji
 * helper, and falls back to the wrapped connection only when the helper does not take it. When
 * emoji support is configured and its load state is 1, the constructor also writes the loaded
 * metadata version and a replaceAll flag of false into the editor's extras, where the input method
 * can read them.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final ArtifactDetector emojiHelper;
    public final TextView textView;

    public EmojiInputConnection(final EditorInfo outAttrs, InputConnection target, TextView textView) {
        super(target, false);
        final ArtifactDetector emojiHelper = new ArtifactDetector(2);
        this.textView = textView;
        this.emojiHelper = emojiHelper;

        if (EmojiSupport.isConfigured()) {
            final EmojiSupport emojiCompat = EmojiSupport.get();
            // Extras are written only for load state 1 with a non-null outAttrs; otherwise the
            // EditorInfo is left as passed in.
            if (emojiCompat.getLoadState() == 1) {
                if (outAttrs != null) {
                    // An extras bundle is created when absent, so the two puts below never hit
                    // null.
                    if (outAttrs.extras == null) {
                        outAttrs.extras = new Bundle();
                    }

                    final EmojiProcessorHolder attrAttrs = emojiCompat.helper;
                    // getClass here works only as a null check: it throws NullPointerException if
                    // the helper is missing.
                    attrAttrs.getClass();

                    final BaseBundle extras = outAttrs.extras;
                    // Reads the version field of the loaded metadata table, 0 when absent
                    final FlatBufferTable metadataList = (EmojiMetadataTable) attrAttrs.metadataRepo.metadataList;
                    // The field is read at an absolute index: the table's position plus the field
                    // offset from offset(4).
                    final int versionOffset = metadataList.offset(4);
                    extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                            versionOffset != 0
                                    ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position)
                                    : 0);
                    outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll",
                            false);
                }
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
        final Editable editable = textView.getEditableText();
        emojiHelper.getClass();
        // This short-circuits: when the helper handles the deletion, it returns true and the
        // wrapped connection is never called.
        return ArtifactDetector.handleDelete(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(final int beforeLength,
                                                           final int afterLength) {
        final Editable editable = textView.getEditableText();
        emojiHelper.getClass();
        // Same flow as deleteSurroundingText, but passes true so the lengths are counted in code
        // points.
        return ArtifactDetector.handleDelete(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
