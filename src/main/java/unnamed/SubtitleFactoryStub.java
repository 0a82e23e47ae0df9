/*
 * Filter predicate that keeps a YoutubeVideoItem when the query appears, ignoring case, in its
 * label's title or subtitle. A null query becomes the text "null" through String.valueOf.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SubtitleFactoryStub
implements com.mikepenz.fastadapter.IItemAdapter.Predicate {

    @Override
    public boolean filter(com.mikepenz.fastadapter.IItem adapterItem, CharSequence charSequence) {
        YoutubeVideoItem labeledItem = (YoutubeVideoItem)adapterItem;
        return DocScannerUtils2.containsIgnoreCase(labeledItem.label.title, String.valueOf(charSequence)) || DocScannerUtils2.containsIgnoreCase(labeledItem.label.subtitle, String.valueOf(charSequence));
    }

}
